package com.mivorio.dev316284.app303238;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
// PLACEHOLDER: to be written for real
public class PhotoPagerImageView extends ImageViewTouch {
	public PhotoPagerImageView(Context context, AttributeSet attrs) { super(context, attrs); }
	public void setImageBitmapReset(Bitmap bitmap) { setImageBitmap(bitmap); }
}
