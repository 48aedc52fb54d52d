package com.mivorio.dev316284.app303238;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * An index screen as Gallery29097 is one: a grid of the gallery's thumbnails, the action bar's
 * gallery list, a long-press menu to set a photo as wallpaper or share it, the options menu and
 * the ad slot. Each gallery gives its layout, photo array and asset folder, and creates its own
 * adapter, click listener and wallpaper receiver.
 */
abstract class PhotoIndexActivity extends SherlockActivity {

	int activityIndex = -1;
	/** Set while a wallpaper is being applied from this screen. */
	boolean settingWallpaper = false;
	/** Width and height of a thumbnail, in pixels. */
	int galleryItemSize = 0;

	private final int layoutId;
	private final int photoFilesId;
	private final String assetFolder;
	private BroadcastReceiver wallpaperChangedReceiver;

	PhotoIndexActivity(int layoutId, int photoFilesId, String assetFolder) {
		this.layoutId = layoutId;
		this.photoFilesId = photoFilesId;
		this.assetFolder = assetFolder;
	}

	abstract ListAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createItemClickListener();

	abstract BroadcastReceiver createWallpaperReceiver();

	void stopSettingWallpaper() {
		settingWallpaper = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);

		wallpaperChangedReceiver = createWallpaperReceiver();
		registerReceiver(wallpaperChangedReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));

		if (activityIndex == -1) {
			activityIndex = ActionBarHelper.getActivityIndex(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false);
			ActionBarHelper.setupNavigationList(actionBar, activityIndex);
		}

		GridView gridview = (GridView) findViewById(R.id.gridview);
		if (gridview != null) {
			// As in Gallery29097: columns of a third of the shorter side, widened to fill the width.
			Display display = getWindowManager().getDefaultDisplay();
			galleryItemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			int numGridColumns = display.getWidth() / galleryItemSize;
			if (numGridColumns < ((double) display.getWidth()) / galleryItemSize) {
				numGridColumns++;
			}
			galleryItemSize = display.getWidth() / numGridColumns - 4;

			gridview.setNumColumns(numGridColumns);
			gridview.setAdapter(createAdapter());
			registerForContextMenu(gridview);
			gridview.setOnItemClickListener(createItemClickListener());
		}

		AdHelper.setup(this, (LinearLayout) findViewById(R.id.contentLayout));
		StatsReporter.start(this);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		PhotoActions.addContextItems(menu, ((AdapterView.AdapterContextMenuInfo) menuInfo).position);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == -1) {
			return super.onContextItemSelected(item);
		}
		String assetPath = assetFolder + getResources().getStringArray(photoFilesId)[item.getItemId()];
		if (PhotoActions.runContextItem(this, item, assetPath)) {
			settingWallpaper = true;
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.default_options_menu, menu);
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
	protected void onStart() {
		super.onStart();
		AdHelper.startSession();
		ActionBarHelper.selectNavigationItem(getSupportActionBar(), activityIndex);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdHelper.resume(this);
	}

	@Override
	protected void onPause() {
		AdHelper.pauseSession();
		AdHelper.pause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdHelper.stopSession();
	}

	@Override
	public void onBackPressed() {
		AdHelper.handleBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		AdHelper.destroy(this);
		super.onDestroy();
		unregisterReceiver(wallpaperChangedReceiver);
	}
}
