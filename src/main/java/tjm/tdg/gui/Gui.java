/*
 * Base type for every screen and control. It supplies draw and click hooks that do nothing until
 * subclasses override them, plus static helpers that blit white-capable text through a font onto a
 * frame buffer.
 */
package tjm.tdg.gui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import raft.glfont.android.AGLFont;
import raft.glfont.android.Rectangle;

public class Gui 
{
	private final static Rectangle stringBounds = new Rectangle();
	
	public void draw()
	{}
	
	public boolean hasClickedInside( int rx, int ry ){ return false; }
	
	public void onClick( int rx, int ry )
	{}
	
	public void onClick( GuiControl control )
	{}
	
    public static void drawString( FrameBuffer fb, AGLFont font, String str, int x, int y, RGBColor col )
    {
    	font.blitString(fb, str, x, y, 255, col);
    }
    
    public static void drawStringCenter( FrameBuffer fb, AGLFont font, String str, int x, int y, RGBColor col )
    {
    	// The shared stringBounds is refilled on each call, so only its width from this call is
    	// used. A 100-pixel-wide string centered at x = 200 starts at 150.
    	font.getStringBounds( str, stringBounds );
    	font.blitString( fb, str, x - stringBounds.width / 2, y, 255, col );
    }
}
