/*
 * Defines the projectile chosen when the shooter's team is not ALLY. It pairs the PROJ_ENEMY model
 * with an attack task followed by a move task, and Mob.attack and Tower.attack pick this class by
 * team.
 */
package tjm.tdg.entities.projectiles;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.entities.Entity;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.ai.AIProjectileAttack;
import tjm.tdg.entities.ai.AIProjectileMove;
import tjm.tdg.utils.Vector2f;

public class ProjectileEnemy extends Projectile {

	public ProjectileEnemy(GameWorld gameWorld, Vector2f pos, Entity source, Entity destination) {
		super(gameWorld, pos, source, destination);
		type = EntityType.PROJECTILE_ENEMY;
		model = ResourceManager.getModelCopy(MODEL.PROJ_ENEMY);

		taskList.add(new AIProjectileAttack(this));
		taskList.add(new AIProjectileMove(this));
	}

}
