package com.mivorio.dev316284.app303238;

import android.widget.ImageView;

/**
 * Holds one row's thumbnail view; the field stays null until a caller assigns it.
 */
final class ThumbnailHolder {

	ImageView thumbnail = null;

}
