// Stand-in for jPCT-AE's FrameBuffer, which no registry serves: only the members the game calls.
// It keeps width x height pixels in memory; nothing is shown.
package com.threed.jpct;

import java.util.Arrays;

public class FrameBuffer {
    private final int width;
    private final int height;
    private final int[] pixels;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /**
     * Frees nothing here, whereas jPCT-AE's dispose releases the buffer's GL resources.
     */
    public void dispose() {
    }

    /** Fills every pixel with the colour, fully opaque. */
    public void clear(RGBColor color) {
        Arrays.fill(pixels, 0xFF000000 | color.blue << 16 | color.green << 8 | color.red);
    }

    public void display() {
    }

    /** The pixels row by row, each with red in its lowest byte, then green, blue and alpha. */
    public int[] getPixels() {
        return pixels.clone();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
