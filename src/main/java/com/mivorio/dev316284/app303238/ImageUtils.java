package com.mivorio.dev316284.app303238;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Utilities for decoding images.
 */
public final class ImageUtils {

	/**
	 * Calculates the required sample size.
	 * <p/>
	 * Returns the smallest power of two for which the sampled image fits within
	 * the requested size. The requested size is limited to the maximum texture
	 * size when that is known.
	 */
	private static int calculateSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = opts.outHeight;
		final int width = opts.outWidth;
		// For example, a 4000 x 3000 image with a 1024 x 1024 limit tries 1, then 2, then 4. It
		// stops at 4 because 4000/4 = 1000 and 3000/4 = 750 both fit.
		int inSampleSize = 1;
		
		// Query max texture size information if available.
		final int maxWidth = ImageUtils.maxTextureWidth > 0 ? ImageUtils.maxTextureWidth : 1024;
		final int maxHeight = ImageUtils.maxTextureHeight > 0 ? ImageUtils.maxTextureHeight : 1024;
		
		// Limit the requested size to the maximum texture size.
		reqWidth = 1024 > maxWidth ? maxWidth : reqWidth;
		reqHeight = 1024 > maxHeight ? maxHeight : reqHeight;

		if(height > reqHeight || width > reqWidth) {
			// Uses integer division. Doubling keeps the result a power of two of at least 1.
			while((height / inSampleSize) > reqHeight || (width / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
	
	/**
	 * Returns a down-sampled bitmap decoded from the given stream.
	 * <p/>
	 * The stream is read once for the image bounds, reset, and then decoded
	 * with the calculated sample size.
	 * 
	 * @param inputStream				The stream of the image to sample
	 * @return							Scaled down bitmap, or <strong>null</strong> on failure			
	 */
	public static Bitmap decodeSampledBitmap(InputStream inputStream) {
		// Read raw dimensions of target image to enable sampling
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The bounds-only pass fills outWidth and outHeight and returns no bitmap.
		options.inJustDecodeBounds = true;
		// Marks the start, so that reset rewinds to it even on a stream with no mark yet.
		inputStream.mark(Integer.MAX_VALUE);
		BitmapFactory.decodeStream(inputStream, null, options);
		// Calculate inSampleSize
		options.inSampleSize = calculateSampleSize(options, 1024, 1024);
		
		// Decode bitmap with inSampleSize set.
		options.inJustDecodeBounds = false;
		try {
			// The stream must support reset to rewind after the bounds pass. If reset fails, the
			// warning is logged and decoding reads from where the first pass stopped, which can
			// return null.
			inputStream.reset();
		} catch(IOException e) {
			Log.w(ImageUtils.class.getSimpleName(), "Attempt to reset image stream failed: " + e);
		}
		return BitmapFactory.decodeStream(inputStream, null, options);
	}

	/**
	 * Maximum supported texture width for the device.
	 */
	static int maxTextureWidth;
	/**
	 * Maximum supported texture height for the device.
	 */
	static int maxTextureHeight;
}
