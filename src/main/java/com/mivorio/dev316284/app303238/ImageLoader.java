package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Asynchronous image loading utility.  Images are loaded from the assets on a
 * background thread and kept in a cache.
 */
public class ImageLoader {
	/** Class name, for logging. */
	static final String TAG = ImageLoader.class.getName();

	/** Image cache. */
	final BitmapCache cache;
	/** Handler for posting results to the thread that created the loader. */
	final Handler mainHandler = new Handler();
    /** Pending image load requests; guarded by the loader. */
    final ArrayList<LoadRequest> pendingRequests;
    /** Whether the worker is still draining pendingRequests; guarded by the loader. */
    private boolean draining = false;
	/** Task for worker thread. */
	private final LoadWorker workerTask = new LoadWorker(this);
    /** Reference to containing context. */
	WeakReference<Context> contextRef = null;
	/** Worker thread. */
	private Thread workerThread = new Thread(workerTask);

    /**
     * Private constructor.
     * @param cache The image cache to use.
     */
    private ImageLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        this.pendingRequests = new ArrayList<LoadRequest>();
        // The context is held weakly so the loader does not keep it alive. Once it has been
        // collected, the worker drops requests without loading them.
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Returns a new ImageLoader.
     * @param context Application context to instantiate in.
     * @return ImageLoader object.
     */
    public static ImageLoader create(Context context) {
        return new ImageLoader(new SoftBitmapCache(), context);
    }

    /**
     * Load a bitmap.  If there is a cache hit, cached image will be returned immediately.  Otherwise, it will be asynchronously
     * loaded on a background thread, and the callback invoked on completion.
     * @param url Asset path of image to load
     * @param callback Callback to invoke when image is loaded.
     * @return Drawable in case of cache hit.  Null otherwise.
     */
    public final synchronized BitmapDrawable load(String url, ImageLoadListener callback) {
        // contains() alone is not enough: a soft entry may already be cleared, so get() can return
        // null and the request goes to the worker.
        if (cache.contains(url)) {
            final Bitmap bitmap = cache.get(url);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        final LoadRequest request = new LoadRequest(this);
        request.path = url;
        request.callback = callback;
        pendingRequests.add(request);
        // A Thread can be started only once. A finished worker, or one that has already found the
        // list empty, is replaced by a new Thread running the same task, which then drains
        // pendingRequests.
        if (workerThread.getState() == Thread.State.NEW) {
            workerThread.start();
        }
        else if (workerThread.getState() == Thread.State.TERMINATED || !draining) {
            workerThread = new Thread(workerTask);
            workerThread.start();
        }
        draining = true;
        // null means the drawable arrives later through the callback, on the handler's thread.
        return null;
    }

    /**
     * The oldest pending request, or null when none is left: the worker then stops draining.
     */
    final synchronized LoadRequest nextRequest() {
        draining = !pendingRequests.isEmpty();
        return draining ? pendingRequests.remove(0) : null;
    }
}
