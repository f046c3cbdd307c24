// Stand-in for jPCT-AE's Primitives, which no registry serves: only the member the game calls.
package com.threed.jpct;

public class Primitives {
    /** A new object for a sphere; nothing is drawn, so it holds no triangles. */
    public static Object3D getSphere(float scale) {
        // The scale is ignored, unlike jPCT-AE's sized sphere.
        return new Object3D(0);
    }
}
