package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which can't be had here: it only logs the name of each
 * screen that starts.
 */
final class StatsReporter {

	static final String TAG = "StatsReporter";

	static void start(Activity activity) {
		Log.i(TAG, "screen: " + activity.getClass().getSimpleName());
	}
}
