/*
 * Reacts to a broadcast for the gallery content screen: while the screen's settingWallpaper flag
 * is set, it shows a long success toast, then calls the screen's stopSettingWallpaper.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Listens to wallpaper change broadcast actions.
 */
final class Gallery29097ContentWallpaperReceiver extends BroadcastReceiver {
	
	// The Foto Gallery this belongs to
	final Gallery29097_Content content;
	
	Gallery29097ContentWallpaperReceiver(Gallery29097_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// The intent and its action are never examined; only the owner's flag decides, so a
		// broadcast arriving while the flag is clear does nothing.
		if(content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.stopSettingWallpaper();
		}
	}
};
