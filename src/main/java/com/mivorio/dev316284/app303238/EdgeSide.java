package com.mivorio.dev316284.app303238;

/**
 * Identifies the side that an event needs to be performed for.
 */
enum EdgeSide {

	/** No side. */
	NONE,
	
	/** Left side. */
	LEFT,
	
	/** Right side. */
	RIGHT;

}
