package com.mivorio.dev316284.app303238;

/**
 * Marker interface for viewer content.
 */
public interface ViewerMarker {
	// Marker only
}
