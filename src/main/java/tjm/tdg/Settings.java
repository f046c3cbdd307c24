package tjm.tdg;

/**
 * Class that holds application settings and constant values. Some fields are
 * writable to allow for user settings.
 */
public class Settings
{
    /** 'Map Settings' */
    public static final int LEVEL_WIDTH = 25;
    public static final int LEVEL_HEIGHT = 19;

    /** 'Settings' */
    public static final int MAX_ENTITIES_ENEMY = 20;
    /**
     * Tied to the enemy limit, so changing that limit changes both.
     */
    public static final int MAX_ENTITIES_TOWER = MAX_ENTITIES_ENEMY;
    public static final int PLACEMENT_OFFSET = 3;

    /** 'Audio' */
    /** Audio volume multipliers between 0 and 1. */
    public static float volBackground = 1.0f;
    /**
     * Read on every play call, so changes apply to the next sound that starts.
     */
    public static float volEffect = 1.0f;

    /** 'Time' */
    public static final int TICK_TIME = 32;
    /**
     * The floating-point literal avoids integer division: 32 / 1000. = 0.032 seconds per tick.
     */
    public static final double SECONDS_PER_TICK = TICK_TIME / 1000.;
    /**
     * 1000. / 32 = 31.25 ticks per second.
     */
    public static final double TICKS_PER_SECOND = 1000. / TICK_TIME;

    /** 'Towers' */
    public static final int TOWER_COST_BASIC = 3;
    public static final int TOWER_COST_LONG_RANGE = 5;
    public static final int TOWER_COST_SPLASH = 7;

    /** 'Mobs' */
    // The amount of money awarded for defeating a mob.
    public static final int MOB_REWARD_BERSERKER = 1;
    public static final int MOB_REWARD_KAMIKAZE = 3;
    public static final int MOB_REWARD_TACTICAL = 2;

    /** 'Camera Maneuvers' */
    public static final float CAM_OFFSET_X = 12.5f;
    public static final float CAM_OFFSET_Y = -20.0f;
    public static final float CAM_OFFSET_Z = 8.0f;
}
