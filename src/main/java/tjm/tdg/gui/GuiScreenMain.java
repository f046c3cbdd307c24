/*
 * Title screen with a full-screen background, a centered "New game" button and a large title.
 * Clicking the button has the renderer build a new world, then makes the in-game screen current.
 */
package tjm.tdg.gui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import tjm.tdg.GameWorld;
import tjm.tdg.Renderer;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.IMAGE;
import tjm.tdg.TDG;

public class GuiScreenMain extends GuiScreen
{
	private final GuiControlButtonCenter btnNewGame;

	public GuiScreenMain( GameWorld gameWorld, FrameBuffer fb, int width, int height ) 
	{
		super( gameWorld, fb, width, height );
		
		int controlId = 0;
		
		// Centered on both axes: the 128 by 64 button's top-left corner is at (width/2 - 64,
		// height/2 - 32).
		btnNewGame = new GuiControlButtonCenter( controlId++, this, ( this.width / 2 ) - 128/2, ( this.height / 2 ) - 64/2, 128, 64, "New game", IMAGE.BUTTON );
		this.controls.add( btnNewGame );
	}
	
    @Override
    public void onClick( GuiControl control )
    {
    	if ( control.id == btnNewGame.id )
    	{
    		final Renderer renderer = TDG.renderer;
    		
    		// The new world is created before the screen switch, so the in-game screen is only
    		// shown once it exists.
    		renderer.createNewWorld();
    		renderer.currentGui = renderer.guiInGame;
    	}
    }
    
    @Override
    public void draw()
    {
    	// Blitted before super.draw; otherwise it would cover the button and the FPS readout.
    	ResourceManager.blitImage( fb, IMAGE.BACKGROUND_MAIN, 0, 0, width, height );
    	
    	super.draw();
    	
        drawStringCenter( fb, ResourceManager.FONT3, "Treed", width / 2, ( height / 2 ) - height / 8,  RGBColor.WHITE );
    }
    
}
