package tjm.tdg.entities.ai;

import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.TriBoolean;

/**
 * Moves an entity along its waypoints while a base tower is within a
 * distance of 5.
 */
public class AIMoveDirectlyToBase extends AIMove {
	private Entity target = null;

	public AIMoveDirectlyToBase(Entity entitySource) {
		super(entitySource);
	}

	@Override
	public boolean canExecute() {
		boolean result = false;

		if (super.canExecute()) {
			// Team is ignored, so a base tower on any side counts.
			target = entity.closestEntity(
					new EntityType[] { EntityType.TOWER_BASE },
					TriBoolean.DONT_CARE,
					TriBoolean.DONT_CARE);

			if (target != null) {
				// More than 5 away drops the target and the task; at 5 or less the inherited
				// waypoint movement runs unchanged.
				if (pos.copyFrom(entity.position).sub(target.position).length() > 5) {
					target = null;
				} else {
					result = true;
				}
			}
		}
		return result;
	}
}
