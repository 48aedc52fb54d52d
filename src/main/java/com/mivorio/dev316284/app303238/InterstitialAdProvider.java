package com.mivorio.dev316284.app303238;

/**
 * Ad provider without behaviour of its own.
 */
public final class InterstitialAdProvider extends AdProvider {
}
