/*
 * Game-over screen with one 128 by 64 button whose click makes the renderer's main screen current.
 * A large "Game over!" title is drawn above the button.
 */
package tjm.tdg.gui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.IMAGE;
import tjm.tdg.TDG;

public class GuiScreenGameOver extends GuiScreen
{
	private final GuiControlButtonCenter btnBackToMainScreen;
	
	public GuiScreenGameOver(GameWorld gameWorld, FrameBuffer fb, int width, int height) 
	{
		super(gameWorld, fb, width, height);
		
		int controlId = 0;
		
		// x = width/2 - 64 centers the 128-wide button; its top sits at mid height, e.g. spanning
		// 400 to 464 on an 800-high screen.
		btnBackToMainScreen = new GuiControlButtonCenter( controlId++, this, ( this.width / 2 ) - 128/2, this.height / 2, 128, 64, "Back to main", IMAGE.BUTTON );
		this.controls.add( btnBackToMainScreen );
	}

    @Override
    public void onClick( GuiControl control )
    {
    	if ( control.id == btnBackToMainScreen.id )
    		TDG.renderer.currentGui = TDG.renderer.guiMain;
    }
    
    @Override
    public void draw()
    {
    	super.draw();
    	
        // The title sits an eighth of the height above center: y = 300 on an 800-high screen.
        drawStringCenter( fb, ResourceManager.FONT3, "Game over!", width / 2, ( height / 2 ) - height / 8,  RGBColor.WHITE );
    }
}
