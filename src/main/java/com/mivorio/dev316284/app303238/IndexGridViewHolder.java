package com.mivorio.dev316284.app303238;

import android.widget.ImageView;

/**
 * Holds the views that make up an index grid entry.
 * The index grid entry contains a photo thumbnail.
 */
final class IndexGridViewHolder {

	// A single index view contains a thumbnail.
	ImageView thumbnail = null;
}
