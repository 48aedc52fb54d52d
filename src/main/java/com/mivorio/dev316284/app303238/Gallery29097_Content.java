/*
 * Binds PhotoContentActivity to gallery 29097's photo-file and title arrays and path string. The
 * pager adapter created in createPagerAdapter is kept in a field, and getLiveFragment takes the
 * cached fragment for a position from it.
 */
package com.mivorio.dev316284.app303238;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Photo viewer of gallery 29097.
 */
public class Gallery29097_Content extends PhotoContentActivity {

	private Gallery29097PagerAdapter adapter;

	public Gallery29097_Content() {
		super(R.array.Gallery29097_photo_files, R.array.Gallery29097_photo_titles, "Gallery29097/gallery_303238_316284_29097/");
	}

	@Override
	PagerAdapter createPagerAdapter() {
		adapter = new Gallery29097PagerAdapter(this, getSupportFragmentManager());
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
		// The receiver shows its toast only while settingWallpaper is set, then calls
		// stopSettingWallpaper.
		return new Gallery29097ContentWallpaperReceiver(this);
	}
}
