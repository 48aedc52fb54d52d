/*
 * Animation listener that hides a SlidingPanel by setting it to GONE when the animation ends and
 * ignores start and repeat. Unlike ViewHideListener, it holds the panel strongly.
 */
package com.mivorio.dev316284.app303238;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener {
    
    final SlidingPanel panel;
    
    PanelHideListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        
    }
    
}
