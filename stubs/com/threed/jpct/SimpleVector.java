// Stand-in for jPCT-AE's SimpleVector, which no registry serves: only the members the game calls.
package com.threed.jpct;

public class SimpleVector {
    public static final SimpleVector ORIGIN = new SimpleVector();

    public float x;
    public float y;
    public float z;

    public SimpleVector() {
    }

    public SimpleVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
