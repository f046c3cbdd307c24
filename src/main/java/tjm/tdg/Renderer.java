package tjm.tdg;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.threed.jpct.Camera;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.Object3D;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.MemoryHelper;

import java.io.File;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.algorithms.PNG;
import tjm.tdg.gui.GuiScreen;
import tjm.tdg.gui.GuiScreenGameOver;
import tjm.tdg.gui.GuiScreenInGame;
import tjm.tdg.gui.GuiScreenMain;
import tjm.tdg.gui.GuiScreenPause;

public class Renderer implements GLSurfaceView.Renderer {
	public static int fps = 0;

	private final Ticker ticker = new Ticker(Settings.TICK_TIME);

	public GameWorld gameWorld = null;
	
	// jPCT Related.
	public World world;
	protected Light sun;
	public boolean takeScreen = false;
	private final RGBColor back = new RGBColor(50, 50, 100);
	protected FrameBuffer fb = null;
	protected int width = 0;
	protected int height = 0;
	
	// GUI Related.
	public GuiScreen guiMain, guiInGame, guiPause, guiGameOver;
	public GuiScreen currentGui = null;
	
	// FPS Related.
	private long lastTime = 0L;
	private int fpsCounter = 0;
	
	public void createNewWorld() {
		// Create a new game. Game logic.
		gameWorld = new GameWorld(this, Settings.LEVEL_WIDTH, Settings.LEVEL_HEIGHT);
		
		// Create Gui Objects.
		createGui();
		
		// Create a new jPCT world.
		world = new World();
		world.setAmbientLight(75, 75, 75);
		
		// Create a new floor that spans a 25x19 grid.
		Object3D floor = ResourceManager.getModelCopy(MODEL.FLOOR);
		// The floor is centred on the same point the camera looks at.
		floor.translate(Settings.CAM_OFFSET_X, 0.0f, Settings.CAM_OFFSET_Z);
		this.world.addObject(floor);
		
		// Create a light for the stage.
		sun = new Light(world);
		sun.setIntensity(250.0f, 250.0f, 250.0f);
		sun.setPosition(new SimpleVector(0, -50, 0));
		
		// Rotate Camera.
		world.getCamera().rotateCameraZ((float) Math.PI / 2);
		
		// Move Camera.
		this.setCameraPosition(Settings.CAM_OFFSET_X, Settings.CAM_OFFSET_Y, -2.0f);
	}

	public void createGui() {
		guiMain = new GuiScreenMain(this.gameWorld, this.fb, this.width, this.height); // Always Create Main Screen First.
		
		guiInGame = new GuiScreenInGame(this.gameWorld, this.fb, this.width, this.height);
		guiPause = new GuiScreenPause(this.gameWorld, this.fb, this.width, this.height);
		guiGameOver = new GuiScreenGameOver(this.gameWorld, this.fb, this.width, this.height);
	}

	public void setCameraPosition(float x, float y, float z) {
		// Move the camera to the position vector and point it to where the
		// object is.
		Camera cam = this.world.getCamera();
		cam.setPosition(x, y, z);
		cam.lookAt(new SimpleVector(Settings.CAM_OFFSET_X, 0.0f, Settings.CAM_OFFSET_Z)); // TODO: Map Specific.
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		createNewWorld();
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
		try {
			if (fb != null) {
				fb.dispose();
			}

			fb = new FrameBuffer(w, h);
			width = w;
			height = h;
			
			// The GUI screens are built with the framebuffer and size, and the old framebuffer was
			// just disposed, so they must be rebuilt.
			this.createGui();

			MemoryHelper.compact();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onDrawFrame(GL10 gl) {
		try {
			// Calculate FPS.
			fpsCounter++;
			long nowTime = Ticker.getTime();
			if (nowTime - lastTime > 1000L) {
				// Frames are averaged over the real elapsed time, e.g. 61 frames in 1220 ms gives
				// 50.
				fps = (int) (fpsCounter / ((nowTime - lastTime) / 1000.0));
				lastTime = nowTime;
				fpsCounter = 0;
			}
			
			int ticks = ticker.getTicks();
			
			fb.clear(back);
			
			if (currentGui == null) {
				currentGui = guiMain;
			}
			
			// GUI Rendering.
			if (currentGui == guiInGame && this.gameWorld.isGameOver()) { // Check if the game is over...
				currentGui = guiGameOver;
			}
			if (currentGui == guiInGame || currentGui == guiPause || currentGui == guiGameOver) { // Do some updates
				if (currentGui == guiInGame && ticks > 0) {
					try {
						// An exception in game logic is logged and the frame is still drawn.
						gameWorld.update(ticks);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				world.renderScene(fb);
				world.draw(fb);
				currentGui.draw();
			} else if (currentGui != null) {
				currentGui.draw();
			}
			
			fb.display();
			
			// Take Screen.
			if (takeScreen) {
				takeScreen = false;
				saveScreen();
				// The ticks are read and thrown away so that time spent writing the file is not
				// passed to the next update.
				ticker.getTicks();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onTouchEvent(MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_DOWN) {
			// A press goes to the current screen, once the first frame has set one. Moves and
			// releases reach the world only while in game.
			if (currentGui != null)
				currentGui.onClick((int)me.getX(), (int)me.getY());
		} else if (currentGui instanceof GuiScreenInGame) { // Edit Tower.
			gameWorld.onTouchEvent(me);
		}
	}
	
	/* Helper Methods for Renderer */
	private void saveScreen() {
		try {
			File fileLocation = new File(ResourceManager.LOCATION_IMG, "/tdg-" + Ticker.getTime() + ".png");
			if (fileLocation.exists() || fileLocation.createNewFile()) {
				int[] tmpPixels = fb.getPixels();
				byte[] data = new byte[tmpPixels.length * 4];
				for (int i = 0; i < tmpPixels.length; ++i) {
					// Each int pixel is split into four bytes, lowest byte first, e.g. 0x11223344
					// becomes 44 33 22 11.
					data[4 * i + 0] = (byte) ((tmpPixels[i] & 0x000000FF) >>> 0);
					data[4 * i + 1] = (byte) ((tmpPixels[i] & 0x0000FF00) >>> 8);
					data[4 * i + 2] = (byte) ((tmpPixels[i] & 0x00FF0000) >>> 16);
					data[4 * i + 3] = (byte) ((tmpPixels[i] & 0xFF000000) >>> 24);
				}
				PNG.write(fileLocation, data, 0, fb.getWidth(), fb.getHeight(), 4);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
