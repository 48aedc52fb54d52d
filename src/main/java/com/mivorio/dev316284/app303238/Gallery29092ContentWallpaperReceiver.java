/*
 * Shows a long toast confirming the wallpaper was set, but only while the content screen's
 * settingWallpaper flag is up, and then calls stopSettingWallpaper on that screen; a broadcast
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
final class Gallery29092ContentWallpaperReceiver extends BroadcastReceiver {
    /** Reference to content screen. */
    final Gallery29092_Content content;

    /**
     * Constructor.
     * @param content Gallery29092_Content reference.
     */
    Gallery29092ContentWallpaperReceiver(Gallery29092_Content content) {
        this.content = content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The flag is read from the screen on each broadcast, since the receiver holds no state of
        // its own.
        if (content.settingWallpaper) {
            Toast toast = Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG);
            toast.show();
            content.stopSettingWallpaper();
        }
    }
}
