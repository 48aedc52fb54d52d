package com.mivorio.dev316284.app303238;
import android.content.Context;
import android.util.AttributeSet;
// PLACEHOLDER: to be written for real
public class ImageViewTouch extends ImageViewTouchBase {
	MultiTouchDetector scaleDetector;
	float scaleFactor = 1f;
	boolean scaling;
	int scaleDirection;
	public ImageViewTouch(Context context, AttributeSet attrs) { super(context, attrs); }
	float getScale() { return 1f; }
	float getMaxZoom() { return 4f; }
	float computeDoubleTapScale(float scale, float maxZoom) { return scale; }
	void animateZoom(float scale, float x, float y, float duration) {}
	void fling(float vx, float vy) {}
	static void notifyLongPress() {}
}
