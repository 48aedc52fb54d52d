package com.mivorio.dev316284.app303238;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
// PLACEHOLDER: to be written for real
public class PhotoViewPager extends ViewPager {
	public PhotoViewPager(Context context, AttributeSet attrs) { super(context, attrs); }
	void setZoomEnabled(ImageView imageView, boolean enabled) {}
}
