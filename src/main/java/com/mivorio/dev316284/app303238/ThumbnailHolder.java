package com.mivorio.dev316284.app303238;

import android.widget.ImageView;

/**
 * View Holder for IndexGrid grid view.  Caches ImageViews for scrolling performance.
 */
final class ThumbnailHolder {
    /** Thumbnail image. */
    ImageView thumbnail = null;
}
