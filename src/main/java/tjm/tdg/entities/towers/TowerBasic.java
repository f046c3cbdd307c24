/*
 * Defines a 500-health tower that fires 5 damage every 30 ticks at range 2.5 through a single
 * AIAttack task. This is the quickest fire rate of the towers here.
 */
package tjm.tdg.entities.towers;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.ai.AIAttack;
import tjm.tdg.utils.Vector2f;

public class TowerBasic extends Tower {

	public TowerBasic(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.TOWER_BASIC;
		model = ResourceManager.getModelCopy(MODEL.TOWER_BASIC);

		maxHealth = 500;
		health = maxHealth;
		attackSpeed = 30;
		attackDamage = 5;
		attackRange = 2.5D;

		taskList.add(new AIAttack(this));
	}

}
