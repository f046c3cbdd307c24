/*
 * Follows the Settings item from TDG's menu into SettingsActivity, checks each slider's starting
 * range and value, then moves each slider and checks the volume it sets, reading the sound calls
 * from the SoundLog shadow.
 */
package tjm.tdg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Settings menu item and the three volume sliders. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class SettingsActivityTest
{
    @Test
    public void settingsItemOpensSlidersThatSetTheThreeVolumes()
    {
        TDG game = GameHost.start().get();
        assertTrue(GameHost.menu(game, R.id.menu_settings));
        // Robolectric records the started intent instead of launching it, so the test builds
        // SettingsActivity from that intent itself.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        AudioManager audio = settings.getSystemService(AudioManager.class);
        SeekBar master = settings.findViewById(R.id.seekBarMaster);
        SeekBar background = settings.findViewById(R.id.seekBarBackground);
        SeekBar effect = settings.findViewById(R.id.seekBarEffect);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), master.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), master.getProgress());
        // The background slider shows the stored fraction scaled to its max and rounded.
        assertEquals(Math.round(Settings.volBackground * background.getMax()), background.getProgress());

        master.setProgress(2);
        // The master slider writes the music stream volume directly.
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The background track restarts at its new volume.
        SoundLog.calls.clear();
        // The id of the track playing now, which the slider move must stop.
        int track = ResourceManager.lastSound;
        // Half of max 100 is 50, stored as 0.5.
        background.setProgress(background.getMax() / 2);
        assertEquals(0.5f, Settings.volBackground, 1e-6);
        // Expected loop volume: the master fraction 2 / max, times loopSound's 0.5, times
        // volBackground.
        float volume = 2f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * .5f * Settings.volBackground;
        // The old track stops before the new one loops, as calls 0 and 1.
        assertEquals("stop " + track, SoundLog.calls.get(0));
        assertEquals("loop " + volume, SoundLog.calls.get(1));

        // The next effect plays at the new effect volume.
        effect.setProgress(effect.getMax() / 4);
        assertEquals(0.25f, Settings.volEffect, 1e-6);
        ResourceManager.playSound(ResourceManager.SOUND.ATTACK01, 1f);
        // Call 2 is this play, so moving the effect slider made no sound call of its own; the
        // volume is the master fraction times 1 times volEffect.
        assertEquals("play " + 2f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * Settings.volEffect,
                SoundLog.calls.get(2));
    }
}
