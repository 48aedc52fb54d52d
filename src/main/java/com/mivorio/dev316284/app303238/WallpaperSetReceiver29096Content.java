/*
 * Reacts to broadcasts for the Gallery29096_Content screen. Only while that screen's
 * settingWallpaper flag is set does it show the wallpaper-set toast and call stopSettingWallpaper.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * BroadcastReceiver that receives the wallpaper set notification for the gallery content.
 */
final class WallpaperSetReceiver29096Content extends BroadcastReceiver {

	final Gallery29096_Content content;

	WallpaperSetReceiver29096Content(Gallery29096_Content content) {
		super();
		this.content = content;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {

		// Without this check, every broadcast received would show the toast, even when no
		// wallpaper was being set.
		if (content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.stopSettingWallpaper();
		}

	}
}
