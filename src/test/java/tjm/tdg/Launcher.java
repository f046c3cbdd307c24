/*
 * Runs the game interactively as a single Robolectric test. A reader thread turns standard input
 * into a queue of lines, and the test's loop either draws a frame when no line is waiting or
 * applies one command and then prints a report. A non-null settings means SettingsActivity is
 * showing; while it is, touch and menu commands are rejected and the loop blocks for input instead
 * of drawing frames. The loop ends on quit, at the end of input, or when TDG finishes, as after
 * menu exit.
 */
package tjm.tdg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game under Robolectric, which stands in for Android, and plays only the host's
 * part (GameHost): it creates and resumes TDG, calls the renderer's surface callbacks for an
 * 800x480 screen, draws a frame every Settings.TICK_TIME ms and takes a command a line on
 * standard input:
 * <pre>
 *   down X Y, move X Y, up X Y       a touch, sent through the activity
 *   menu settings|screenshot|exit    that item of the activity's options menu
 *   slider master|background|effect N  while SettingsActivity shows: sets that slider to N
 *   back                             finishes SettingsActivity and resumes TDG
 *   quit                             ends the run, as does the end of input
 * </pre>
 * When TDG starts SettingsActivity, TDG is paused and no frames are drawn until back. After each
 * command it prints the screen shown, the game's counters (or the sliders and volumes) and the
 * SoundPool calls made since the last report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class Launcher
{
    /**
     * JUnitCore is used so that RobolectricTestRunner sets up the Android environment; the exit
     * status is 0 only if run succeeded.
     */
    public static void main(String[] args)
    {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException
    {
        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        // Reading runs on its own thread so the loop can keep drawing frames while it waits for
        // input.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; )
                    lines.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Added at the end of input or after a read error, so the loop always receives a quit.
            lines.add("quit");
        });
        // A daemon thread still blocked in readLine does not keep the JVM from exiting.
        reader.setDaemon(true);
        reader.start();

        ActivityController<TDG> game = GameHost.start();
        TDG activity = game.get();
        ActivityController<SettingsActivity> settings = null;
        System.out.println("Started: down|move|up X Y, menu settings|screenshot|exit, "
                + "slider master|background|effect N, back, quit");
        report(activity, null);
        while (!activity.isFinishing()) {
            // poll returns null at once when nothing is waiting; take blocks, because no frames
            // are drawn behind SettingsActivity.
            String line = settings == null ? lines.poll() : lines.take();
            if (line == null) {
                GameHost.frameAfter(Settings.TICK_TIME);
                continue;
            }
            // A blank line splits into one empty word and falls through to Unknown command.
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("quit"))
                break;
            if (settings != null && words.length == 3 && words[0].equals("slider")
                    && words[1].matches("master|background|effect") && words[2].matches("\\d+")) {
                // setProgress fires SettingsActivity's listener, so the volumes change as they
                // would from a touch; SeekBar clamps values above the slider's max.
                slider(settings.get(), words[1]).setProgress(Integer.parseInt(words[2]));
            } else if (settings != null && words[0].equals("back")) {
                // The same order Android uses when returning to a paused activity: the leaving one
                // pauses, the one below resumes, and then the leaving one stops and is destroyed.
                settings.get().finish();
                settings.pause();
                game.resume();
                settings.stop().destroy();
                settings = null;
            } else if (settings == null && words.length == 3 && words[0].matches("down|move|up")) {
                int action = words[0].equals("down") ? MotionEvent.ACTION_DOWN
                        : words[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                // Coordinates are pixels of the 800x480 surface.
                GameHost.touch(activity, action, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (settings == null && words.length == 2 && words[0].equals("menu")
                    && words[1].matches("settings|screenshot|exit")) {
                GameHost.menu(activity, words[1].equals("settings") ? R.id.menu_settings
                        : words[1].equals("screenshot") ? R.id.menu_screenshot : R.id.menu_exit);
                // Only settings starts another activity; screenshot and exit start none, so
                // started is null for them.
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null) {
                    // As Android does: the game pauses while the started activity shows.
                    game.pause();
                    settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
                }
            } else {
                System.out.println("Unknown command: " + line);
                // Skips the report, so an unknown command prints nothing more.
                continue;
            }
            // Runs the tasks posted to the main looper so the report sees their effects.
            ShadowLooper.idleMainLooper();
            report(activity, settings == null ? null : settings.get());
        }
        System.out.println(activity.isFinishing() ? "Activity finished." : "Quit.");
    }

    private static SeekBar slider(SettingsActivity settings, String name)
    {
        // findViewById is generic here, so no cast is needed.
        return settings.findViewById(name.equals("master") ? R.id.seekBarMaster
                : name.equals("background") ? R.id.seekBarBackground : R.id.seekBarEffect);
    }

    private static void report(TDG activity, SettingsActivity settings)
    {
        // With settings showing, the report gives each slider's progress over its max, the music
        // stream's volume and the two stored fractions.
        if (settings != null) {
            StringBuilder line = new StringBuilder("screen: SettingsActivity");
            for (String name : new String[] { "master", "background", "effect" })
                line.append(", ").append(name).append(": ").append(slider(settings, name).getProgress())
                        .append('/').append(slider(settings, name).getMax());
            System.out.println(line + ", music volume: "
                    + settings.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC)
                    + ", volBackground: " + Settings.volBackground + ", volEffect: " + Settings.volEffect);
        } else {
            GameWorld world = TDG.renderer.gameWorld;
            System.out.println("screen: " + TDG.renderer.currentGui.getClass().getSimpleName()
                    + ", coins: " + world.coins + ", killed: " + world.deadEnemy + ", lost: " + world.deadAlly
                    + ", " + world.status() + ", entities: " + world.entities.size());
        }
        // Clearing after printing means each report shows only the calls since the previous one.
        if (!SoundLog.calls.isEmpty())
            System.out.println("sound: " + String.join(", ", SoundLog.calls));
        SoundLog.calls.clear();
    }
}
