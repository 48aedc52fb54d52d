package com.mivorio.dev316284.app303238;

/**
 * Base class for ad providers.
 */
public abstract class AdProvider {
}
