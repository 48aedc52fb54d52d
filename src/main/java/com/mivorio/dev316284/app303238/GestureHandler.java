/*
 * Abstract touch handler holding a GestureHost; subclasses implement handleTouch and canHandle.
 */
package com.mivorio.dev316284.app303238;

import android.view.MotionEvent;

public abstract class GestureHandler {

	GestureHost host;

	public abstract boolean handleTouch(MotionEvent event);

	public abstract boolean canHandle();
}
