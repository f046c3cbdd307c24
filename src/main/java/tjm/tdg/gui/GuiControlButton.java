/*
 * A control that draws its background, then its text in white, 4 pixels in from the left edge and
 * 4 above the bottom edge.
 */
package tjm.tdg.gui;

import com.threed.jpct.RGBColor;

import tjm.tdg.ResourceManager;

public class GuiControlButton extends GuiControl 
{
	/**
	 * Not final, so changed text shows on the next draw.
	 */
	public String displayString;
	
	public GuiControlButton( int id, GuiScreen parent, int x, int y, int width, int height, String text, String background ) 
	{
		super( id, parent, x, y, width, height, background );
		
		displayString = text;
	}

	@Override
	public void draw()
	{
		super.draw();
		
		drawString( parent.fb, ResourceManager.FONT1, displayString, x + 4, y + height - 4, RGBColor.WHITE );
	}
}
