/*
 * Binds PhotoContentActivity to gallery 29100's photo-file and title arrays and path string. The
 * pager adapter created in createPagerAdapter is kept in a field, and getLiveFragment takes the
 * cached fragment for a position from it.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 29100.
 */
public class Gallery29100_Content extends PhotoContentActivity {

	private Gallery29100PagerAdapter adapter;

	public Gallery29100_Content() {
		super(R.array.Gallery29100_photo_files, R.array.Gallery29100_photo_titles, "Gallery29100/gallery_303238_316284_29100/");
	}

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new Gallery29100PagerAdapter(this, getSupportFragmentManager());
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
		return new Gallery29100ContentWallpaperReceiver(this);
	}
}
