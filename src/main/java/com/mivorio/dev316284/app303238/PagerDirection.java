/*
 * The two directions a pager can move: back to the previous page or on to the next.
 */
package com.mivorio.dev316284.app303238;

enum PagerDirection {
    TO_PREVIOUS,
    TO_NEXT
}
