/*
 * Serves as the base for shots that track one target entity. The target reference doubles as the
 * alive flag, and directionVector holds the unit vector toward the target, refreshed by
 * updateAngle.
 */
package tjm.tdg.entities.projectiles;

import tjm.tdg.GameWorld;
import tjm.tdg.entities.Entity;
import tjm.tdg.utils.Vector2f;

public abstract class Projectile extends Entity {

	public Entity target;
	public Vector2f directionVector;

	public Projectile(GameWorld gameWorld, Vector2f pos, Entity source, Entity destination) {
		super();
		target = null;
		directionVector = new Vector2f();

		world = gameWorld;
		position = pos.clone();
		positionPrev = pos.clone();
		radius = new Vector2f(0.3f, 0.02f);
		// Mob.attack and Tower.attack overwrite this copied base damage with a randomized value.
		attackDamage = source.attackDamage;
		team = source.team;
		walkSpeed = 5.0D;
		target = destination;
		isImmortal = true;

		// This call has to come after target is assigned, or updateAngle sees a null target and
		// leaves the vector unset.
		updateAngle();
		modelOffsetY = -1;
	}

	@Override
	public boolean isDead() {
		return target == null;
	}

	@Override
	public void setDead() {
		target = null;
	}

	@Override
	public Vector2f getDirectionVector() {
		return directionVector;
	}

	public void updateAngle() {
		if (!isDead()) {
			directionVector.set(target.position.x - position.x, target.position.y - position.y).normalize();
		}
	}

}
