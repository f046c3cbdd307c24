/*
 * In-game HUD: three tower buttons along the bottom center, a pause button at the bottom right,
 * coin and casualty counts at the bottom left and the world status at the top. When the coins
 * cover its cost, a tower button puts the shared game world into placement mode with a fresh copy
 * of that tower's model, which is added to the 3D world. The pause button switches to the pause
 * screen and pauses all sound.
 */
package tjm.tdg.gui;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.IMAGE;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.Settings;
import tjm.tdg.TDG;
import tjm.tdg.entities.EntityType;

public class GuiScreenInGame extends GuiScreen
{
	private final GuiControlButton btnTower1;
	private final GuiControlButton btnTower2;
	private final GuiControlButton btnTower3;
	private final GuiControlButtonCenter btnPause;

	public GuiScreenInGame(GameWorld gameWorld, FrameBuffer fb, int width, int height) 
	{
		super(gameWorld, fb, width, height);
		
		int controlId = 0;
		
		// Buttons are 64 wide. On an 800-wide screen the towers start at 304, 384 and 464, leaving
		// 16-pixel gaps between them.
		btnTower1 = new GuiControlButton( controlId++, this, ( this.width / 2) - 64 - 32, this.height - 64, 64, 64, "@3", IMAGE.TOWER01 );
		this.controls.add( btnTower1 );
		
		btnTower2 = new GuiControlButton( controlId++, this, ( this.width / 2 ) - 16 , this.height - 64, 64, 64, "@5", IMAGE.TOWER02 );
		this.controls.add( btnTower2 );
		
		btnTower3 = new GuiControlButton( controlId++, this, ( this.width / 2 ) + 64, this.height - 64, 64, 64, "@7", IMAGE.TOWER03 );
		this.controls.add( btnTower3 );
		
		// Placed flush with the bottom-right corner, with no text, so only its image shows.
		btnPause = new GuiControlButtonCenter( controlId++, this, ( this.width ) - 64, this.height - 64, 64, 64, "", IMAGE.PAUSE );
		this.controls.add( btnPause );
	}
	
    @Override
    public void onClick( GuiControl control )
    {
    	// The preview of a placement already in progress, if any.
    	Object3D previous = gameWorld.placingTowerModel;
    	
    	// The coin checks sit inside the conditions, so a tower click without enough coins falls
    	// through the else chain and changes nothing. Coins are not deducted in this method.
    	if ( control.id == btnTower1.id && gameWorld.coins >= Settings.TOWER_COST_BASIC )
    	{
    		gameWorld.touchAction = 1;
    		gameWorld.placingTower = true;
    		gameWorld.placingTowerModel = ResourceManager.getModelCopy( MODEL.TOWER_BASIC );
    		gameWorld.placingTowerType = EntityType.TOWER_BASIC;
    	}
    	else if ( control.id == btnTower2.id && gameWorld.coins >= Settings.TOWER_COST_LONG_RANGE )
    	{
    		gameWorld.touchAction = 1;
    		gameWorld.placingTower = true;
    		gameWorld.placingTowerModel = ResourceManager.getModelCopy( MODEL.TOWER_LONG_RANGE );
    		gameWorld.placingTowerType = EntityType.TOWER_LONG_RANGE;
    	}
    	else if ( control.id == btnTower3.id && gameWorld.coins >= Settings.TOWER_COST_SPLASH )
    	{
    		gameWorld.touchAction = 1;
    		gameWorld.placingTower = true;
    		gameWorld.placingTowerModel = ResourceManager.getModelCopy( MODEL.TOWER_SPLASH );
    		gameWorld.placingTowerType = EntityType.TOWER_SPLASH;
    	}
    	else if ( control.id == btnPause.id )
    	{
    		// Pause leaves placement state alone, so the model comparison below sees no change and
    		// the world is untouched.
    		TDG.renderer.currentGui = TDG.renderer.guiPause;
    		ResourceManager.pauseAllSound();
    	}
    		
    	// Only a preview that a tower button made in this call is added; one it replaces leaves
    	// the world.
    	if ( gameWorld.placingTower && gameWorld.placingTowerModel != previous )
    	{
    		// Clicking a tower button again also builds a new copy, so any old preview is removed
    		// before the new one is added.
    		if ( previous != null )
    			gameWorld.renderer.world.removeObject( previous );
    		gameWorld.renderer.world.addObject( gameWorld.placingTowerModel );
    		// Shifts the freshly added preview 100 units along negative x from its copied
    		// position.
    		gameWorld.placingTowerModel.translate( -100.0f, 0.0f, 0.0f );
    	}
    }

    @Override
    public void draw()
    {
    	super.draw();
    	
        // The three counters stack upward from the bottom, 16 pixels apart; on a 480-high screen
        // their y values are 438, 454 and 470.
        drawString( fb, ResourceManager.FONT1, "Coins: @" + gameWorld.coins, 10, height - 10 - 16 - 16, RGBColor.WHITE);
        drawString( fb, ResourceManager.FONT1, "Units killed: " + gameWorld.deadEnemy, 10, height - 10 - 16, RGBColor.WHITE );
        drawString( fb, ResourceManager.FONT1, "Units lost: " + gameWorld.deadAlly, 10, height - 10 , RGBColor.WHITE );
        
        // The status text is centered across the top, at y = 16.
        drawStringCenter( fb, ResourceManager.FONT1, gameWorld.status(), this.width / 2, 16, RGBColor.WHITE );
    }
}
