package com.mivorio.dev316284.app303238;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the app's dialogs.
 */
final class DialogFactory {

	/**
	 * The About dialog: the app's name, what it does and its version, with one button to close it.
	 */
	static Dialog createAboutDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.about_title)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
