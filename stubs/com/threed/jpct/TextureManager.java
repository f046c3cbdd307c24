// Stand-in for jPCT-AE's TextureManager, which no registry serves: one shared instance that
// remembers the textures added by name.
package com.threed.jpct;

import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();

    private final Map<String, Texture> textures = new HashMap<String, Texture>();

    private TextureManager() {
    }

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public boolean containsTexture(String name) {
        return textures.containsKey(name);
    }

    public void addTexture(String name, Texture texture) {
        textures.put(name, texture);
    }
}
