// Stand-in for jPCT-AE's Light, which no registry serves: only the members the game calls.
// Nothing is rendered, so the light keeps no state.
package com.threed.jpct;

public class Light {
    /**
     * Unlike jPCT-AE's Light, this does not add itself to the world.
     */
    public Light(World world) {
    }

    public void setIntensity(float red, float green, float blue) {
    }

    public void setPosition(SimpleVector position) {
    }
}
