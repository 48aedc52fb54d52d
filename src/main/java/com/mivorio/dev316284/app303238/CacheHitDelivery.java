package com.mivorio.dev316284.app303238;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable class for delivering cached bitmaps on the main thread.
 */
final class CacheHitDelivery implements Runnable {
    /** Reference to load worker. */
    final LoadWorker worker;
    /** Request object. */
    final LoadRequest request;

    /**
     * Constructor.
     * @param worker Load worker.
     * @param request Request object.
     */
    CacheHitDelivery(LoadWorker worker, LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            // Re-reads the cache at delivery time. The soft reference may have been cleared since
            // the worker checked it; in that case nothing is delivered.
            final Bitmap bitmap = worker.owner.cache.get(request.path);
            if (bitmap != null) {
                request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
