package tjm.tdg.entities;

public enum EntityType {
	/**
	 * The value is a category compared with ==, not bits: 0 entity, 1 mob, 2 tower, 4 projectile,
	 * 8 world object. ENTITY matches no is* check.
	 */
	ENTITY(0),

	MOB(1),
	KAMIKAZE(1),
	TACTICAL(1),
	BERSERKER(1),

	TOWER(2),
	TOWER_BASE(2),
	TOWER_BASIC(2),
	TOWER_LONG_RANGE(2),
	TOWER_SPLASH(2),

	PROJECTILE(4),
	PROJECTILE_ALLY(4),
	PROJECTILE_ENEMY(4),

	WORLD_OBJECT(8),

	/**
	 * Shares 8 with WORLD_OBJECT, so isWorldObject is true for rocks.
	 */
	ROCK(8);

	private static final int TYPE_OBJECT = 8;
	private static final int TYPE_PROJECTILE = 4;
	private static final int TYPE_TOWER = 2;
	private static final int TYPE_MOB = 1;

	private static final int TYPE_ENTITY = 0;

	/**
	 * MOBS plus TOWERS; the plain MOB and TOWER types are in none of these arrays, so lookups
	 * using them never pick such entities.
	 */
	public static final EntityType[] ATTACKABLE = {
			EntityType.KAMIKAZE,
			EntityType.TACTICAL,
			EntityType.BERSERKER,
			EntityType.TOWER_BASE,
			EntityType.TOWER_BASIC,
			EntityType.TOWER_LONG_RANGE,
			EntityType.TOWER_SPLASH
	};

	public static final EntityType[] MOBS = {
			EntityType.KAMIKAZE,
			EntityType.TACTICAL,
			EntityType.BERSERKER
	};

	public static final EntityType[] TOWERS = {
			EntityType.TOWER_BASE,
			EntityType.TOWER_BASIC,
			EntityType.TOWER_LONG_RANGE,
			EntityType.TOWER_SPLASH
	};

	public static final EntityType[] PROJECTILES = {
			EntityType.PROJECTILE_ALLY,
			EntityType.PROJECTILE_ENEMY
	};

	private int type;

	private EntityType(int value) {
		type = value;
	}

	/**
	 * Determines whether the entity is either a mob, and all it's sub types,
	 * (kamikaze, tactical, berserker).
	 */
	public boolean isMob() {
		return type == TYPE_MOB;
	}

	/**
	 * Determines whether the entity is either a tower, and all it's types,
	 * (base, basic, long-range, splash).
	 */
	public boolean isTower() {
		return type == TYPE_TOWER;
	}

	/**
	 * Determines whether the entity is either a projectile, and all it's types,
	 * (ally vs. enemy).
	 */
	public boolean isProjectile() {
		return type == TYPE_PROJECTILE;
	}

	/**
	 * Determines whether the entity is a world object, e.g. rocks.
	 */
	public boolean isWorldObject() {
		return type == TYPE_OBJECT;
	}
}
