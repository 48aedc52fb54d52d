package com.mivorio.dev316284.app303238;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
// PLACEHOLDER: to be written for real
public class ImageViewTouchBase extends ImageView {
	final Handler handler = new Handler();
	public ImageViewTouchBase(Context context, AttributeSet attrs) { super(context, attrs); }
	void displayBitmap(Bitmap bitmap, int rotation, boolean animate) { setImageBitmap(bitmap); }
	void zoomTo(float scale, float x, float y) {}
	void panBy(float dx, float dy) {}
	void scrollBy(float x, float y) {}
	RectF getCenter() { return new RectF(); }
}
