/*
 * Pause screen with a play button at the bottom right that returns to the in-game screen and
 * resumes sound. A "Paused" title is drawn above center.
 */
package tjm.tdg.gui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.IMAGE;
import tjm.tdg.TDG;

public class GuiScreenPause extends GuiScreen
{
	private GuiControlButtonCenter btnPlay;

	public GuiScreenPause(GameWorld gameWorld, FrameBuffer fb, int width, int height) 
	{
		super(gameWorld, fb, width, height);
		
		int controlId = 0;
		
		// Same rectangle as the in-game pause button, so tapping the same corner toggles back.
		btnPlay = new GuiControlButtonCenter( controlId++, this, this.width - 64, this.height - 64, 64, 64, "", IMAGE.PLAY);
		this.controls.add( btnPlay );
	}
	
    @Override
    public void onClick( GuiControl control )
    {
    	if ( control.id == btnPlay.id )
    	{
    		TDG.renderer.currentGui = TDG.renderer.guiInGame;
    		ResourceManager.resumeAllSound();
    	}
    }
    
    @Override
    public void draw()
    {
    	super.draw();

        drawStringCenter( fb, ResourceManager.FONT3, "Paused", width / 2, ( height / 2 ) - height / 8,  RGBColor.WHITE );
    }
}
