/*
 * Shows three sliders and passes each move straight on: the master slider sets the music stream's
 * volume through AudioManager, and the background and effect sliders store a fraction from 0 to 1
 * in Settings. onCreate loads the current values into the sliders before it starts listening, so
 * opening the screen changes nothing. After that, every progress change goes to onProgressChanged,
 * whether it comes from a touch or from setProgress.
 */
package tjm.tdg;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;

import tjm.tdg.ResourceManager.SOUND;

/**
 * Settings screen opened from the main activity's menu: sliders for the master (music stream),
 * background and effect volumes.
 */
public class SettingsActivity extends Activity implements SeekBar.OnSeekBarChangeListener
{
    /** Steps of the background and effect sliders, which span 0 to 1. */
    private static final int STEPS = 100;

    /**
     * Set in onCreate before any listener is attached, so onProgressChanged always finds it
     * assigned.
     */
    private AudioManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Each slider starts at the current value.
        initSeekBar(R.id.seekBarMaster, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Settings keeps floats from 0 to 1 and the sliders use ints from 0 to 100; for example,
        // volBackground 0.5 becomes Math.round(50.0f) = 50.
        initSeekBar(R.id.seekBarBackground, STEPS, Math.round(Settings.volBackground * STEPS));
        initSeekBar(R.id.seekBarEffect, STEPS, Math.round(Settings.volEffect * STEPS));
    }

    private void initSeekBar(int id, int max, int progress)
    {
        SeekBar seekBar = (SeekBar) findViewById(id);
        // Max is set first because SeekBar clamps progress to its current max. The listener is
        // attached last so these starting values do not fire onProgressChanged, which would
        // restart the background track.
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // fromUser is ignored, so a setProgress call from code changes the volumes exactly as a
        // touch does.
        switch (seekBar.getId())
        {
            case R.id.seekBarMaster:
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                break;
            case R.id.seekBarBackground:
                // The float cast avoids integer division: progress 37 gives 0.37f, not 0. The id
                // returned below replaces lastSound, so the next change stops the new track rather
                // than the old one.
                Settings.volBackground = (float) progress / STEPS;
                // Restarts the playing background track so the new volume is heard.
                ResourceManager.lastSound = ResourceManager.loopSound(SOUND.BACKGROUND, ResourceManager.lastSound, .5f);
                break;
            case R.id.seekBarEffect:
                // Used by the next effect that plays.
                Settings.volEffect = (float) progress / STEPS;
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
