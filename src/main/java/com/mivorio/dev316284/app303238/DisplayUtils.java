package com.mivorio.dev316284.app303238;

import android.app.Activity;

/**
 * Display settings read from the app's resources.
 */
final class DisplayUtils {

	/**
	 * Whether overlays slide away by themselves after they were shown (bool auto_hide_overlay).
	 */
	static boolean shouldAutoHide(Activity activity) {
		return activity.getResources().getBoolean(R.bool.auto_hide_overlay);
	}
}
