/*
 * Chooses and starts the screen for an action bar list position. It looks up the class name at
 * that position in the activity_classes array, prefixes it with the package name, and starts that
 * activity. The position given as activityIndex is ignored and returns false, so the shown screen
 * is not started again.
 */
package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * The action bar's gallery list: choosing another gallery than the one shown starts it
 * (activity_classes[item]).
 */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener {

	final Context context;
	final int activityIndex;
	final ActionBar actionBar;

	ActivityNavigationListener(Context context, int activityIndex, ActionBar actionBar) {
		this.context = context;
		this.activityIndex = activityIndex;
		this.actionBar = actionBar;
	}

	@Override
	public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Dashboard passes -1 here, so every row it forwards goes on to start its gallery.
		if (itemPosition == activityIndex) {
			return false;
		}
		final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		try {
			context.startActivity(new Intent(context,
					Class.forName(context.getPackageName() + "." + activityClasses[itemPosition])));
		} catch (ClassNotFoundException e) {
			// A name with no matching class is only logged, and the selection still counts as
			// handled.
			e.printStackTrace();
		}
		return true;
	}
}
