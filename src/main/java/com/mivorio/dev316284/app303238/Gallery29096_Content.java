/*
 * Binds PhotoContentActivity to gallery 29096's photo-file and title arrays and path string. The
 * pager adapter created in createPagerAdapter is kept in a field, and getLiveFragment takes the
 * fragment for a position from it.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 29096.
 */
public class Gallery29096_Content extends PhotoContentActivity {

	private PhotoPagerAdapter29096Content adapter;

	public Gallery29096_Content() {
		super(R.array.Gallery29096_photo_files, R.array.Gallery29096_photo_titles, "Gallery29096/gallery_303238_316284_29096/");
	}

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new PhotoPagerAdapter29096Content(this, getSupportFragmentManager());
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
		return new WallpaperSetReceiver29096Content(this);
	}
}
