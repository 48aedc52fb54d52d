package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wallpaper and share actions on a photo asset, as Gallery29097 does them, for the other index
 * screens and the content screens.
 */
final class PhotoActions {

	/** Authority root of FileAssetProvider; the asset path follows it. */
	static final String ASSET_URI_PREFIX = "content://com.mivorio.dev316284.app303238.provider.FileAssetProvider/";

	/**
	 * The photo's long-press menu: Set as wallpaper (group 1, where the store allows it) and Share
	 * (group 3), each with the photo's position as item id.
	 */
	static void addContextItems(ContextMenu menu, int position) {
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (!FeatureFlags.isWallpaperDisabled()) {
			menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
		}
		menu.add(3, position, 0, R.string.photo_context_menu_share);
	}

	/**
	 * Runs the long-press menu's choice on the asset: the "set as" chooser, or the wallpaper set
	 * directly when there is no chooser; or the share chooser.
	 * @return true when the wallpaper is being set directly, so the caller awaits its broadcast.
	 */
	static boolean runContextItem(Activity activity, MenuItem item, String assetPath) {
		switch (item.getGroupId()) {
		case 1:
			return !offerSetAs(activity, assetPath) && setWallpaper(activity, assetPath);
		case 3:
			activity.startActivity(Intent.createChooser(createShareIntent(assetPath),
					activity.getString(R.string.share_using)));
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Copies the asset to Pictures/Kata Kata Galau Terbaru as wallpaper.ext (wallpaper1.ext, ...
	 * when taken), finds or inserts it in MediaStore and starts the "set as" chooser on it.
	 * @return false when the copy failed or no chooser could be started.
	 */
	static boolean offerSetAs(Activity activity, String assetPath) {
		final File mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Kata Kata Galau Terbaru");
		if (!mediaDir.exists()) {
			mediaDir.mkdirs();
		}
		final String extension = assetPath.substring(assetPath.lastIndexOf("."));
		Uri uri = Uri.parse(Gallery29097.uniqueFilePath(mediaDir.getAbsolutePath(), "wallpaper", extension));
		final String filePath = uri.getPath();
		try {
			Gallery29097.copyAssetToFile(activity.getAssets().openFd(assetPath), new File(filePath));
		} catch (IOException ex) {
			return false;
		}
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

		final Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
				new String[] { filePath }, null);
		if (c != null && c.moveToFirst()) {
			uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID)) + "");
		} else {
			final ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, filePath);
			uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		if (c != null) {
			c.close();
		}
		if (uri == null) {
			return false;
		}

		final Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
		wallpaperIntent.setDataAndType(uri, "image/*");
		wallpaperIntent.putExtra("mimeType", "image/*");
		final Intent chooser = Intent.createChooser(wallpaperIntent, activity.getString(R.string.set_as_chooser_title));
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(chooser);
			return true;
		} catch (ActivityNotFoundException ex) {
			return false;
		}
	}

	/**
	 * Sets the asset as the wallpaper directly; toasts failed_to_set_wallpaper when it can't.
	 */
	static boolean setWallpaper(Context context, String assetPath) {
		try {
			final InputStream stream = context.getAssets().open(assetPath);
			WallpaperManager.getInstance(context).setStream(stream);
			stream.close();
			return true;
		} catch (IOException e) {
			Toast.makeText(context, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
			return false;
		}
	}

	/**
	 * An ACTION_SEND intent carrying the asset as a FileAssetProvider stream.
	 */
	static Intent createShareIntent(String assetPath) {
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse(ASSET_URI_PREFIX + assetPath));
		return share;
	}
}
