package com.mivorio.dev316284.app303238;

import android.graphics.drawable.BitmapDrawable;

/**
 * Delegate that is invoked when a requested image is loaded.  onBitmapLoaded executes on the main thread.
 */
public interface ImageLoadListener {
    /**
     * Invoked on the main thread when an image has been loaded.
     * @param loadedDrawable The bitmap drawable that was loaded.
     */
    void onBitmapLoaded(final BitmapDrawable loadedDrawable);
}
