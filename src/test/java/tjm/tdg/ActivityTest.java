/*
 * Drives TDG's options menu and lifecycle through GameHost and checks the visible results: the
 * file that Screenshot writes, the SoundPool calls recorded by the SoundLog shadow, and whether
 * the activity finishes.
 */
package tjm.tdg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The options menu's Screenshot and Exit, and leaving the activity and coming back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class ActivityTest
{
    @Test
    public void screenshotSavesTheNextFrameAsPng() throws Exception
    {
        TDG activity = GameHost.start().get();
        File dir = ResourceManager.LOCATION_IMG;
        // The names already in the image folder are kept, so a file left by an earlier test cannot
        // pass the check.
        List<String> before = Arrays.asList(dir.list());

        assertTrue(GameHost.menu(activity, R.id.menu_screenshot));
        // Picking the item does not write the file by itself; the PNG appears once the following
        // frame is drawn.
        GameHost.frameAfter(0);

        // Only a new file named tdg-, then digits, then .png counts, and exactly one must appear.
        String[] names = dir.list((d, name) -> name.matches("tdg-\\d+\\.png") && !before.contains(name));
        assertEquals(1, names.length);
        BufferedImage image = ImageIO.read(new File(dir, names[0]));
        assertEquals(GameHost.WIDTH, image.getWidth());
        assertEquals(GameHost.HEIGHT, image.getHeight());
        // The frame is cleared to the renderer's background colour (50, 50, 100).
        assertEquals(0xFF323264, image.getRGB(0, 0));
        assertEquals(0xFF323264, image.getRGB(GameHost.WIDTH - 1, GameHost.HEIGHT - 1));
    }

    @Test
    public void exitStopsTheBackgroundTrackAndFinishes()
    {
        TDG activity = GameHost.start().get();

        GameHost.menu(activity, R.id.menu_exit);

        // SoundLog records each call as text, so stopping the looping track appears as "stop"
        // followed by its id.
        assertTrue(SoundLog.calls.contains("stop " + ResourceManager.lastSound));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingPausesAllSoundAndComingBackResumesIt()
    {
        ActivityController<TDG> controller = GameHost.start();
        // Cleared after start so the launch's loop call is left out of the comparison.
        SoundLog.calls.clear();

        controller.pause();
        controller.resume();

        assertArrayEquals(new String[] {"autoPause", "autoResume"}, SoundLog.calls.toArray());
    }
}
