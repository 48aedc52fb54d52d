package com.mivorio.dev316284.app303238;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;

/**
 * A gallery's photo viewer: its photos in a PhotoViewPager, opened at the "index_position" extra,
 * the shown photo's title in the action bar, a tap to show or hide the title and caption, a
 * long-press menu to set the photo as wallpaper or share it, and a share item in the action bar.
 * Each gallery gives its photo arrays and asset folder, and creates its own pager adapter and
 * wallpaper receiver.
 */
abstract class PhotoContentActivity extends SherlockFragmentActivity {

	/** Set while a wallpaper is being applied from this screen. */
	boolean settingWallpaper = false;
	/** Whether the pages show their title and caption. */
	boolean visible = true;
	/** True when the viewer was opened from the grid; its pages then slide their panel in. */
	boolean galleryClicked = false;
	PhotoViewPager pager;
	ShareActionProvider shareActionProvider;

	private final int photoFilesId;
	private final int photoTitlesId;
	private final String assetFolder;
	private BroadcastReceiver wallpaperChangedReceiver;

	PhotoContentActivity(int photoFilesId, int photoTitlesId, String assetFolder) {
		this.photoFilesId = photoFilesId;
		this.photoTitlesId = photoTitlesId;
		this.assetFolder = assetFolder;
	}

	abstract PagerAdapter createPagerAdapter();

	/** The page's fragment while it is live, else null. */
	abstract Fragment getLiveFragment(int position);

	abstract BroadcastReceiver createWallpaperReceiver();

	void stopSettingWallpaper() {
		settingWallpaper = false;
	}

	String getAssetPath(int position) {
		return assetFolder + getResources().getStringArray(photoFilesId)[position];
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_viewer);
		if (savedInstanceState != null) {
			visible = savedInstanceState.getBoolean("visible", true);
		} else {
			galleryClicked = getIntent().hasExtra("index_position");
		}

		wallpaperChangedReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperChangedReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		ActionBarHelper.configureActionBar(getSupportActionBar(), true);

		pager = (PhotoViewPager) findViewById(R.id.pager);
		pager.setAdapter(createPagerAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showPhotoInfo(position);
			}
		});
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		showPhotoInfo(pager.getCurrentItem());
	}

	/** Puts the photo's title in the action bar and hands its share intent to the share item. */
	void showPhotoInfo(int position) {
		ActionBarHelper.setActionBarTitle(getSupportActionBar(), getResources().getStringArray(photoTitlesId)[position]);
		if (shareActionProvider != null) {
			shareActionProvider.setShareIntent(PhotoActions.createShareIntent(getAssetPath(position)));
		}
	}

	/** A tap on the photo: shows or hides the title and caption of the live pages. */
	void toggleVisible() {
		visible = !visible;
		final int current = pager.getCurrentItem();
		for (int i = current - 1; i <= current + 1; i++) {
			final Fragment fragment = getLiveFragment(i);
			if (fragment != null) {
				((PhotoViewerFragment) fragment).setPanelVisible(visible);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("visible", visible);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		PhotoActions.addContextItems(menu, pager.getCurrentItem());
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == -1) {
			return super.onContextItemSelected(item);
		}
		if (PhotoActions.runContextItem(this, item, getAssetPath(item.getItemId()))) {
			settingWallpaper = true;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.photo_viewer_menu, menu);
		shareActionProvider = (ShareActionProvider) menu.findItem(R.id.menu_share).getActionProvider();
		showPhotoInfo(pager.getCurrentItem());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return id == 0 ? DialogFactory.createAboutDialog(this) : super.onCreateDialog(id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperChangedReceiver);
	}
}
