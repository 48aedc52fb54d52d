/*
 * Binds PhotoContentActivity to gallery 29094's photo-file and title arrays and path string. The
 * pager adapter created in createPagerAdapter is kept in a field, and getLiveFragment takes the
 * fragment for a position from it.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 29094.
 */
public class Gallery29094_Content extends PhotoContentActivity {

	private PhotoPagerAdapter29094Content adapter;

	public Gallery29094_Content() {
		super(R.array.Gallery29094_photo_files, R.array.Gallery29094_photo_titles, "Gallery29094/gallery_303238_316284_29094/");
	}

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new PhotoPagerAdapter29094Content(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getLiveFragment(int position) {
		// adapter stays null until createPagerAdapter has run, so this must only be called after
		// it.
		return adapter.getFragment(position);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver29094Content(this);
	}
}
