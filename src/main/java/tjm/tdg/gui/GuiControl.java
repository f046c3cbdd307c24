/*
 * A clickable rectangle on a screen, with bounds fixed at construction. It hit-tests clicks
 * against those bounds and draws its background image onto the parent screen's frame buffer.
 */
package tjm.tdg.gui;

import tjm.tdg.ResourceManager;

public class GuiControl extends Gui 
{
	public final int id;
	public final int x;
	public final int y;
	public final int width;
	public final int height;
	public final String background; 
	
	protected final GuiScreen parent;

	public GuiControl( int id, GuiScreen parent, int x, int y, int width, int height, String background ) 
	{
		this.id = id;
		this.parent = parent;
		this.x = x;
		this.y = y; 
		this.width = width;
		this.height = height;
		this.background = background; 
	}

	@Override
	public boolean hasClickedInside( int rx, int ry ) 
	{
		// Edges are inclusive, so a 64-wide control at x = 10 accepts rx from 10 to 74.
		return ( rx >= x ) && ( rx <= x + width ) && ( ry >= y ) && ( ry <= y + height ); 
	}
	
	@Override
	public void draw()
	{
		super.draw();
		
		// An empty background name skips the blit entirely.
		if ( background.length() > 0 )
			ResourceManager.blitImage( parent.fb, background, x, y, width, height ); 
	}
}
