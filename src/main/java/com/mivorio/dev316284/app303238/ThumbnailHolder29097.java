/*
 * Holds a grid cell's thumbnail view, stored as the cell's tag so recycled cells skip the lookup.
 */
package com.mivorio.dev316284.app303238;

import android.widget.ImageView;

final class ThumbnailHolder29097 {

	ImageView thumbnail = null;

}
