// Stand-in for jPCT-AE's World, which no registry serves: only the members the game calls.
// It keeps the objects added and drops those removed; nothing is rendered.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class World {
    private final List<Object3D> objects = new ArrayList<Object3D>();
    private final Camera camera = new Camera();

    public void setAmbientLight(int red, int green, int blue) {
    }

    public void addObject(Object3D object) {
        objects.add(object);
    }

    public void removeObject(Object3D object) {
        objects.remove(object);
    }

    public Camera getCamera() {
        return camera;
    }

    public void renderScene(FrameBuffer buffer) {
    }

    public void draw(FrameBuffer buffer) {
    }
}
