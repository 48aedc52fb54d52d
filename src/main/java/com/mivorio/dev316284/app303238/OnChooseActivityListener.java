package com.mivorio.dev316284.app303238;

/**
 * Consulted by {@link ChooserHistoryModel#chooseActivity(int)} before a choice is recorded.
 */
interface OnChooseActivityListener {

	/**
	 * @return true when the choice was handled here; the model then records nothing and returns
	 *         no intent
	 */
	boolean onChooseActivity();
}
