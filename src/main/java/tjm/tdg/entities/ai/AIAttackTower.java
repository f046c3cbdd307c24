/*
 * Attack limited to towers on another team: it picks the nearest one and, only if in range, leaves
 * it in target for the inherited execute.
 */
package tjm.tdg.entities.ai;

import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.TriBoolean;

/**
 * Handles the logic when an Entity is attacking other towers.
 */
public class AIAttackTower extends AIAttack {
	public AIAttackTower(Entity entitySource) {
		super(entitySource);
	}

	@Override
	public boolean canExecute() {
		boolean hasTarget = true;

		target = entity.closestEntity(
				EntityType.TOWERS,
				TriBoolean.NO,
				TriBoolean.DONT_CARE);

		if (target == null
				|| !entity.isInRange(target)) {
			target = null;
			hasTarget = false;
		}

		return hasTarget;
	}
}
