package com.mivorio.dev316284.app303238;

/**
 * Filter consulted by {@link ShareActionProvider} when a share target is chosen.
 */
public interface ActionFilter {

    /**
     * Returns whether the choice was handled here
     * 
     * @return true to skip launching the chosen activity
     */
    public boolean accept();

}
