package com.mivorio.dev316284.app303238;
import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
// PLACEHOLDER: to be written for real
public class SlidingPanel extends LinearLayout {
	public SlidingPanel(Context context, AttributeSet attrs) { super(context, attrs); }
	static class SavedState extends View.BaseSavedState {
		SavedState(Parcel in, byte b) { super(in); }
	}
}
