/*
 * A full screen that owns a list of controls. draw paints each control in list order, so later
 * ones cover earlier ones, then adds an FPS readout at the top left. onClick with coordinates
 * finds each control containing the point and passes it to onClick with a control, which
 * subclasses override to act on it.
 */
package tjm.tdg.gui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.RGBColor;

import java.util.ArrayList;
import java.util.List;

import tjm.tdg.GameWorld;
import tjm.tdg.Renderer;
import tjm.tdg.ResourceManager;

public class GuiScreen extends Gui
{
    public final List<GuiControl> controls = new ArrayList<GuiControl>();
	public final int width;
	public final int height;

	protected final GameWorld gameWorld;
	protected final FrameBuffer fb;
	
	public GuiScreen( GameWorld world, FrameBuffer fb, int width, int height )
	{
		this.gameWorld = world;
		this.fb = fb;
		this.width = width;
		this.height = height;
	}
	
    @Override
    public void draw()
    {
    	super.draw();

    	for ( int i = 0; i < controls.size(); ++i )
    		controls.get( i ).draw();

        drawString( this.fb, ResourceManager.FONT1, "FPS: " + Renderer.fps, 10, 16, RGBColor.WHITE );
    }
    
    @Override
    public void onClick( int rx, int ry )
    {
    	// Every control that contains the point is dispatched, not only the topmost, so
    	// overlapping controls each get the click.
    	for ( int i = 0; i < controls.size(); ++i )
    	{
    		GuiControl control = controls.get( i );
    		
    		if( control.hasClickedInside( rx, ry ) )
    			onClick( control );
    	}
    }
}
