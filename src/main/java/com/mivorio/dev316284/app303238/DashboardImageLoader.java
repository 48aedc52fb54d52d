package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the dashboard's thumbnails (array activity_thumbnails, one drawable per row) on a worker
 * thread, keeps them in a DiskBitmapCache and delivers them on the main thread.
 */
final class DashboardImageLoader {
	/** Thumbnail cache, keyed by row position. */
	final DiskBitmapCache cache;
	/** Pending load requests, served first-in, first-out; guarded by the list itself. */
	final List<DashboardLoadRequest> pendingRequests = new ArrayList<DashboardLoadRequest>();
	/** Whether the worker is still draining pendingRequests; guarded by pendingRequests. */
	boolean draining = false;
	/** Handler of the thread that created the loader, the main thread. */
	final Handler mainHandler = new Handler();
	/** Resources the thumbnails are read from. */
	private Resources resources;
	/** Drains pendingRequests on the worker thread. */
	final Runnable workerTask = new Runnable() {
		@Override
		public void run() {
			synchronized (this) {
				DashboardLoadRequest request;
				while ((request = nextRequest()) != null) {
					final Bitmap bitmap = loadThumbnail(request.position);
					if (bitmap != null) {
						cache.put(request.position, bitmap);
						final ImageLoadListener callback = request.callback;
						final BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								callback.onBitmapLoaded(drawable);
							}
						});
					}
				}
			}
		}
	};
	/** Worker thread; replaced by a new one on the same task once it has terminated. */
	Thread workerThread = new Thread(workerTask);

	DashboardImageLoader(DiskBitmapCache cache, Context context) {
		this.cache = cache;
		this.resources = context.getResources();
	}

	private DashboardLoadRequest nextRequest() {
		synchronized (pendingRequests) {
			draining = !pendingRequests.isEmpty();
			return draining ? pendingRequests.remove(0) : null;
		}
	}

	/**
	 * @return row position's thumbnail, or null when the array has no drawable bitmap there.
	 */
	private Bitmap loadThumbnail(int position) {
		final TypedArray thumbnails = resources.obtainTypedArray(R.array.activity_thumbnails);
		try {
			final Drawable drawable = thumbnails.getDrawable(position);
			return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
		} finally {
			thumbnails.recycle();
		}
	}

	/**
	 * Drops the requests still pending; nothing more is delivered for them.
	 */
	void release() {
		synchronized (pendingRequests) {
			pendingRequests.clear();
		}
	}

	void updateResources(Resources resources) {
		this.resources = resources;
	}
}
