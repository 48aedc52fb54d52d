package com.mivorio.dev316284.app303238;

/**
 * Types of image actions.
 */
public enum ImageAction {
	
	/**
	 * Declaration order sets ordinal(). Reordering changes ordinal values and compareTo results.
	 */
	Center,
	
	Move,
	
	Zoom,
	
	Layout,
	
	Reset;

}
