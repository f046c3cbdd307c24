/*
 * Self-destruct attack: canExecute gathers every opposing mob or tower in range, and execute
 * attacks each one, then sets health to 0, so the entity dies unless immortal.
 */
package tjm.tdg.entities.ai;

import java.util.List;

import tjm.tdg.ResourceManager;
import tjm.tdg.entities.Entity;
import tjm.tdg.entities.projectiles.Projectile;

public class AIExplode extends AIAttack {
	private List<Entity> targets;

	public AIExplode(Entity entitySource) {
		super(entitySource);
	}

	@Override
	public boolean canExecute() {
		targets = entity.entitiesInRange(false);

		return targets != null && targets.size() > 0;
	}

	@Override
	public boolean execute(int ticks) {
		if (entity.canAttack()) {
			for (int i = 0; i < targets.size(); i++) {
				Projectile projectile = entity.attack(targets.get(i));
				if (projectile != null) {
					entity.world.addEntity(projectile);
				}
			}
			ResourceManager.playSound(entity.getAttackSound(), 0.05f);
			entity.health = 0;
			return true;
		}
		// Even when canAttack is false, this returns true, so later tasks do not run this tick.
		return true;
	}
}
