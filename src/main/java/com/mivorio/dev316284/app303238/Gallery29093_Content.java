/*
 * Binds PhotoContentActivity to gallery 29093's photo-file and title arrays and path string. The
 * pager adapter created in createPagerAdapter is kept in a field, and getLiveFragment takes the
 * fragment for a position from it.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 29093.
 */
public class Gallery29093_Content extends PhotoContentActivity {

	private PhotoPagerAdapter29093Content adapter;

	public Gallery29093_Content() {
		super(R.array.Gallery29093_photo_files, R.array.Gallery29093_photo_titles, "Gallery29093/gallery_303238_316284_29093/");
	}

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new PhotoPagerAdapter29093Content(this, getSupportFragmentManager());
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
		return new WallpaperSetReceiver29093Content(this);
	}
}
