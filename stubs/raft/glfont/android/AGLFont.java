// Stand-in for the raft.glfont.android font helper, which no registry serves: only the members
// the game calls. It measures text with a copy of the Paint it is made with; blits draw nothing.
package raft.glfont.android;

import android.graphics.Paint;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

public class AGLFont {
    private final Paint paint;

    public AGLFont(Paint paint) {
        // A copy, since the caller goes on to change its Paint for the next font.
        this.paint = new Paint(paint);
    }

    public void blitString(FrameBuffer buffer, String text, int x, int y, int transparency, RGBColor color) {
    }

    public void getStringBounds(String text, Rectangle bounds) {
        bounds.width = (int) Math.ceil(paint.measureText(text));
    }
}
