/*
 * Waypoint walking: execute points the entity toward its first waypoint, and move steps walkSpeed
 * * SECONDS_PER_TICK along the entity's direction; projectile movement reuses move.
 */
package tjm.tdg.entities.ai;

import tjm.tdg.Settings;
import tjm.tdg.entities.Entity;
import tjm.tdg.utils.Direction;
import tjm.tdg.utils.Vector2f;

public class AIMove extends AITask {
	protected final Vector2f pos = new Vector2f();
	protected final Vector2f directionVector = new Vector2f();

	public AIMove(Entity entitySource) {
		super(entitySource);
	}

	@Override
	public boolean canExecute() {
		return entity.waypoints.size() > 0;
	}

	@Override
	public boolean execute(int ticks) {
		Vector2f waypoint = entity.waypoints.get(0);

		// Within one tick's travel of the waypoint, the entity snaps onto it and drops it, so
		// later calls head for the next one.
		if (entity.position.equals(waypoint, Settings.SECONDS_PER_TICK * entity.walkSpeed)) {
			entity.position.copyFrom(waypoint);
			entity.waypoints.remove(0);
		}

		entity.direction = Direction.getDirection(
				directionVector.set(
						waypoint.x - entity.position.x,
						waypoint.y - entity.position.y));

		move();
		return true;
	}

	protected void move() {
		directionVector.copyFrom(entity.getDirectionVector());
		entity.position.add(directionVector.mult(entity.walkSpeed * Settings.SECONDS_PER_TICK));
	}
}
