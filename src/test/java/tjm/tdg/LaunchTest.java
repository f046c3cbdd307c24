/*
 * Builds TDG once and checks that onCreate loaded every model, texture, image and sound listed in
 * ResourceManager's key classes, set up the window and the volume stream, and started the looping
 * background track.
 */
package tjm.tdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioManager;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launch, alone in its class so that nothing was loaded before this onCreate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class LaunchTest
{
    @Test
    public void launchLoadsEverythingItNamesAndLoopsTheBackgroundTrack() throws Exception
    {
        // setup takes the activity through create, start and resume.
        TDG activity = Robolectric.buildActivity(TDG.class).setup().get();

        assertNotNull(TDG.renderer);
        assertNotNull(ResourceManager.FONT3);
        assertTrue(ResourceManager.LOCATION_IMG.isDirectory());
        // Each public field of the key class holds a key string, read with get(null) because the
        // fields are static.
        for (Field key : ResourceManager.MODEL.class.getFields())
            assertNotNull(key.getName(), ResourceManager.getModelCopy((String) key.get(null)));
        for (Field key : ResourceManager.TEXTURE.class.getFields())
            assertTrue(key.getName(), ResourceManager.texManager.containsTexture((String) key.get(null)));
        // Images and sounds are counted in ResourceManager's private maps, one entry per key.
        assertEquals(ResourceManager.IMAGE.class.getFields().length, loaded("IMAGES").size());
        assertEquals(ResourceManager.SOUND.class.getFields().length, loaded("SOUNDS").size());

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Volume keys then change the music stream, which is the stream the master slider sets.
        assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
        // The first recorded sound call is a loop; its volume follows the space.
        assertEquals("loop", SoundLog.calls.get(0).split(" ")[0]);
        assertTrue(ResourceManager.lastSound != 0);
    }

    private static Map<?, ?> loaded(String name) throws ReflectiveOperationException
    {
        Field field = ResourceManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }
}
