// Stand-in for jPCT-AE's Texture, which no registry serves: it holds the bitmap it is made from.
package com.threed.jpct;

import android.graphics.Bitmap;

public class Texture {
    final Bitmap bitmap;

    public Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
