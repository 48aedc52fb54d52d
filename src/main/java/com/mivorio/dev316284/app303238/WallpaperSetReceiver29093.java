/*
 * Reacts to broadcasts for the Gallery29093 screen. Only while that gallery's mJustSetWallpaper
 * flag is set does it show the wallpaper-set toast and call stopSettingWallpaper.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * BroadcastReceiver that receives the wallpaper set notification for the gallery.
 */
final class WallpaperSetReceiver29093 extends BroadcastReceiver {

	final Gallery29093 gallery;

	WallpaperSetReceiver29093(Gallery29093 gallery) {
		super();
		this.gallery = gallery;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {

		// Without this check, every broadcast received would show the toast.
		if (gallery.mJustSetWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.stopSettingWallpaper();
		}

	}
}
