package com.mivorio.dev316284.app303238;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * The title and caption panel of a viewer page. It slides down out of sight when hidden and up
 * into place when shown, and keeps whether it shows across a recreate.
 */
public class SlidingPanel extends LinearLayout {

	/** Whether the panel shows, or is being slid in. */
	private boolean shown = true;

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows or hides the panel.
	 * @param shown Whether to show it.
	 * @param animate Whether to slide it in or out; hiding without it, or hiding a panel that is
	 * already gone, hides it at once.
	 */
	void setShown(boolean shown, boolean animate) {
		this.shown = shown;
		clearAnimation();
		if (shown) {
			setVisibility(VISIBLE);
			if (animate) {
				startAnimation(createSlide(1f, 0f));
			}
		} else if (animate && getVisibility() == VISIBLE) {
			final Animation slide = createSlide(0f, 1f);
			slide.setAnimationListener(new PanelHideListener(this));
			startAnimation(slide);
		} else {
			setVisibility(GONE);
		}
	}

	/** A vertical slide between the offsets, in panel heights. */
	private static Animation createSlide(float fromY, float toY) {
		final Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		slide.setDuration(300);
		return slide;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
		state.shown = shown;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		final SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setShown(savedState.shown, false);
	}

	/**
	 * The panel's saved state: whether it shows.
	 */
	static class SavedState extends BaseSavedState {

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

		boolean shown;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			shown = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(shown ? 1 : 0);
		}
	}
}
