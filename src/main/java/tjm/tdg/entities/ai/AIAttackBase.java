package tjm.tdg.entities.ai;

import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.TriBoolean;

/**
 * Handles the logic when an Entity is trying to attack a Base Tower.
 */
public class AIAttackBase extends AIAttack {
	public AIAttackBase(Entity entitySource) {
		super(entitySource);
	}

	@Override
	public boolean canExecute() {
		boolean hasTarget = true;

		// Only base towers are considered; if the nearest one is out of range the task fails.
		target = entity.closestEntity(
				new EntityType[] { EntityType.TOWER_BASE },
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
