/*
 * Binds PhotoIndexActivity to gallery 29092 through its index layout, photo-file array and path
 * string, and supplies the grid adapter, item-click listener and wallpaper receiver, each built on
 * this activity.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Index screen of gallery 29092.
 */
public class Gallery29092 extends PhotoIndexActivity {

	public Gallery29092() {
		// Gallery29092_Content passes the same photo-file array and path string as its own.
		super(R.layout.photo_index_gallery29092, R.array.Gallery29092_photo_files, "Gallery29092/gallery_303238_316284_29092/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery29092GridAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery29092ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29092WallpaperReceiver(this);
	}
}
