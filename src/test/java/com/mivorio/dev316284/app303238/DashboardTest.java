/*
 * Drives the launcher list, its thumbnail loading and disk cache, tapping a row, the action-bar
 * navigation list, Up and the About menu item under Robolectric. Thumbnail checks rely on
 * awaitImage, which DashboardTest shares with the gallery and viewer tests.
 */
package com.mivorio.dev316284.app303238;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The launcher, the galleries' navigation and the About dialog. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Waits for a loader's worker to deliver an image to the view on the main thread; the
	 * delivery clears the tag the view was given for it.
	 */
	static void awaitImage(ImageView view) throws InterruptedException {
		// Polls at most 250 times with 20 ms sleeps, about 5 s in all; it returns quietly on
		// timeout, so callers must assert that the tag was cleared.
		for (int i = 0; i < 250 && view.getTag() != null; i++) {
			Thread.sleep(20);
			// The worker posts its result to the main looper, which Robolectric runs only when
			// idled.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static ImageView thumbnail(View row) {
		return (ImageView) row.findViewById(R.id.dashboard_thumbnail);
	}

	@Test
	public void listsSixGalleriesWithThumbnailsThenReadsThemFromTheDiskCache() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ListView list = dashboard.getListView();
		ListAdapter adapter = list.getAdapter();
		String[] titles = dashboard.getResources().getStringArray(R.array.activity_titles);
		String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_subtitles);
		// Six rows, matching the six galleries.
		assertEquals(6, adapter.getCount());
		for (int i = 0; i < 6; i++) {
			// A null convertView makes every row a fresh view, so no row's image can leak into
			// another.
			View row = adapter.getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
			assertEquals(subtitles[i], ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText().toString());
			awaitImage(thumbnail(row));
			// A cleared tag shows the delivery arrived rather than the wait timing out.
			assertNull("thumbnail " + i, thumbnail(row).getTag());
			assertNotNull(((BitmapDrawable) thumbnail(row).getDrawable()).getBitmap());
			// The loader saves row i as cacheDir/dashboard/thumbnail_i.png, e.g. thumbnail_0.png
			// for the first row.
			assertTrue(new File(dashboard.getCacheDir(), "dashboard/thumbnail_" + i + ".png").exists());
		}

		// A second run finds every thumbnail in the disk cache and sets it at once.
		Dashboard again = Robolectric.buildActivity(Dashboard.class).setup().get();
		for (int i = 0; i < 6; i++) {
			View row = again.getListView().getAdapter().getView(i, null, again.getListView());
			// No awaitImage here: the tag is already clear and the bitmap set as getView returns,
			// so a cached thumbnail is applied synchronously.
			assertNull(thumbnail(row).getTag());
			assertNotNull(((BitmapDrawable) thumbnail(row).getDrawable()).getBitmap());
		}
	}

	@Test
	public void recycledRowGetsNoThumbnailOfTheRowItShowedBefore() throws Exception {
		ImageView view = new ImageView(Robolectric.buildActivity(Dashboard.class).get());
		// Tag 4 marks the view as now showing row 4.
		view.setTag(4);
		// A late result for row 1 must not land on a view reused for row 4.
		new ActivityImageCallback(view, 1).onBitmapLoaded(new BitmapDrawable());
		assertNull(view.getDrawable());
		assertEquals(4, view.getTag());
	}

	@Test
	public void tapOnARowStartsItsGallery() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		// Rows follow the galleries' order, so row 2 is the third, Gallery29094.
		shadowOf(dashboard.getListView()).performItemClick(2);
		assertEquals(Gallery29094.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void navigationListStartsTheChosenGalleryAndNotTheShownOne() {
		Gallery29097 gallery = Robolectric.buildActivity(Gallery29097.class).setup().get();
		// Item 4 is Gallery29097 itself, so choosing it starts nothing.
		gallery.getSupportActionBar().setSelectedNavigationItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(gallery).getNextStartedActivity());

		// Item 3 is Gallery29096, which is started.
		gallery.getSupportActionBar().setSelectedNavigationItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Gallery29096.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void upFromAGalleryReturnsToTheLauncherButNotFromTheLauncher() {
		Gallery29092 gallery = Robolectric.buildActivity(Gallery29092.class).setup().get();
		shadowOf(gallery).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), up.getComponent().getClassName());
		// CLEAR_TOP sends Up back to the running launcher rather than stacking a new one.
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		shadowOf(dashboard).clickMenuItem(android.R.id.home);
		// The launcher has no parent, so Home starts nothing.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void aboutOpensTheAboutDialog() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		shadowOf(dashboard).clickMenuItem(R.id.about);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(dashboard.getString(R.string.about_text), shadowOf(dialog).getMessage().toString());
	}
}
