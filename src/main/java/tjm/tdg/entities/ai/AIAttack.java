/*
 * Attack task: canExecute picks the nearest attackable entity on another team and keeps it only if
 * in range, and execute fires a projectile at it. The target field carries that choice from
 * canExecute to execute, so canExecute must run first.
 */
package tjm.tdg.entities.ai;

import tjm.tdg.ResourceManager;
import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.TriBoolean;
import tjm.tdg.entities.projectiles.Projectile;

/**
 * Handles the behaviour between an {@link Entity} attacking another
 * {@link Entity} in the game world.
 */
public class AIAttack extends AITask {
	protected Entity target = null;

	public AIAttack(Entity entitySource) {
		super(entitySource);
	}

	@Override
	public boolean canExecute() {
		boolean hasTarget = true;

		target = entity.closestEntity(
				EntityType.ATTACKABLE,
				TriBoolean.NO,
				TriBoolean.DONT_CARE);

		if (target == null
				|| !entity.isInRange(target)) {
			target = null;
			hasTarget = false;
		}

		return hasTarget;
	}

	@Override
	public boolean execute(int ticks) {
		// This stays true when canAttack is false, so the task still claims the tick.
		boolean result = true;

		if (entity.canAttack()) {
			Projectile projectile = entity.attack(target);
			// Reporting failure lets executeTask go on to the next task.
			if (projectile == null) {
				result = false;
			} else {
				ResourceManager.playSound(entity.getAttackSound(), 0.05f);
				entity.world.addEntity(projectile);
			}
		}
		return result;
	}
}
