/*
 * Keeps one bitmap per path behind a soft reference, so the collector may reclaim a bitmap while
 * its key remains.
 */
package com.mivorio.dev316284.app303238;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * In-memory bitmap cache based on SoftReferences.
 */
public final class SoftBitmapCache implements BitmapCache {
	/** Cache map. */
	private final HashMap<String, SoftReference<Bitmap>> entries = new HashMap<String, SoftReference<Bitmap>>();

	@Override
	public final Bitmap get(String url) {
		// Because contains can stay true after reclamation, this may return null, and callers
		// check for that.
		return entries.get(url).get();
	}

	@Override
	public final void put(String url, Bitmap bitmap) {
		this.entries.put(url, new SoftReference<Bitmap>(bitmap));
	}

	@Override
	public final boolean contains(String url) {
		return this.entries.containsKey(url);
	}
}
