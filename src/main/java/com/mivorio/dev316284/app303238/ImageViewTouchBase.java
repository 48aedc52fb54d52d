package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its bitmap through a matrix: the base matrix fits the bitmap to the
 * view, and the user's zoom and pan are applied on top of it.
 */
public class ImageViewTouchBase extends ImageView {

	/** Runs the zoom and scroll animations. */
	final Handler handler = new Handler();
	/** Fits the bitmap, turned by its rotation, to the view and centres it. */
	private final Matrix baseMatrix = new Matrix();
	/** The zoom and pan applied on top of the fit. */
	private final Matrix suppMatrix = new Matrix();
	/** The base and supplementary matrices combined. */
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	/** The bitmap shown, or null before one is. */
	private RotatedBitmap displayed;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Shows the bitmap fitted to the view, at scale 1. The view must be laid out.
	 * @param bitmap Bitmap to show.
	 * @param rotation Rotation of the bitmap in degrees.
	 * @param animate Not used: the fit is applied at once.
	 */
	void displayBitmap(Bitmap bitmap, int rotation, boolean animate) {
		displayed = new RotatedBitmap(bitmap, rotation);
		setImageBitmap(bitmap);
		final float viewWidth = getWidth();
		final float viewHeight = getHeight();
		final float width = displayed.rotatedWidth;
		final float height = displayed.rotatedHeight;
		final float scale = Math.min(viewWidth / width, viewHeight / height);
		baseMatrix.reset();
		baseMatrix.postTranslate(-displayed.width / 2f, -displayed.height / 2f);
		baseMatrix.postRotate(displayed.getRotation());
		baseMatrix.postScale(scale, scale);
		baseMatrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
		suppMatrix.reset();
		setImageMatrix(getImageViewMatrix());
	}

	/** The base and supplementary matrices combined. */
	private Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/**
	 * The zoom over the fit: 1 when the bitmap just fits the view.
	 */
	float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to the scale around the point, then keeps the bitmap in bounds.
	 * @param scale Zoom over the fit.
	 * @param centerX X of the point that stays in place.
	 * @param centerY Y of the point that stays in place.
	 */
	void zoomTo(float scale, float centerX, float centerY) {
		final float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		panBy(0f, 0f);
	}

	/**
	 * Moves the bitmap by dx, dy, as far as it stays in bounds.
	 */
	void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		final RectF shift = getCenter();
		suppMatrix.postTranslate(shift.left, shift.top);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Scrolls the bitmap by x, y, as far as it stays in bounds.
	 */
	void scrollBy(float x, float y) {
		panBy(x, y);
	}

	/**
	 * The shift, in left and top, that centres the bitmap on each axis where it is smaller than
	 * the view, and closes any gap at an edge where it is larger. Zero when nothing is shown.
	 */
	RectF getCenter() {
		final RectF shift = new RectF();
		if (displayed != null) {
			final RectF rect = new RectF(0, 0, displayed.width, displayed.height);
			getImageViewMatrix().mapRect(rect);
			shift.left = getShift(rect.left, rect.right, getWidth());
			shift.top = getShift(rect.top, rect.bottom, getHeight());
		}
		return shift;
	}

	/** getCenter's shift on one axis, for the bitmap's edges start and end in a view of size. */
	private static float getShift(float start, float end, float size) {
		if (end - start < size) {
			return (size - (end - start)) / 2f - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0f;
	}
}
