// Stand-in for jPCT-AE's BitmapHelper, which no registry serves: only the members the game calls.
package com.threed.jpct.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapHelper {
    /** The drawable's bitmap; the game loads its images as bitmap drawables. */
    public static Bitmap convert(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    public static Bitmap rescale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
