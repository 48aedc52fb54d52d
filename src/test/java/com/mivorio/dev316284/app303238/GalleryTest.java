/*
 * Checks each gallery's thumbnail grid and its jump into the photo viewer, then the context-menu
 * actions: setting a wallpaper through the "set as" chooser or directly, the toast after the
 * wallpaper-changed broadcast, failure on a missing asset, and sharing through the asset provider.
 * Context items come from contextItem, and the wallpaper-in-progress flag is read through flag
 * because three galleries store it differently.
 */
package com.mivorio.dev316284.app303238;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/** The galleries' grids, and wallpaper and share from a grid. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Shared with AdTest; the order matches the launcher rows and the navigation list.
	 */
	static final Class[] GALLERIES = { Gallery29092.class, Gallery29093.class, Gallery29094.class,
			Gallery29096.class, Gallery29097.class, Gallery29100.class };

	/**
	 * The item id carries the photo position and the group the action: in these tests group 1 sets
	 * a wallpaper and group 3 shares.
	 */
	static RoboMenuItem contextItem(int group, int position) {
		RoboMenuItem item = new RoboMenuItem(position);
		item.setGroupId(group);
		return item;
	}

	private static File picture(String name) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Kata Kata Galau Terbaru/" + name);
	}

	/**
	 * Gallery29093 and Gallery29097 keep their own flag fields; every other gallery is treated as
	 * a PhotoIndexActivity.
	 */
	private static boolean flag(Activity gallery) {
		return gallery instanceof Gallery29093 ? ((Gallery29093) gallery).mJustSetWallpaper
				: gallery instanceof Gallery29097 ? ((Gallery29097) gallery).settingWallpaper
				: ((PhotoIndexActivity) gallery).settingWallpaper;
	}

	@Test
	public void eachGalleryShowsItsThumbnailsAndOpensItsViewerAtTheTappedPhoto() throws Exception {
		for (Class cls : GALLERIES) {
			Activity gallery = (Activity) Robolectric.buildActivity(cls).setup().get();
			GridView grid = (GridView) gallery.findViewById(R.id.gridview);
			ListAdapter adapter = grid.getAdapter();
			// The grid's size comes from the array named after the class, e.g.
			// Gallery29092_photo_index_files.
			assertEquals(gallery.getResources().getStringArray(
					gallery.getResources().getIdentifier(cls.getSimpleName() + "_photo_index_files", "array",
							gallery.getPackageName())).length, adapter.getCount());
			ImageView thumbnail = (ImageView) adapter.getView(2, null, grid).findViewById(R.id.thumbnail);
			DashboardTest.awaitImage(thumbnail);
			assertNull(cls.getName(), thumbnail.getTag());
			// Thumbnails are decoded 96 pixels wide.
			assertEquals(96, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

			shadowOf(grid).performItemClick(1);
			Intent open = shadowOf(gallery).getNextStartedActivity();
			// The viewer for a gallery is its class name with "_Content", e.g.
			// Gallery29092_Content, opened at the tapped position.
			assertEquals(cls.getName() + "_Content", open.getComponent().getClassName());
			assertEquals(1, open.getIntExtra("index_position", -1));
		}
	}

	@Test
	public void setAsWallpaperCopiesThePhotoAndOffersTheSetAsChooser() throws Exception {
		for (Class cls : new Class[] { Gallery29092.class, Gallery29093.class, Gallery29097.class }) {
			Activity gallery = (Activity) Robolectric.buildActivity(cls).setup().get();
			// Deleting the copies first means exists() below proves this run wrote them.
			picture("wallpaper.jpg").delete();
			picture("wallpaper1.jpg").delete();
			// Position 0 is copied to wallpaper.jpg and position 1 to wallpaper1.jpg.
			gallery.onContextItemSelected(contextItem(1, 0));
			gallery.onContextItemSelected(contextItem(1, 1));
			assertTrue(picture("wallpaper.jpg").exists());
			assertTrue(picture("wallpaper1.jpg").exists());
			Intent chooser = shadowOf(gallery).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
			// With a chooser offered, the gallery does not wait for its own wallpaper change.
			assertFalse(flag(gallery));
		}
	}

	@Test
	public void withoutAChooserTheWallpaperIsSetDirectlyAndTheBroadcastToastsOnlyThen() throws Exception {
		for (Class cls : GALLERIES) {
			Activity gallery = (Activity) Robolectric.buildActivity(cls).setup().get();
			// Clearing earlier toasts lets the null check below tell whether this broadcast
			// toasted.
			ShadowToast.reset();
			gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			// A broadcast before any wallpaper action must stay silent.
			assertNull(ShadowToast.getLatestToast());

			// With activity checks on, an intent that resolves to no activity throws on start, so
			// there is no chooser and the gallery sets the wallpaper itself.
			shadowOf(gallery.getApplication()).checkActivities(true);
			gallery.onContextItemSelected(contextItem(1, 2));
			// The flag stays up between setting the wallpaper and the broadcast that confirms it.
			assertTrue(cls.getName(), flag(gallery));
			assertNotNull(shadowOf(android.app.WallpaperManager.getInstance(gallery)).getBitmap(
					android.app.WallpaperManager.FLAG_SYSTEM));
			gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
			// The confirming broadcast toasts once and clears the flag, so later changes stay
			// silent.
			assertFalse(flag(gallery));
			// Turned off again so the next gallery starts in the same state.
			shadowOf(gallery.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void aMissingAssetToastsFailure() {
		Gallery29100 gallery = Robolectric.buildActivity(Gallery29100.class).setup().get();
		shadowOf(gallery.getApplication()).checkActivities(true);
		// runContextItem reports false when the asset cannot be opened and toasts the failure.
		assertFalse(PhotoActions.runContextItem(gallery, contextItem(1, 0), "Gallery29100/missing.jpg"));
		assertEquals(gallery.getString(R.string.failed_to_set_wallpaper), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBufferedStreamIsDecodedWholeAfterItsBoundsPass() throws Exception {
		// The stream is read once for the bounds; getting the full 320x480 photo shows the pixel
		// decode still saw the whole stream.
		Bitmap photo = ImageUtils.decodeSampledBitmap(new BufferedInputStream(RuntimeEnvironment.getApplication()
				.getAssets().open("Gallery29092/gallery_303238_316284_29092/photo_1.jpg")));
		assertEquals(320, photo.getWidth());
		assertEquals(480, photo.getHeight());
	}

	@Test
	public void shareSendsTheAssetThroughTheProvider() throws Exception {
		for (Class cls : new Class[] { Gallery29094.class, Gallery29093.class, Gallery29097.class }) {
			Activity gallery = (Activity) Robolectric.buildActivity(cls).setup().get();
			gallery.onContextItemSelected(contextItem(3, 1));
			Intent chooser = shadowOf(gallery).getNextStartedActivity();
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertEquals("image/jpeg", send.getType());
			Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
			// Drops the path's leading slash, as the provider does, to get the asset name.
			String asset = stream.getPath().substring(1);
			// Position 1 is photo_2.jpg; file names count from 1.
			assertTrue(asset.endsWith("/photo_2.jpg"));
			// The bytes read through the content resolver must equal the asset's own bytes.
			assertArrayEquals(read(gallery.getAssets().open(asset)),
					read(gallery.getContentResolver().openInputStream(stream)));
		}
	}

	/**
	 * Reads to the end in 4 KB chunks and closes the stream.
	 */
	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1; ) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
