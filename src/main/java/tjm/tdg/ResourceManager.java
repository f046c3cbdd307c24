package tjm.tdg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.util.Log;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Loader;
import com.threed.jpct.Matrix;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.util.BitmapHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import raft.glfont.android.AGLFont;
import raft.glfont.android.TexturePack;

/**
 * Static class that keeps track of and provides access to various shared
 * resources.
 */
public class ResourceManager
{
    /** Global application context. */
    public static Context context;
    /** External storage directory and the image directory inside it. */
    public static final File LOCATION_SD_CARD = Environment.getExternalStorageDirectory();
    /**
     * Built from the external storage root, so it resolves to a directory named img directly under
     * it.
     */
    public static final File LOCATION_IMG = new File(LOCATION_SD_CARD, "/img");

    /** Audio Playback */
    private static AudioManager audioManager;
    private static SoundPool soundPool;
    /**
     * Stream ID of the looping background track; 0 means none is playing.
     */
    public static int lastSound = 0;

    /** Textures */
    public static final TextureManager texManager = TextureManager.getInstance();
    public static final TexturePack texturePack = new TexturePack();
    public static Random rand = new Random();

    /** Fonts. */
    public static AGLFont FONT1;
    public static AGLFont FONT2;
    public static AGLFont FONT3;

    /** An HashMap used to store named sounds as integers. */
    private static final Map<String, Integer> SOUNDS = new HashMap<String, Integer>();
    /** An HashMap used to store named models. */
    private static final Map<String, Object3D> MODELS = new HashMap<String, Object3D>();
    private static final Map<String, Integer> IMAGES = new HashMap<String, Integer>();

    /**
     * Initializes the ResourceManager.
     *
     * @param context The Context given by the owner activity.
     */
    public static void init(Context context)
    {
        ResourceManager.context = context;

        // Initialize audio devices
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Up to 20 sounds can play at once, all on the music stream, so the hardware volume keys
        // and the stream volume read in playSound govern them.
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        // SoundPool loads asynchronously; this listener only logs, and nothing waits for a load to
        // finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
                Log.i("LOG", "loaded sound: " + sampleId + "," + status);
            }
        });

        // Initialize directories
        if (LOCATION_SD_CARD.exists())
        {
            if (!LOCATION_IMG.exists() && !LOCATION_IMG.mkdirs())
                Log.i("LOG", "mkdirs() failed");
        }

        // One Paint is reused for all three fonts, so the bold typeface and anti-aliasing set here
        // carry over to FONT2 and FONT3; only the size changes.
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create((String)null, Typeface.BOLD));
        paint.setTextSize(16);
        FONT1 = new AGLFont(paint);

        paint.setAntiAlias(true);
        paint.setTextSize(20);
        FONT2 = new AGLFont(paint);

        paint.setAntiAlias(true);
        paint.setTextSize(32);
        FONT3 = new AGLFont(paint);
    }

    /**
     * Loads a model into memory, sets its texture, and stores it as a name.
     *
     * @param modelName The name of the model.
     * @param m A reference to the model.
     * @param texName The name of the texture that will be associated with or applied to the model.
     *
     * @deprecated Use {@link #loadModel(String, int, float, String) loadModel(String, int, float, String)}.
     */
    @Deprecated
    public static void loadModel(String modelName, Object3D m, String texName)
    {
        m.calcTextureWrapSpherical();
        m.setTexture(texName);
        m.strip();
        m.build();

        // Unlike the other loadModel, this stores the model without checking the name, so an
        // existing entry is replaced.
        MODELS.put(modelName, m);
    }

    /**
     * Loads a model into memory, sets its texture, and stores it as a name.
     *
     * @param modelName The name of the model.
     * @param modelID The resource ID of the raw 3DS model to load.
     * @param modelScale The scale to apply to the model during loading.
     * @param textureName The name of the texture that will be associated with or applied to the model.
     */
    public static void loadModel(String modelName, int modelID, float modelScale, String textureName)
    {
        // The first load under a name wins; later calls with the same name are ignored, even with
        // a different resource, scale or texture.
        if (!MODELS.containsKey(modelName))
        {
            Object3D[] temp = Loader.load3DS(context.getResources().openRawResource(modelID), modelScale);

            // Build the (possibly-multi-objects) model fixing rotation and position
            Object3D model = new Object3D(0);

            for (int i = 0; i < temp.length; i++)
            {
                Object3D subModel = temp[i];
                subModel.setCenter(SimpleVector.ORIGIN);
                // Rotates each part by -90 degrees about X.
                subModel.rotateX( (float)(-.5f * Math.PI) );
                // Bakes that rotation into the vertices, and the next line resets the rotation
                // matrix to identity, so copies start unrotated.
                subModel.rotateMesh();
                subModel.setRotationMatrix(new Matrix());

                // Parts are merged one by one into an initially empty object, and the result is
                // rebuilt after each merge.
                model = Object3D.mergeObjects(model, subModel);
                model.build();
            }

            model.setTexture(textureName);
            MODELS.put(modelName, model);
        }
    }

    /**
     * Returns a copy of a loaded model.
     *
     * @param modelName The name of the desired model.
     * @return A copy of the requested model, or null if none is loaded under that name.
     */
    public static Object3D getModelCopy(String modelName)
    {
        // Callers get a clone so they can position it independently; an unknown name yields null.
        return (MODELS.containsKey(modelName) ? MODELS.get(modelName).cloneObject() : null);
    }

    /**
     * Loads and stores a texture.
     *
     * @param textureName The name of the texture.
     * @param textureID An identifier for the texture as provided by R.java.
     * @param textureWidth The width in pixels the texture is rescaled to.
     * @param textureHeight The height in pixels the texture is rescaled to.
     */
    public static void loadTexture(String textureName, int textureID, int textureWidth, int textureHeight)
    {
        // TextureManager is a shared singleton, so a name already registered there is not reloaded
        // or replaced.
        if (!texManager.containsTexture(textureName))
        {
            Bitmap bm = BitmapHelper.convert(context.getResources().getDrawable(textureID));
            // The bitmap is rescaled to the given size before it becomes a texture.
            texManager.addTexture(textureName, new Texture(BitmapHelper.rescale(bm, textureWidth, textureHeight)));
        }
    }

    /**
     * Loads an image into the texture pack and stores it as a name.
     *
     * @param imageName The name of the image.
     * @param imageID An identifier for the image as provided by R.java.
     */
    public static void loadImage(String imageName, int imageID)
    {
        if (!IMAGES.containsKey(imageName))
        {
            Bitmap bm = BitmapHelper.convert(context.getResources().getDrawable(imageID));
            // The stored value is the texture pack's ID, which blitImage passes back to the pack.
            int id = texturePack.addImage(bm);
            IMAGES.put(imageName, id);
        }
    }

    /**
     * Must run after every loadImage call and before any blitImage.
     */
    public static void packImages()
    {
        texturePack.pack(true);
    }

    public static void blitImage(FrameBuffer buffer, String imageName, int x, int y, int w, int h)
    {
        // An unknown image name draws nothing.
        if (IMAGES.containsKey(imageName))
        {
            final int id = IMAGES.get(imageName);
            // Drawn fully opaque (255) at the given position and size.
            texturePack.blit(buffer, id, x, y, w, h, 255, false, null);
        }
    }

    public static void drawString(String s, int font, int x, int y, double red, double green, double blue)
    {
    }

    /**
     * Loads a sound into memory and stores it as a name.
     *
     * @param name A name given to the sound.
     * @param id An identifier for the sound as provided by R.java.
     */
    public static void loadSound(String name, int id)
    {
        // A name already present keeps its first sample ID.
        if (!SOUNDS.containsKey(name))
            SOUNDS.put(name, soundPool.load(context, id, 1));
    }

    /**
     * Plays a sound by name with a set multiplier to the global volume setting.
     *
     * @param name The name of the sound to be played.
     * @param modifier A volume modifier for the given sound.
     * @return An integer representing the audio stream. Can be used to stop the stream.
     */
    public static int playSound(String name, float modifier)
    {
        // Plays once (loop mode 0), scaled by the user's effect volume.
        return playSound(name, 0, modifier * Settings.volEffect);
    }

    /**
     * Loops a sound by name with a set multiplier to the global volume setting.
     *
     * @param name The name of the sound to loop.
     * @param lastID The integer representing the previous stream.
     * @param modifier A volume modifier for the given sound.
     * @return An integer representing the audio stream. Can be used to stop the stream.
     */
    public static int loopSound(String name, int lastID, float modifier)
    {
        // Stops the previous stream first, so repeated calls don't stack loops; 0 means there is
        // no previous stream.
        if (lastID != 0) { stopSound(lastID); }
        // Loop mode -1 repeats indefinitely; the volume is scaled by the user's background volume.
        return playSound(name, -1, modifier * Settings.volBackground);
    }

    private static int playSound(String name, int loopMode, float volumeModifier)
    {
        final float current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The float operands avoid integer division. Example: stream volume 5 of max 15 with
        // modifier 0.5 gives 5 / 15 * 0.5 ≈ 0.167, applied to both channels.
        float volume = current / max * volumeModifier;

        // Returns 0 for an unknown name, matching SoundPool's 0 for a failed play, so loopSound
        // skips stopping it.
        if (SOUNDS.containsKey(name))
            return soundPool.play(SOUNDS.get(name), volume, volume, 1, loopMode, 1);
        else
            return 0;
    }

    public static void stopSound(int streamID)
    {
        soundPool.stop(streamID);
    }

    public static void pauseAllSound()
    {
        // Pauses every active stream; resumeAllSound resumes the ones paused here.
        soundPool.autoPause();
    }

    public static void resumeAllSound()
    {
        soundPool.autoResume();
    }

    /**
     * Keys for SOUNDS; the string values only need to be unique.
     */
    public static final class SOUND
    {
        public static final String ATTACK01 = "snd_attack01";
        public static final String ATTACK02 = "snd_attack02";
        public static final String ATTACK03 = "snd_attack03";
        public static final String BACKGROUND = "snd_background";
    }

    /**
     * Keys registered with the shared TextureManager.
     */
    public static final class TEXTURE
    {
        public static final String BERSERKER = "tex_berserker";
        public static final String FLOOR = "tex_floor";
        public static final String KAMIKAZE = "tex_kamikaze";
        public static final String PROJ_ALLY = "tex_proj_ally";
        public static final String PROJ_ENEMY = "tex_proj_enemy";
        public static final String TACTICAL = "tex_tactical";
        public static final String TOWER_BASE = "tex_tower_base";
        public static final String TOWER_BASIC = "tex_tower_basic";
        public static final String TOWER_LONG_RANGE = "tex_tower_long_range";
        public static final String TOWER_SPLASH = "tex_tower_splash";
    }

    /**
     * Keys for MODELS.
     */
    public static final class MODEL
    {
        public static final String BERSERKER = "mod_berserker";
        public static final String FLOOR = "mod_floor";
        public static final String KAMIKAZE = "mod_kamikaze";
        public static final String PROJ_ALLY = "mod_proj_ally";
        public static final String PROJ_ENEMY = "mod_proj_enemy";
        public static final String TACTICAL = "mod_tactical";
        public static final String TOWER_BASE = "mod_tower_base";
        public static final String TOWER_BASIC = "mod_tower_basic";
        public static final String TOWER_LONG_RANGE = "mod_tower_long_range";
        public static final String TOWER_SPLASH = "mod_tower_splash";
    }

    /**
     * Keys for IMAGES in the texture pack.
     */
    public static final class IMAGE
    {
        public static final String BACKGROUND_MAIN = "img_bg_main";
        public static final String BUTTON = "img_button";
        public static final String PAUSE = "img_pause";
        public static final String PLAY = "img_play";
        public static final String TOWER01 = "img_tower01";
        public static final String TOWER02 = "img_tower02";
        public static final String TOWER03 = "img_tower03";
    }
}
