package com.mivorio.dev316284.app303238;

/**
 * The host of a GestureHandler.
 */
interface GestureHost {
}
