/*
 * Projectile impact: canExecute reads the projectile's target and reports a hit when it is closer
 * than 1 unit; execute subtracts attackDamage from the target's health and clears the target.
 */
package tjm.tdg.entities.ai;

import tjm.tdg.entities.Entity;
import tjm.tdg.entities.projectiles.Projectile;
import tjm.tdg.utils.Vector2f;

/**
 * This handles the behaviour when an attack occurs and a
 * {@link Projectile#target} is selected.
 */
public class AIProjectileAttack extends AIAttack {
	private final Vector2f pos = new Vector2f();
	private final Projectile entityProjectile;

	public AIProjectileAttack(Entity entitySource) {
		super(entitySource);
		entityProjectile = (Projectile) entitySource;
	}

	@Override
	public boolean canExecute() {
		target = entityProjectile.target;
		// Copying into pos keeps the subtraction off the projectile's own position.
		pos.copyFrom(entityProjectile.position);
		return (pos.sub(target.position).length() < 1.);
	}

	@Override
	public boolean execute(int ticks) {
		entityProjectile.target.health -= entityProjectile.attackDamage;
		entityProjectile.target = null;
		return true;
	}
}
