/*
 * Binds PhotoIndexActivity to gallery 29100 through its index layout, photo-file array and path
 * string, and supplies the generic IndexGridAdapter, the IndexItemClickListener and the wallpaper
 * receiver.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Index screen of gallery 29100.
 */
public class Gallery29100 extends PhotoIndexActivity {

	public Gallery29100() {
		// Gallery29100_Content passes the same photo-file array and path string as its own.
		super(R.layout.photo_index_gallery29100, R.array.Gallery29100_photo_files, "Gallery29100/gallery_303238_316284_29100/");
	}

	@Override
	ListAdapter createAdapter() {
		return new IndexGridAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new IndexItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29100WallpaperReceiver(this);
	}
}
