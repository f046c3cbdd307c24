/*
 * Sets up the game's main screen: a GL surface view driven by a shared renderer, then registers
 * every texture, sound, model and image with ResourceManager, packs the images and starts the
 * looping background track. Lifecycle callbacks pause and resume the GL thread and all sounds
 * together, the menu opens settings, flags a screenshot or stops the track and finishes, and every
 * touch is passed to the renderer.
 */
package tjm.tdg;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.threed.jpct.Primitives;

import tjm.tdg.ResourceManager.IMAGE;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.ResourceManager.SOUND;
import tjm.tdg.ResourceManager.TEXTURE;

/**
 * 'TDG' Main activity class for the project.
 */
public class TDG extends Activity
{
    /**
     * The GL renderer. Static so it is kept across activity re-creation.
     */
    public static Renderer renderer = null;

    private GLSurfaceView mGLView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Any exception during setup is printed and swallowed, so the activity stays open with
        // whatever steps finished before it.
        try{

        mGLView = new GLSurfaceView(getApplication());

        // Declare the renderer.
        mGLView.setEGLContextClientVersion(2);

        // Only the first creation builds a renderer; a re-created activity attaches the same
        // instance to its new view.
        if (renderer == null)
            renderer = new Renderer();

        mGLView.setRenderer(renderer);

        // Set the main content view to our GL view
        setContentView(mGLView);

        // Must run before the loads below, since they read the context and the SoundPool that init
        // sets; each loader skips names already registered, so a re-created activity does not load
        // them again.
        ResourceManager.init(this);

        // Register resources
        ResourceManager.loadTexture(TEXTURE.BERSERKER,    R.raw.mob01_skin,              16,  16);
        ResourceManager.loadTexture(TEXTURE.KAMIKAZE,     R.raw.mob02_skin,              16,  16);
        ResourceManager.loadTexture(TEXTURE.TACTICAL,     R.raw.texture05,               16,  16);
        ResourceManager.loadTexture(TEXTURE.PROJ_ALLY,    R.raw.projectile_skin_ally,    16,  16);
        ResourceManager.loadTexture(TEXTURE.PROJ_ENEMY,   R.raw.projectile_skin_enemy,   16,  16);
        ResourceManager.loadTexture(TEXTURE.TOWER_BASE,   R.raw.tower_base_skin,        128, 128);
        ResourceManager.loadTexture(TEXTURE.TOWER_BASIC,  R.raw.tower01_skin,           128, 128);
        ResourceManager.loadTexture(TEXTURE.TOWER_LONG_RANGE, R.raw.tower02_skin,       128, 128);
        ResourceManager.loadTexture(TEXTURE.TOWER_SPLASH, R.raw.texture04,              128, 128);
        ResourceManager.loadTexture(TEXTURE.FLOOR,        R.raw.floor_skin,             128, 128);
        ResourceManager.loadSound(SOUND.ATTACK01,  R.raw.attack01);
        ResourceManager.loadSound(SOUND.ATTACK02,  R.raw.attack02);
        ResourceManager.loadSound(SOUND.ATTACK03,  R.raw.attack03);
        ResourceManager.loadSound(SOUND.BACKGROUND, R.raw.background05);
        // The 3DS models are scaled while loading and refer to textures by the names registered
        // just above.
        ResourceManager.loadModel(MODEL.BERSERKER, R.raw.mob01_model,           1/32.0f, TEXTURE.BERSERKER);
        ResourceManager.loadModel(MODEL.KAMIKAZE,  R.raw.mob02_model,           1/32.0f, TEXTURE.KAMIKAZE);
        ResourceManager.loadModel(MODEL.TACTICAL,  R.raw.mob03_model,           1/32.0f, TEXTURE.TACTICAL);
        // The projectiles use the older overload with a built sphere of radius .15 and spherical
        // texture wrapping instead of a 3DS resource.
        ResourceManager.loadModel(MODEL.PROJ_ALLY, Primitives.getSphere(.15f),       TEXTURE.PROJ_ALLY);
        ResourceManager.loadModel(MODEL.PROJ_ENEMY, Primitives.getSphere(.15f),      TEXTURE.PROJ_ENEMY);
        ResourceManager.loadModel(MODEL.TOWER_BASE, R.raw.tower_base_model,    1/16.0f, TEXTURE.TOWER_BASE);
        ResourceManager.loadModel(MODEL.TOWER_BASIC, R.raw.tower01_model,      1/32.0f, TEXTURE.TOWER_BASIC);
        ResourceManager.loadModel(MODEL.TOWER_LONG_RANGE, R.raw.tower02_model, 1/32.0f, TEXTURE.TOWER_LONG_RANGE);
        ResourceManager.loadModel(MODEL.TOWER_SPLASH, R.raw.tower03_model,     1/32.0f, TEXTURE.TOWER_SPLASH);
        ResourceManager.loadModel(MODEL.FLOOR,     R.raw.floor_3ds,                 1.0f, TEXTURE.FLOOR);
        ResourceManager.loadImage(IMAGE.TOWER01, R.raw.tower01);
        ResourceManager.loadImage(IMAGE.TOWER02, R.raw.tower02);
        ResourceManager.loadImage(IMAGE.TOWER03, R.raw.tower03);
        ResourceManager.loadImage(IMAGE.PLAY, R.raw.play);
        ResourceManager.loadImage(IMAGE.PAUSE, R.raw.pause);
        ResourceManager.loadImage(IMAGE.BUTTON, R.raw.button);
        ResourceManager.loadImage(IMAGE.BACKGROUND_MAIN, R.raw.background_main);
        // Runs after all loadImage calls so the packed images are the ones blitImage draws by
        // name.
        ResourceManager.packImages();

        // Apply some settings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Volume keys then change STREAM_MUSIC, the stream SoundPool plays on and whose level
        // playSound scales by.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Start the background soundtrack.
        ResourceManager.lastSound = ResourceManager.loopSound(SOUND.BACKGROUND, ResourceManager.lastSound, .5f);

        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.activity_tdg, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;

        switch(item.getItemId())
        {
            case R.id.menu_settings:
                Intent launchNewIntent = new Intent(this, SettingsActivity.class);
                // The settings screen opens with request code 0.
                startActivityForResult(launchNewIntent, 0);
                break;
            case R.id.menu_screenshot:
                // Only sets a flag; the renderer acts on it.
                renderer.takeScreen = true;
                break;
            case R.id.menu_exit:
                // Stop the background soundtrack
                ResourceManager.stopSound(ResourceManager.lastSound);

                // Close down
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Paused here and resumed in onResume, so sound and the GL render thread stop while the
        // activity is not in the foreground.
        mGLView.onPause();
        ResourceManager.pauseAllSound();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mGLView.onResume();
        ResourceManager.resumeAllSound();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent me)
    {
        // Every touch goes to the renderer and is reported as handled.
        renderer.onTouchEvent(me);

        return true;
    }
}
