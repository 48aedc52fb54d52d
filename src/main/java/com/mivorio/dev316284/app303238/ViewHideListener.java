/*
 * Animation listener that sets a view to GONE when its animation ends and ignores start and
 * repeat.
 */
package com.mivorio.dev316284.app303238;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewHideListener implements Animation.AnimationListener {
    
    /**
     * A weak reference so the listener does not keep the view alive; if the view has been
     * collected, the end callback does nothing.
     */
    final WeakReference<View> viewRef;
    
    final int endVisibility;
    
    public ViewHideListener(View v) {
        viewRef = new WeakReference<View>(v);
        // Fixed to GONE here; no other constructor or setter changes it.
        endVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final View v = viewRef.get();
        if (v != null) {
            v.setVisibility(endVisibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        
    }
    
}
