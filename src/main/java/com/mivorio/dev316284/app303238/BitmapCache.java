package com.mivorio.dev316284.app303238;

import android.graphics.Bitmap;

/**
 * Interface for caches used by ImageLoader.
 */
public interface BitmapCache {
    /**
     * Check if a bitmap is in the cache.
     * @param url Key of the bitmap.
     * @return True if bitmap exists.  False otherwise.
     */
    boolean contains(String url);

    /**
     * Fetch a bitmap from the cache.
     * @param url Key of the bitmap.
     * @return Bitmap if present in cache.  Null otherwise.
     */
    Bitmap get(String url);

    /**
     * Add a bitmap to the cache.
     * @param url Key of the bitmap.
     * @param bitmap Bitmap to store.
     */
    void put(String url, Bitmap bitmap);
}
