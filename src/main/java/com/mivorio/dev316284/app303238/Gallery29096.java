/*
 * Binds PhotoIndexActivity to gallery 29096 through its index layout, photo-file array and path
 * string, and supplies that gallery's own grid adapter, content-opening listener and wallpaper
 * receiver.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Index screen of gallery 29096.
 */
public class Gallery29096 extends PhotoIndexActivity {

	public Gallery29096() {
		// Gallery29096_Content passes the same photo-file array and path string as its own.
		super(R.layout.photo_index_gallery29096, R.array.Gallery29096_photo_files, "Gallery29096/gallery_303238_316284_29096/");
	}

	@Override
	ListAdapter createAdapter() {
		return new IndexGridAdapter29096(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new ContentOpenListener29096(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver29096(this);
	}
}
