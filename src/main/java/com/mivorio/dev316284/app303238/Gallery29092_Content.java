/*
 * Binds PhotoContentActivity to gallery 29092's photo-file and title arrays and path string.
 * createPagerAdapter keeps the adapter it builds, so that getLiveFragment can ask that adapter for
 * the cached fragment at a position.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 29092.
 */
public class Gallery29092_Content extends PhotoContentActivity {

	private PhotoPagerAdapter adapter;

	public Gallery29092_Content() {
		super(R.array.Gallery29092_photo_files, R.array.Gallery29092_photo_titles, "Gallery29092/gallery_303238_316284_29092/");
	}

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getLiveFragment(int position) {
		// adapter stays null until createPagerAdapter has run, so this must only be called after
		// it.
		return adapter.getCachedFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29092ContentWallpaperReceiver(this);
	}
}
