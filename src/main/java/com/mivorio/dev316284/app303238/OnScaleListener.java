package com.mivorio.dev316284.app303238;
// PLACEHOLDER: to be written for real
interface OnScaleListener {
	boolean onScale(float scaleFactor, float x, float y);
}
