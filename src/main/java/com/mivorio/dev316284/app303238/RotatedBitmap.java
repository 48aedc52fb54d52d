/*
 * Holds a bitmap and a rotation in degrees, and derives the size of the rotated image by mapping
 * the bitmap's rectangle through a rotation matrix. setBitmap refreshes the width, height and
 * rotated size; a null bitmap leaves the earlier sizes in place.
 */
package com.mivorio.dev316284.app303238;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    
    /** Source bitmap **/
    Bitmap bitmap;
    
    /** Original bitmap width **/
    int width;
    
    /** Original bitmap height **/
    int height;
    
    /** Rotated bitmap width **/
    int rotatedWidth;
    
    /** Rotated bitmap height **/
    int rotatedHeight;
    
    /** Rotation degrees **/
    int rotation;
    
    public RotatedBitmap(Bitmap bitmap, int rotation) {
        // Java's remainder keeps the sign, so 450 becomes 90 and -90 stays -90.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }
    
    /**
     * Retrieves rotation for currently set bitmap
     * @return rotation in degrees
     */
    public final int getRotation() {
        return rotation % 360;
    }
    
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            computeRotatedSize();
        }
    }
    
    final void computeRotatedSize() {
        Matrix m = new Matrix();
        m.preTranslate(-width / 2, -height / 2);
        m.postRotate(rotation);
        final int w2 = width / 2;
        m.postTranslate(w2, w2);
        RectF rct = new RectF(0, 0, width, height);
        // Only the mapped rectangle's width and height are kept, so translations do not affect
        // them. For example, 400×300 at 90 degrees gives 300×400.
        m.mapRect(rct);
        rotatedWidth = (int) rct.width();
        rotatedHeight = (int) rct.height();
    }
    
}
