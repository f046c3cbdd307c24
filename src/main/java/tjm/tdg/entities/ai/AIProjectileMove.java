/*
 * Projectile flight: while the projectile is not dead, each tick updates its angle and then moves
 * it with the inherited move step, ignoring waypoints.
 */
package tjm.tdg.entities.ai;

import tjm.tdg.entities.Entity;
import tjm.tdg.entities.projectiles.Projectile;

/**
 * Handles the movement behaviour for projectiles.
 */
public class AIProjectileMove extends AIMove {
	private final Projectile entityProjectile;

	public AIProjectileMove(Entity entitySource) {
		super(entitySource);
		entityProjectile = (Projectile) entitySource;
	}

	@Override
	public boolean canExecute() {
		return !entityProjectile.isDead();
	}

	@Override
	public boolean execute(int ticks) {
		entityProjectile.updateAngle();
		move();
		return true;
	}
}
