// Stand-in for the raft.glfont.android TexturePack, which no registry serves: only the members the
// game calls. It keeps the images added, each under its own id; blits draw nothing.
package raft.glfont.android;

import android.graphics.Bitmap;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import java.util.ArrayList;
import java.util.List;

public class TexturePack {
    private final List<Bitmap> images = new ArrayList<Bitmap>();

    /** Adds the image and gives its id. */
    public int addImage(Bitmap image) {
        images.add(image);
        return images.size() - 1;
    }

    public void pack(boolean compact) {
    }

    public void blit(FrameBuffer buffer, int id, int x, int y, int width, int height, int transparency, boolean additive, RGBColor color) {
    }
}
