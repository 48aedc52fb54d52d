/*
 * Empty final class; it declares no fields or methods.
 */
package com.mivorio.dev316284.app303238;

public final class UnusedMarker {

}
