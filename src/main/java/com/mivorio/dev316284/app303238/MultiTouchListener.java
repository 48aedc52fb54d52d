package com.mivorio.dev316284.app303238;

/**
 * Multi-touch gesture listener interface.  onScale is the only callback implemented.
 */
public interface MultiTouchListener {
    /**
     * Callback for detected gesture.
     * @param detector MultiTouchDetector object.
     * @return True if processed.
     */
    boolean onScale(MultiTouchDetector detector);
}
