/*
 * Binds PhotoIndexActivity to gallery 29094 through its index layout, photo-file array and path
 * string, and supplies that gallery's own grid adapter, content-opening listener and wallpaper
 * receiver.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Index screen of gallery 29094.
 */
public class Gallery29094 extends PhotoIndexActivity {

	public Gallery29094() {
		// Gallery29094_Content passes the same photo-file array and path string as its own.
		super(R.layout.photo_index_gallery29094, R.array.Gallery29094_photo_files, "Gallery29094/gallery_303238_316284_29094/");
	}

	@Override
	ListAdapter createAdapter() {
		return new IndexGridAdapter29094(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new ContentOpenListener29094(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver29094(this);
	}
}
