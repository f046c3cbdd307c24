/*
 * Records the game's SoundPool use under Robolectric: each play, stop, autoPause and autoResume
 * adds a short text to the static calls list. Tests read that list after driving the game, and
 * reset empties it between tests.
 */
package tjm.tdg;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's SoundPool shadow, also noting each play (with its loop mode and volume), stop,
 * pause and resume that the game asks for.
 */
@Implements(SoundPool.class)
public class SoundLog extends ShadowSoundPool
{
    /**
     * Static, so every SoundPool in a test writes here, in call order.
     */
    static final List<String> calls = new ArrayList<String>();

    @Override
    @Implementation
    protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId)
    {
        // SoundPool takes loop -1 to mean repeat forever, so a looping play at left volume 0.5 is
        // noted as "loop 0.5" and any other play as "play 0.5". The right volume is not kept.
        calls.add((loop == -1 ? "loop " : "play ") + leftVolume);
        return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
    }

    @Implementation
    protected void stop(int streamID)
    {
        calls.add("stop " + streamID);
    }

    @Implementation
    protected void autoPause()
    {
        calls.add("autoPause");
    }

    @Implementation
    protected void autoResume()
    {
        calls.add("autoResume");
    }

    @Resetter
    public static void reset()
    {
        calls.clear();
    }
}
