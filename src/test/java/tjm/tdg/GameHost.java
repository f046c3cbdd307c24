/*
 * Plays the Android host around TDG without a device. Robolectric builds the activity, and these
 * helpers call the static renderer's GL callbacks and send touches and menu picks through the
 * activity as the system would. start is launch followed by firstFrame, and frameAfter needs the
 * renderer that one of them made.
 */
package tjm.tdg;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The host's part, for the tests and the launcher: what Android's GLSurfaceView and touch screen
 * would do for TDG.
 */
final class GameHost
{
    static final int WIDTH = 800;
    static final int HEIGHT = 480;

    /**
     * Kept between calls because every event of one gesture must carry the time of its
     * ACTION_DOWN.
     */
    private static long downTime;

    private GameHost()
    {
    }

    /** Starts TDG as in a new process, makes its 800x480 GL surface and draws the first frame. */
    static ActivityController<TDG> start()
    {
        ActivityController<TDG> controller = launch();
        firstFrame();
        return controller;
    }

    /** Starts TDG as in a new process, before its GL surface is made. */
    static ActivityController<TDG> launch()
    {
        // The static renderer outlives activities within one JVM; clearing it makes setup() start
        // with none, as a fresh process would.
        TDG.renderer = null;
        return Robolectric.buildActivity(TDG.class).setup();
    }

    static void firstFrame()
    {
        // Same order that GLSurfaceView uses; the GL arguments are null because Robolectric has no
        // GL context.
        TDG.renderer.onSurfaceCreated(null, null);
        TDG.renderer.onSurfaceChanged(null, WIDTH, HEIGHT);
        TDG.renderer.onDrawFrame(null);
    }

    /** Lets the given time pass, on Android's clock too, then draws the next frame. */
    static void frameAfter(long millis) throws InterruptedException
    {
        // Sleeping moves real time and idleMainLooper moves Robolectric's clock, so code on either
        // clock sees the same elapsed milliseconds.
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        TDG.renderer.onDrawFrame(null);
    }

    /** A touch at (x, y), sent through the activity as the touch screen sends it. */
    static void touch(Activity activity, int action, float x, float y)
    {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN)
            downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool and must not be used afterwards.
        event.recycle();
    }

    static void tap(Activity activity, float x, float y)
    {
        touch(activity, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, MotionEvent.ACTION_UP, x, y);
    }

    /** Selects the item of the activity's own options menu, as its window does. */
    static boolean menu(Activity activity, int id)
    {
        // Returns true when an item with that id was found and performed.
        return activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
    }
}
