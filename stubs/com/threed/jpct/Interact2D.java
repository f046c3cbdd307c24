// Stand-in for jPCT-AE's Interact2D, which no registry serves: only the member the game calls.
package com.threed.jpct;

public class Interact2D {
    /** Width of the view, in units per unit of depth. */
    private static final float VIEW_WIDTH = 1.25f;

    /**
     * The point in camera space at depth z that pixel (x, y) shows, for a view centred on the
     * buffer's middle that spans VIEW_WIDTH units per unit of depth across the buffer's width,
     * with the same scale vertically.
     */
    public static SimpleVector reproject2D3D(Camera camera, FrameBuffer buffer, int x, int y, float z, SimpleVector toFill) {
        // The camera is ignored here; jPCT-AE uses the camera's field of view instead of a fixed
        // VIEW_WIDTH.
        float unitsPerPixel = VIEW_WIDTH * z / buffer.getWidth();
        toFill.x = (x - buffer.getWidth() / 2f) * unitsPerPixel;
        toFill.y = (y - buffer.getHeight() / 2f) * unitsPerPixel;
        toFill.z = z;
        return toFill;
    }
}
