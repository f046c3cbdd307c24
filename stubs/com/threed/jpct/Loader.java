// Stand-in for jPCT-AE's Loader, which no registry serves: only the member the game calls.
// It reads the meshes of a 3DS file: the vertex and face lists of each object.
package com.threed.jpct;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class Loader {
    // 3DS chunk ids: main, editor, named object, triangle mesh, vertex list, face list.
    private static final int MAIN = 0x4D4D;
    private static final int EDITOR = 0x3D3D;
    private static final int OBJECT = 0x4000;
    private static final int MESH = 0x4100;
    private static final int VERTICES = 0x4110;
    private static final int FACES = 0x4120;

    /** One Object3D for each mesh in the stream, its coordinates multiplied by scale. */
    public static Object3D[] load3DS(InputStream stream, float scale) {
        ByteBuffer data;
        try {
            data = ByteBuffer.wrap(stream.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<Object3D> objects = new ArrayList<Object3D>();
        float[] vertices = new float[0];
        while (data.remaining() >= 6) {
            int start = data.position();
            int id = data.getShort() & 0xFFFF;
            int end = start + data.getInt();
            switch (id) {
            case MAIN:
            case EDITOR:
            case MESH:
                // Containers: their own chunks follow.
                break;
            case OBJECT:
                // A zero-terminated name, then the object's chunks.
                while (data.get() != 0) {
                }
                break;
            case VERTICES:
                vertices = new float[(data.getShort() & 0xFFFF) * 3];
                for (int i = 0; i < vertices.length; i++)
                    vertices[i] = data.getFloat() * scale;
                break;
            case FACES:
                // Three vertex indices and a flags word each.
                float[] triangles = new float[(data.getShort() & 0xFFFF) * 9];
                for (int i = 0; i < triangles.length; i += 9) {
                    for (int corner = 0; corner < 9; corner += 3)
                        System.arraycopy(vertices, (data.getShort() & 0xFFFF) * 3, triangles, i + corner, 3);
                    data.getShort();
                }
                objects.add(new Object3D(triangles));
                data.position(end);
                break;
            default:
                // Other chunks, such as texture coordinates and materials, are skipped here, while
                // jPCT-AE's loader reads them.
                data.position(end);
                break;
            }
        }
        return objects.toArray(new Object3D[0]);
    }
}
