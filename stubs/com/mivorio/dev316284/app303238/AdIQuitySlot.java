package com.mivorio.dev316284.app303238;

/**
 * Stand-in for the AdIQuity ad network, which can't be had here: it never shows anything.
 */
public final class AdIQuitySlot extends SilentAdSlot {
}
