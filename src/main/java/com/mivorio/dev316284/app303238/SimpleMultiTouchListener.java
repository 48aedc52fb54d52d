/*
 * Accepts every pinch step, so the detector measures each move from the newest event.
 */
package com.mivorio.dev316284.app303238;

/**
 * Simple multi-touch gesture listener.
 */
public class SimpleMultiTouchListener implements MultiTouchListener {
    @Override
    public boolean onScale(MultiTouchDetector detector) {
        return true;
    }
}
