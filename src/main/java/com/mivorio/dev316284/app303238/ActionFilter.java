package com.mivorio.dev316284.app303238;

import android.content.Intent;

/**
 * Filter consulted by {@link ShareActionProvider} when a share target is chosen.
 */
public interface ActionFilter {

    /**
     * Returns whether the choice was handled here
     * 
     * @param intent the share intent aimed at the chosen activity
     * @return true to skip launching the chosen activity
     */
    public boolean accept(Intent intent);

}
