/*
 * Shows a long toast confirming the wallpaper was set, but only while the gallery's
 * settingWallpaper flag is up, and then calls stopSettingWallpaper on the gallery; a broadcast
 * that arrives with the flag down does nothing.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Broadcast receiver for wallpaper updates.
 */
final class Gallery29092WallpaperReceiver extends BroadcastReceiver {
    /** Reference to gallery screen. */
    final Gallery29092 gallery;

    /**
     * Constructor.
     * @param gallery Gallery29092 reference.
     */
    Gallery29092WallpaperReceiver(Gallery29092 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The flag is read from the gallery on each broadcast.
        if (gallery.settingWallpaper) {
            Toast toast = Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG);
            toast.show();
            gallery.stopSettingWallpaper();
        }
    }
}
