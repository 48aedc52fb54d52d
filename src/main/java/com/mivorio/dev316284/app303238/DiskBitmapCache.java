package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Dashboard thumbnails kept as PNG files in the app's cache folder, keyed by row position.
 */
public final class DiskBitmapCache {
	/** Folder of the cached files. */
	private final File folder;
	private final Context context;

	public DiskBitmapCache(Context context) {
		this.context = context;
		this.folder = new File(context.getCacheDir(), "dashboard");
	}

	private File file(int position) {
		return new File(folder, "thumbnail_" + position + ".png");
	}

	public final boolean contains(int position) {
		return file(position).exists();
	}

	/**
	 * @return the cached thumbnail, or null when it isn't cached or can't be read.
	 */
	public final Drawable get(int position) {
		final Bitmap bitmap = BitmapFactory.decodeFile(file(position).getAbsolutePath());
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	public final void put(int position, Bitmap bitmap) {
		folder.mkdirs();
		try {
			final FileOutputStream out = new FileOutputStream(file(position));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException ignore) {
			// Not cached: the thumbnail is loaded from the resources again next time.
		}
	}
}
