/*
 * A control that draws its background, then its text in white, centered horizontally on the
 * control and placed at its vertical midpoint.
 */
package tjm.tdg.gui;

import com.threed.jpct.RGBColor;

import tjm.tdg.ResourceManager;

public class GuiControlButtonCenter extends GuiControl 
{
	/**
	 * Not final, so changed text shows on the next draw.
	 */
	public String displayString;
	
	public GuiControlButtonCenter( int id, GuiScreen parent, int x, int y, int width, int height, String text, String background ) 
	{
		super( id, parent, x, y, width, height, background );
		
		displayString = text;
	}

	@Override
	public void draw()
	{
		super.draw();
		
		drawStringCenter( parent.fb, ResourceManager.FONT2, displayString, x + width / 2, y + height / 2, RGBColor.WHITE );
	}
}
