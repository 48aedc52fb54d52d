package com.mivorio.dev316284.app303238;

import android.graphics.drawable.BitmapDrawable;

/**
 * Runnable class for delivering bitmaps on the main thread.
 */
final class DrawableDelivery implements Runnable {
    /** Reference to load worker. */
    final LoadWorker worker;
    /** Request object. */
    final LoadRequest request;
    /** Drawable object to deliver. */
    final BitmapDrawable drawable;

    /**
     * Constructor.
     * @param worker Load worker.
     * @param request  Request object.
     * @param drawable Drawable object.
     */
    DrawableDelivery(LoadWorker worker, LoadRequest request, BitmapDrawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Runs on the handler's thread. With a null callback the loaded drawable is simply
        // dropped.
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }
}
