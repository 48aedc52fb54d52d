package com.mivorio.dev316284.app303238;

import android.content.Intent;

/**
 * Consulted by {@link ChooserHistoryModel#chooseActivity(int)} before a choice is recorded.
 */
interface OnChooseActivityListener {

	/**
	 * @param host the model the choice was made in
	 * @param intent a copy of the model's intent aimed at the chosen activity
	 * @return true when the choice was handled here; the model then records nothing and returns
	 *         no intent
	 */
	boolean onChooseActivity(ChooserHistoryModel host, Intent intent);
}
