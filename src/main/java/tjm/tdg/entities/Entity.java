package tjm.tdg.entities;

import com.threed.jpct.Object3D;

import java.util.ArrayList;
import java.util.List;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.ResourceManager.SOUND;
import tjm.tdg.entities.ai.AITask;
import tjm.tdg.entities.projectiles.Projectile;
import tjm.tdg.utils.Direction;
import tjm.tdg.utils.Vector2f;

/**
 * This is the base class from which all other entities inherit from.
 */
public abstract class Entity {
	/**
	 * Reference to the {@link GameWorld} that is tied to the entity.
	 */
	public GameWorld world = null;
	/**
	 * Type of {@link EntityType} that the entity is.
	 */
	public EntityType type = EntityType.ENTITY;

	/**
	 * Current position of the entity relative to the {@link GameWorld}.
	 */
	public Vector2f position = new Vector2f();

	/**
	 * Old position of the entity.
	 */
	public Vector2f positionPrev = new Vector2f();

	/**
	 * Reused every update to hold this tick's movement, so update allocates no vector.
	 */
	protected Vector2f positionDiff = new Vector2f();

	/**
	 * The radius of the entity in the form {x, y}.
	 */
	public Vector2f radius = new Vector2f();

	public boolean isBlocking = false;

	/**
	 * Current health of entity.
	 */
	public int health = 1;
	/**
	 * Maximum health for entity.
	 */
	public int maxHealth = 1;

	/**
	 * Determines whether the entity counts as dead once its health hits 0.
	 */
	public boolean isImmortal = false;

	/**
	 * Damage that an entity does when it uses a weapon.
	 */
	public int attackDamage = 0;

	public double walkSpeed = 0;

	public Direction direction = Direction.NONE;
	public Vector2f directionPrev = direction.getVector2f();

	public List<Vector2f> waypoints = new ArrayList<Vector2f>(10);

	public List<AITask> taskList = new ArrayList<AITask>(10);
	public Team team = Team.NONE;

	/**
	 * The offset on the y-axis for the model of the entity. Defaults to 0.
	 */
	public float modelOffsetY = 0;

	public Object3D model = ResourceManager.getModelCopy(MODEL.TOWER_BASE);

	@Deprecated
	public boolean isRemoved() {
		return isDead();
	}

	/**
	 * Zero or negative health counts as dead only when not immortal; an immortal entity at -5
	 * health is still alive.
	 */
	public boolean isDead() {
		return health <= 0 && !isImmortal;
	}

	/**
	 * Clears immortality as well, so isDead returns true even for an immortal entity.
	 */
	public void setDead() {
		this.health = -1;
		this.isImmortal = false;
	}

	/**
	 * Determines whether or not the passed entity is in the attack range of
	 * this entity.
	 */
	public boolean isInRange(Entity entity) {
		// The base entity is never in range, so entitiesInRange and the attack tasks find nothing
		// unless a subclass overrides this.
		return false;
	}

	public boolean isInRange(Entity entity, double attackRange) {
		return getDistance(entity) <= attackRange;
	}

	public List<Entity> entitiesInRange(boolean isSameTeam) {
		List<Entity> list = new ArrayList<Entity>();
		// The team test reads as (team == entity.team) == isSameTeam; with false, every other team
		// matches, NONE included.
		for (Entity entity : world.entities) {
			// only mobs and towers in range, on the requested side, are collected
			if (this != entity
					&& team == entity.team == isSameTeam
					&& (entity.type.isMob() || entity.type.isTower())
					&& isInRange(entity)) {
				list.add(entity);
			}
		}
		return list;
	}

	public Vector2f getDirectionVector() {
		return direction.getVector2f();
	}

	public double getDistance(Entity entity) {
		return position.clone().sub(entity.position).length();
	}

	/**
	 * Returns the closest entity to the current position that matches one of
	 * the given types and the team and health filters.
	 */
	public Entity closestEntity(EntityType[] entityTypes,
			TriBoolean isSameTeam, TriBoolean isWounded) {
		Entity target = null;
		// Acts as "no limit"; an entity at 1E11 or farther is never chosen.
		double distance = 1E11;

		for (int i = 0; i < world.entities.size(); i++) {
			Entity entity = world.entities.get(i);

			// This entity is not excluded here; only the filters can skip it, and at distance 0 it
			// wins if its type matches.
			double currDistance = getDistance(entity);

			// Checked first so the filters run only for nearer entities; on equal distances the
			// earlier entity in the list is kept.
			if (currDistance >= distance)
				continue;

			// Skip the entity if it's on the same team/not
			if (skipEntity(team == entity.team, isSameTeam))
				continue;

			// Skip the entity if it's at max health/not
			if (skipEntity(entity.health < entity.maxHealth, isWounded))
				continue;

			boolean typeMatches = false;

			// An empty type array matches nothing, so the result is null.
			for (EntityType entityType : entityTypes) {
				if (entity.type == entityType) {
					typeMatches = true;
				}
			}

			if (typeMatches) {
				target = entity;
				distance = currDistance;
			}
		}

		return target;
	}

	/**
	 * Returns true if the condition does not satisfy the requested state:
	 * YES needs the condition to hold, NO needs it not to, DONT_CARE accepts
	 * either.
	 */
	private boolean skipEntity(boolean condition, TriBoolean state) {
		boolean skip = false;

		switch (state) {
		case YES:
			if (!condition)
				skip = true;
			break;

		case NO:
			if (condition)
				skip = true;
			break;

		default:
			break;
		}
		return skip;
	}

	public boolean canAttack() {
		return false;
	}

	/**
	 * Creates a new {@link Projectile} based on the entities inherit from this
	 * object.
	 * <p>
	 * If {@code null} is returned, then the attack failed.<br>
	 * Otherwise, it should return a reference to the projectile if successful.
	 */
	public Projectile attack(Entity entity) {
		return null;
	}

	/**
	 * Updates the {@link Entity}.
	 * <p>
	 * Particularly loops through all avaliable tasks for the entity to execute
	 * and moves the model along with the position.
	 */
	public void update(int ticks) {
		// A dead entity runs no tasks and its model stays where it is.
		if (isDead())
			return;

		// Snapshot taken before the tasks run, so positionDiff measures only this tick's movement.
		positionPrev.copyFrom(position);
		directionPrev = getDirectionVector();

		AITask.executeTask(this, ticks);

		positionDiff.copyFrom(position).sub(positionPrev);

		// World y maps to model z, and the model's height is untouched; a move from (1,2) to
		// (1.5,2) translates the model by (0.5, 0, 0).
		if (positionDiff.length() > 0)
			model.translate(positionDiff.x, 0, positionDiff.y);
	}

	public String getAttackSound() {
		return SOUND.ATTACK01;
	}
}
