// Stand-in for jPCT-AE's Camera, which no registry serves: only the members the game calls.
// Nothing is rendered, so the camera keeps no state.
package com.threed.jpct;

public class Camera {
    public void rotateCameraZ(float angle) {
    }

    public void setPosition(float x, float y, float z) {
    }

    public void lookAt(SimpleVector target) {
    }
}
