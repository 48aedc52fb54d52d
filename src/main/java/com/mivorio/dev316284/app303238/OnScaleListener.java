package com.mivorio.dev316284.app303238;

/**
 * Receives the steps of a pinch.
 */
interface OnScaleListener {
	/**
	 * @param scaleFactor Ratio of the pinch's span to its span at the previous step.
	 * @param x X of the pinch's focus.
	 * @param y Y of the pinch's focus.
	 * @return true if the step was handled.
	 */
	boolean onScale(float scaleFactor, float x, float y);
}
