/*
 * Drains an ImageLoader's pending requests on its worker thread, taking them oldest first through
 * nextRequest until none is left. A path whose bitmap is still cached is answered from the cache
 * on the main handler. Otherwise the asset is opened, decoded, put in the cache and posted as a
 * drawable. A request is dropped without delivery when the context is gone, decoding yields null
 * or an IOException occurs.
 */
package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Runnable class for loading images.
 */
final class LoadWorker implements Runnable {
    /** Reference to the ImageLoader object. */
    final ImageLoader owner;

    /**
     * Constructor.
     * @param owner Reference to the ImageLoader object.
     */
    LoadWorker(ImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (LoadWorker.this) {
            LoadRequest request;
            // When nextRequest returns null it also clears the loader's draining flag, so the next
            // load starts a fresh thread.
            while ((request = owner.nextRequest()) != null) {
                if (owner.cache.contains(request.path) && (owner.cache.get(request.path) != null)) {
                    // The delivery reads the cache again on the main thread and skips the callback
                    // if the bitmap is gone by then.
                    owner.mainHandler.post(new CacheHitDelivery(this, request));
                }
                else {
                    // Load bitmap
                    Context context = null;
                    if (owner.contextRef != null) {
                        context = owner.contextRef.get();
                    }
                    if (context != null) {
                        try {
                            AssetManager am = context.getResources().getAssets();
                            InputStream s = am.open(request.path);
                            try {
                                Bitmap bmp = ImageUtils.decodeSampledBitmap(s);
                                if (bmp != null) {
                                    owner.cache.put(request.path, bmp);
                                    BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), bmp);
                                    owner.mainHandler.post(new DrawableDelivery(this, request, bmpDrawable));
                                }
                            }
                            finally {
                                s.close();
                            }
                        }
                        catch (IOException ignore) {
                        }
                    }
                }
            }
        }
    }
}
