/*
 * Plays whole games in Robolectric. GameHost starts TDG and sends taps and drags at the screen
 * points below, while many tests step TDG.renderer.gameWorld directly with update(1) so time is
 * controlled exactly. The checks cover which gui is current, the world's entity list, the coin and
 * kill counters, mob paths and movement, and Entity.closestEntity's filters. Each test starts TDG
 * afresh through GameHost, so the static renderer of one test does not carry into the next.
 */
package tjm.tdg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.threed.jpct.World;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.TriBoolean;
import tjm.tdg.entities.mobs.Berserker;
import tjm.tdg.entities.towers.TowerBasic;
import tjm.tdg.gui.GuiControlButtonCenter;
import tjm.tdg.utils.Vector2f;
import tjm.tdg.utils.Vector2i;

/**
 * The main screen, a new game, play, placing towers, pause and game over, through the renderer
 * and touches on the activity, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SoundLog.class)
public class GameTest
{
    // Centres of the controls on the 800x480 screen.
    private static final int NEW_GAME_X = 400, NEW_GAME_Y = 240;
    /**
     * The tower buttons and pause share the bottom row at y 448.
     */
    private static final int BASIC_X = 336, LONG_RANGE_X = 416, BUTTONS_Y = 448;
    private static final int PAUSE_X = 768;
    /**
     * Back to main on the game over screen, below New game's centre.
     */
    private static final int BACK_TO_MAIN_Y = 272;

    private static TDG newGame()
    {
        TDG activity = GameHost.start().get();
        GameHost.tap(activity, NEW_GAME_X, NEW_GAME_Y);
        return activity;
    }

    /** The world of a new game after its first update, which places the base. */
    private static GameWorld playing()
    {
        newGame();
        // TDG.renderer is static, so the world of the game just started is read from it.
        GameWorld world = TDG.renderer.gameWorld;
        // Called directly rather than through frames, so the number of updates is exact and no
        // real time has to pass.
        world.update(1);
        return world;
    }

    private static void drag(TDG activity, float fromX, float fromY, float toX, float toY)
    {
        // DOWN, MOVE and UP share one downTime, which GameHost sets on the DOWN.
        GameHost.touch(activity, MotionEvent.ACTION_DOWN, fromX, fromY);
        GameHost.touch(activity, MotionEvent.ACTION_MOVE, toX, toY);
        GameHost.touch(activity, MotionEvent.ACTION_UP, toX, toY);
    }

    private static Entity last(GameWorld world)
    {
        // New entities are appended, so the last one is the newest; the list must not be empty.
        return world.entities.get(world.entities.size() - 1);
    }

    private static float[] xy(Vector2f v)
    {
        return new float[] {v.x, v.y};
    }

    @Test
    public void firstFramesShowTheMainScreen()
    {
        // A tap before the first frame, which sets the screen, is dropped.
        GameHost.tap(GameHost.launch().get(), NEW_GAME_X, NEW_GAME_Y);
        GameHost.firstFrame();

        assertSame(TDG.renderer.guiMain, TDG.renderer.currentGui);
        // The first control of the main gui is the New game button.
        assertEquals("New game", ((GuiControlButtonCenter) TDG.renderer.guiMain.controls.get(0)).displayString);
    }

    @Test
    public void newGameMakesANewWorldAndShowsTheGame()
    {
        TDG activity = GameHost.start().get();
        GameWorld first = TDG.renderer.gameWorld;

        GameHost.tap(activity, NEW_GAME_X, NEW_GAME_Y);

        // A tap on New game replaces the world object rather than resetting it.
        assertNotSame(first, TDG.renderer.gameWorld);
        assertSame(TDG.renderer.guiInGame, TDG.renderer.currentGui);
        assertEquals(4, TDG.renderer.guiInGame.controls.size());
    }

    @Test
    public void mobsSpawnAtTheEdgesAndWalkAroundTowersToTheCentralBase()
    {
        GameWorld world = playing();
        Entity base = world.entities.get(0);
        assertEquals(EntityType.TOWER_BASE, base.type);
        // The map is 25 by 19 tiles, so its centre is (12.5, 9.5); the mob paths end on tile (12,
        // 9).
        assertEquals(12.5f, base.position.x, 0);
        assertEquals(9.5f, base.position.y, 0);

        // Update until the first mob spawns; the base is already entity 0.
        while (world.entities.size() < 2)
            world.update(1);
        Entity mob = world.entities.get(1);
        assertTrue(mob.type.isMob());
        // Where it stood before its first step: just off an edge.
        Vector2f spawn = mob.positionPrev;
        // The spawn point lies one tile outside the map on some side: x of -1 or 25, or y of -1 or
        // 19.
        assertTrue(spawn.x == -1 || spawn.x == 25 || spawn.y == -1 || spawn.y == 19);
        assertArrayEquals(new float[] {12, 9}, xy(mob.waypoints.get(mob.waypoints.size() - 1)), 0);

        // A tower placed on its way, next to the base: the new path goes around it.
        float[] blocked = xy(mob.waypoints.get(mob.waypoints.size() - 2));
        // The second-to-last waypoint is the tile just before the base. addTower returns true, and
        // the asserts below show that the mob's waypoints then avoid that tile.
        assertTrue(world.addTower(new Vector2i((int) blocked[0], (int) blocked[1]), EntityType.TOWER_BASIC));
        assertArrayEquals(new float[] {12, 9}, xy(mob.waypoints.get(mob.waypoints.size() - 1)), 0);
        for (Vector2f waypoint : mob.waypoints)
            assertFalse(Arrays.equals(blocked, xy(waypoint)));

        // After 100 more updates the mob must be more than one unit nearer the base.
        double distance = mob.getDistance(base);
        for (int i = 0; i < 100; i++)
            world.update(1);
        assertTrue(mob.getDistance(base) < distance - 1);
    }

    @Test
    public void mobsStepAsFarDiagonallyAsStraight()
    {
        GameWorld world = playing();
        // Its way to the base at (12, 9) is all diagonal steps.
        assertTrue(world.addMob(new Vector2f(3, 0), EntityType.BERSERKER));
        Entity mob = last(world);

        // The first update reaches the first waypoint, where it stands; the second steps.
        world.update(1);
        world.update(1);
        // The distance covered from (3, 0) equals the straight step walkSpeed * 0.032, not sqrt(2)
        // times it, so a diagonal step is no longer than a straight one.
        assertEquals(mob.walkSpeed * 0.032, mob.position.clone().sub(new Vector2f(3, 0)).length(), 1e-6);
    }

    @Test
    public void towersKillMobsForCoinsAndMobsHitTowersAndTheBase()
    {
        GameWorld world = playing();
        Entity base = world.entities.get(0);
        // Coins before the purchase; the expected total is this amount minus the splash cost plus
        // one berserker reward.
        int coins = world.coins;
        // The splash tower's first shot kills a berserker.
        assertTrue(world.addTower(new Vector2i(5, 5), EntityType.TOWER_SPLASH));
        Entity tower = last(world);
        assertTrue(world.addMob(new Vector2f(6, 5), EntityType.BERSERKER));
        Entity mob = last(world);
        // A second berserker on the base's tile (12, 9), so the base gets hit.
        assertTrue(world.addMob(new Vector2f(12, 9), EntityType.BERSERKER));

        // Three updates are enough for the kill and for the surviving side to land hits.
        for (int i = 0; i < 3; i++)
            world.update(1);
        assertFalse(world.entities.contains(mob));
        // For example, the reward is added once, for the one mob that was killed.
        assertEquals(coins - Settings.TOWER_COST_SPLASH + Settings.MOB_REWARD_BERSERKER, world.coins);
        assertEquals(1, world.deadEnemy);
        assertTrue(tower.health < tower.maxHealth);
        assertTrue(base.health < base.maxHealth);

        // A lost tower counts as a loss and frees its tile for another.
        tower.health = 0;
        // One update removes an entity at zero health and counts it in deadAlly.
        world.update(1);
        assertFalse(world.entities.contains(tower));
        assertEquals(1, world.deadAlly);
        // This succeeds only because the dead tower's tile was freed.
        assertTrue(world.addTower(new Vector2i(5, 5), EntityType.TOWER_BASIC));
    }

    @Test
    public void dragFromATowerButtonPlacesItsTowerOnTheTileUnderTheFinger() throws Exception
    {
        TDG activity = newGame();
        GameWorld world = TDG.renderer.gameWorld;

        drag(activity, BASIC_X, BUTTONS_Y, 400, 200);
        Entity tower = last(world);
        assertEquals(EntityType.TOWER_BASIC, tower.type);
        // Screen point (400, 200) lands on tile (12, 12), and the tower's position holds those
        // tile coordinates.
        assertArrayEquals(new float[] {12, 12}, xy(tower.position), 0);
        // The assert relies on a new game starting with 10 coins.
        assertEquals(10 - Settings.TOWER_COST_BASIC, world.coins);

        // A blocked tile, a spot off the map and too few coins give no tower and take no coins.
        drag(activity, BASIC_X, BUTTONS_Y, 400, 200);
        drag(activity, BASIC_X, BUTTONS_Y, 400, -20);
        // One coin short of the long range tower.
        world.coins = Settings.TOWER_COST_LONG_RANGE - 1;
        drag(activity, LONG_RANGE_X, BUTTONS_Y, 600, 300);
        // None of the three drags added an entity, so the first tower is still the newest.
        assertSame(tower, last(world));
        assertEquals(Settings.TOWER_COST_LONG_RANGE - 1, world.coins);

        // A press on another tower button, or on pause and play, while a placement is still in
        // progress (its release was lost) leaves no preview behind once a tower is placed.
        world.coins = 10;
        // This DOWN on the basic button is never released, which leaves its placement open.
        GameHost.touch(activity, MotionEvent.ACTION_DOWN, BASIC_X, BUTTONS_Y);
        drag(activity, LONG_RANGE_X, BUTTONS_Y, 600, 300);
        GameHost.touch(activity, MotionEvent.ACTION_DOWN, BASIC_X, BUTTONS_Y);
        // Pause and play during an open placement, then a drag that begins on the pause button.
        GameHost.tap(activity, PAUSE_X, BUTTONS_Y);
        drag(activity, PAUSE_X, BUTTONS_Y, 400, 300);
        assertEquals(EntityType.TOWER_BASIC, last(world).type);
        // The world holds the floor and the towers' models only.
        assertEquals(world.entities.size() + 1, objects(TDG.renderer.world).size());
    }

    private static List<?> objects(World world) throws ReflectiveOperationException
    {
        // The list is read from World's private objects field by reflection; setAccessible lifts
        // the private check.
        Field field = World.class.getDeclaredField("objects");
        field.setAccessible(true);
        return (List<?>) field.get(world);
    }

    @Test
    public void pauseStopsUpdatesAndSoundUntilPlay() throws InterruptedException
    {
        TDG activity = newGame();
        GameWorld world = TDG.renderer.gameWorld;
        // Cleared so that only the pause and play sound calls remain.
        SoundLog.calls.clear();

        GameHost.tap(activity, PAUSE_X, BUTTONS_Y);
        assertSame(TDG.renderer.guiPause, TDG.renderer.currentGui);
        // Two ticks while paused: the list stays empty, without even the base, so no update ran.
        GameHost.frameAfter(2 * Settings.TICK_TIME);
        assertTrue(world.entities.isEmpty());

        GameHost.tap(activity, PAUSE_X, BUTTONS_Y);
        assertSame(TDG.renderer.guiInGame, TDG.renderer.currentGui);
        GameHost.frameAfter(2 * Settings.TICK_TIME);
        assertFalse(world.entities.isEmpty());
        assertArrayEquals(new String[] {"autoPause", "autoResume"}, SoundLog.calls.toArray());
    }

    @Test
    public void fallenBaseShowsGameOverAndBackToMainStartsAfresh() throws InterruptedException
    {
        TDG activity = newGame();
        GameWorld world = TDG.renderer.gameWorld;
        // Places the base, which becomes entity 0.
        world.update(1);
        world.entities.get(0).health = 0;

        // Drawing one frame is what switches to the game over gui.
        GameHost.frameAfter(0);
        assertSame(TDG.renderer.guiGameOver, TDG.renderer.currentGui);
        // x 400 is the same centre as New game; y 272 is Back to main.
        GameHost.tap(activity, NEW_GAME_X, BACK_TO_MAIN_Y);
        assertSame(TDG.renderer.guiMain, TDG.renderer.currentGui);
        GameHost.tap(activity, NEW_GAME_X, NEW_GAME_Y);

        assertNotSame(world, TDG.renderer.gameWorld);
        assertSame(TDG.renderer.guiInGame, TDG.renderer.currentGui);
        assertFalse(TDG.renderer.gameWorld.isGameOver());
        // Empty, without even the base, because no update has run in the new world.
        assertTrue(TDG.renderer.gameWorld.entities.isEmpty());
    }

    @Test
    public void closestEntityFiltersByTeamAndWounds()
    {
        // A world built directly, not through TDG.
        GameWorld world = new GameWorld(null, 25, 19);
        // self is never added to the list, so it cannot find itself.
        Entity self = new Berserker(world, new Vector2f(0, 0));
        Entity mate = new Berserker(world, new Vector2f(1, 0));
        Entity woundedMate = new Berserker(world, new Vector2f(2, 0));
        Entity tower = new TowerBasic(world, new Vector2f(3, 0));
        Entity woundedTower = new TowerBasic(world, new Vector2f(4, 0));
        // One health point below the maximum counts as wounded.
        woundedMate.health--;
        woundedTower.health--;
        // Added from farthest to nearest, so the first match in list order would be the wrong
        // answer.
        world.entities.add(woundedTower);
        world.entities.add(tower);
        world.entities.add(woundedMate);
        world.entities.add(mate);

        EntityType[] all = EntityType.ATTACKABLE;
        // The second argument filters by team (YES means self's team, NO the other team, DONT_CARE
        // either) and the third by wounds, and the nearest match wins; here YES with DONT_CARE
        // gives mate at distance 1.
        assertSame(mate, self.closestEntity(all, TriBoolean.YES, TriBoolean.DONT_CARE));
        assertSame(woundedMate, self.closestEntity(all, TriBoolean.YES, TriBoolean.YES));
        assertSame(tower, self.closestEntity(all, TriBoolean.NO, TriBoolean.NO));
        assertSame(woundedTower, self.closestEntity(all, TriBoolean.NO, TriBoolean.YES));
        // Either team, unwounded only: mate at distance 1 beats tower at distance 3.
        assertSame(mate, self.closestEntity(all, TriBoolean.DONT_CARE, TriBoolean.NO));
        // Only mobs, and none is on the other team, so the result is null.
        assertNull(self.closestEntity(EntityType.MOBS, TriBoolean.NO, TriBoolean.DONT_CARE));
    }
}
