// Stand-in for jPCT-AE's Object3D, which no registry serves: only the members the game calls.
// It keeps its triangles, texture name and translation; nothing is drawn.
package com.threed.jpct;

public class Object3D {
    /** x, y and z of each corner, three corners a triangle. */
    final float[] triangles;
    private final SimpleVector translation = new SimpleVector();
    private String texture;

    public Object3D(int maxTriangles) {
        // maxTriangles is ignored here, while jPCT-AE reserves room for that many triangles.
        this(new float[0]);
    }

    Object3D(float[] triangles) {
        this.triangles = triangles;
    }

    /** A copy that shares the mesh, with its own translation. */
    public Object3D cloneObject() {
        Object3D copy = new Object3D(triangles);
        copy.translate(translation.x, translation.y, translation.z);
        copy.texture = texture;
        return copy;
    }

    public static Object3D mergeObjects(Object3D first, Object3D second) {
        float[] merged = new float[first.triangles.length + second.triangles.length];
        System.arraycopy(first.triangles, 0, merged, 0, first.triangles.length);
        System.arraycopy(second.triangles, 0, merged, first.triangles.length, second.triangles.length);
        return new Object3D(merged);
    }

    public void translate(float x, float y, float z) {
        translation.x += x;
        translation.y += y;
        translation.z += z;
    }

    public void setTranslationMatrix(Matrix matrix) {
        // The matrix is ignored and the translation zeroed, which matches jPCT-AE only for an
        // identity matrix.
        translation.x = translation.y = translation.z = 0;
    }

    public void setTexture(String name) {
        texture = name;
    }

    // Orientation, centre, texture wrapping and the render buffers only matter to a renderer.
    public void rotateX(float angle) {
    }

    public void rotateMesh() {
    }

    public void setRotationMatrix(Matrix matrix) {
    }

    public void setCenter(SimpleVector center) {
    }

    public void calcTextureWrapSpherical() {
    }

    public void strip() {
    }

    public void build() {
    }
}
