/*
 * Static helpers for the app's ActionBarSherlock action bar, shared by its activities.
 * getActivityIndex finds the calling activity's slot in the activity_classes array, and
 * setupNavigationList uses that index to install a dropdown of activity_titles. configureActionBar
 * sets how home and the title are shown. handleOptionsItem serves the about item, and for home it
 * reflectively resolves the launcher activity and starts it with CLEAR_TOP. Null action bars are
 * skipped, so callers may pass whatever getSupportActionBar returned.
 */
package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActionBarHelper {

	// returns the position of the context's class in the activity list, or -1 if absent
	static int getActivityIndex(Context context) {

		// Entries are class names relative to the app package, so the package prefix is added
		// before comparing. For example, with package com.example and entries [Bar, Foo], the
		// class com.example.Foo returns 1. The first match wins, and when nothing matches the
		// result stays -1.
		final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		final String contextName = context.getClass().getName();
		final String prefix = context.getPackageName() + ".";
		final int size = activityClasses.length;
		int index = -1;
		for (int i=0; i<size; i++) {
			if (contextName.equals(prefix + activityClasses[i])) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * The index is passed on unchecked; a null action bar makes this a no-op.
	 */
	static void selectNavigationItem(ActionBar actionBar, int selectedIndex) {

		if (actionBar != null) {
			actionBar.setSelectedNavigationItem(selectedIndex);
		}
	}

	static void setActionBarTitle(ActionBar actionBar, String title) {
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}

	static void configureActionBar(ActionBar actionBar, final boolean showTitle) {

		if (actionBar != null) {

			// The home icon is shown and clickable, so taps arrive in handleOptionsItem as
			// android.R.id.home. Of the two up-indicator calls, the later one with false is the
			// one that takes effect.
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);	//do not display custom view

			actionBar.setDisplayHomeAsUpEnabled(true);    // enables up in ActionBar

			actionBar.setDisplayHomeAsUpEnabled(false);

			// show title in ActionBar
			actionBar.setDisplayShowTitleEnabled(showTitle);

		}
	}

	/**
	 * Returns true only when the item was acted on: about always, and home only when a launcher
	 * intent could be built. Otherwise the caller falls through to default handling.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {

		boolean wasHandled = false;
		switch (item.getItemId()) {
		case R.id.about:
			// Dialog id 0 reaches the activity's onCreateDialog, which must build the about dialog
			// for it.
			activity.showDialog(0);
			wasHandled = true;
			break;
		case android.R.id.home:
			// up button click: return to the launcher activity
			Intent launcherIntent = getLauncherIntent(activity);
			if (launcherIntent != null) {
				activity.startActivity(launcherIntent);
				wasHandled = true;
			}
			break;
		default:
			break;
		}
		return wasHandled;
	}

	/**
	 * Returns null if the launcher name resource is empty, the class is not found, it is not an
	 * Activity, or the caller already is the launcher. In those cases home does nothing.
	 */
	private static Intent getLauncherIntent(Context context) {
		Intent launcherIntent = null;

		final String packageName = context.getPackageName();
		final String currentActivityName = context.getClass().getName();
		final String launcherActivityName = context.getResources().getString(R.string.activity_launcher_name);
		if (!launcherActivityName.equals("")) {
			final String fullLauncherName = packageName + "." + launcherActivityName;
			try {
				final Class<Activity> baseClass = Activity.class;
				final Class<?> launcherClass = Class.forName(fullLauncherName);
				if (baseClass.isAssignableFrom(launcherClass) && !currentActivityName.equals(launcherClass.getName())) {
					launcherIntent = new Intent(context, launcherClass);
					// CLEAR_TOP closes the activities above an existing launcher instance in the
					// task instead of stacking another copy.
					launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return launcherIntent;
	}

	static void setupNavigationList(final ActionBar actionBar, final int activityIndex) {
		// The index must have been found by getActivityIndex; a -1 fails this assertion.
		Assert.assertTrue(activityIndex >= 0);

		if (actionBar != null) {
			// Set up the dropdown list navigation in the action bar.
			final Context context = actionBar.getThemedContext();
			ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context, R.array.activity_titles,
					R.layout.sherlock_spinner_dropdown_item);
			list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			// The listener gets the themed context, the current index and the bar; the list rows
			// come from activity_titles in that array's order.
			actionBar.setListNavigationCallbacks(list, new ActivityNavigationListener(context, activityIndex, actionBar));
		}
	}

}
