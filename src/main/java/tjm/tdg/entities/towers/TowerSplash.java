/*
 * Defines a 250-health tower that fires 100 damage every 150 ticks at range 2.0 through one
 * AIAttack task. After randomization, a shot deals 75 to 124.
 */
package tjm.tdg.entities.towers;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.ai.AIAttack;
import tjm.tdg.utils.Vector2f;

public class TowerSplash extends Tower {

	public TowerSplash(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.TOWER_SPLASH;
		model = ResourceManager.getModelCopy(MODEL.TOWER_SPLASH);

		maxHealth = 250;
		health = maxHealth;
		attackSpeed = 150;
		attackDamage = 100;
		attackRange = 2D;

		taskList.add(new AIAttack(this));
	}

}
