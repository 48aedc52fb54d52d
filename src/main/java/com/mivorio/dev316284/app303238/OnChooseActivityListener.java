package com.mivorio.dev316284.app303238;
// PLACEHOLDER: to be written for real
interface OnChooseActivityListener {
	boolean onChooseActivity();
}
