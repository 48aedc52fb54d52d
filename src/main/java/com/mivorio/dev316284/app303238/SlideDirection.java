package com.mivorio.dev316284.app303238;

/**
 * The way an overlay slides off the screen.
 */
public enum SlideDirection {
	UP,
	DOWN
}
