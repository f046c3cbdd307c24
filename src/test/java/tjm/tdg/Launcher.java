package tjm.tdg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game under Robolectric, which stands in for Android, and plays only the host's
 * part (GameHost): it creates and resumes TDG, calls the renderer's surface callbacks for an
 * 800x480 screen, draws a frame every Settings.TICK_TIME ms and takes a command a line on
 * standard input:
 * <pre>
 *   down X Y, move X Y, up X Y       a touch, sent through the activity
 *   menu settings|screenshot|exit    that item of the activity's options menu
 *   quit                             ends the run, as does the end of input
 * </pre>
 * After each command it prints the screen shown and the game's counters.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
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
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; )
                    lines.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();

        TDG activity = GameHost.start().get();
        System.out.println("Started: down|move|up X Y, menu settings|screenshot|exit, quit");
        while (!activity.isFinishing()) {
            String line = lines.poll();
            if (line == null) {
                GameHost.frameAfter(Settings.TICK_TIME);
                continue;
            }
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("quit"))
                break;
            if (words.length == 3 && words[0].matches("down|move|up")) {
                int action = words[0].equals("down") ? MotionEvent.ACTION_DOWN
                        : words[0].equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                GameHost.touch(activity, action, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (words.length == 2 && words[0].equals("menu") && words[1].matches("settings|screenshot|exit")) {
                GameHost.menu(activity, words[1].equals("settings") ? R.id.menu_settings
                        : words[1].equals("screenshot") ? R.id.menu_screenshot : R.id.menu_exit);
            } else {
                System.out.println("Unknown command: " + line);
                continue;
            }
            ShadowLooper.idleMainLooper();
            report(activity);
        }
        System.out.println(activity.isFinishing() ? "Activity finished." : "Quit.");
    }

    private static void report(TDG activity)
    {
        Renderer renderer = TDG.renderer;
        GameWorld world = renderer.gameWorld;
        System.out.println("screen: " + renderer.currentGui.getClass().getSimpleName()
                + ", coins: " + world.coins + ", killed: " + world.deadEnemy + ", lost: " + world.deadAlly
                + ", " + world.status() + ", entities: " + world.entities.size());
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null)
            System.out.println("started: " + started.getComponent().getShortClassName());
    }
}
