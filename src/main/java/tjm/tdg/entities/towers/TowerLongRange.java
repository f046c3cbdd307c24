/*
 * Defines a 400-health tower whose only task is AIAttack, firing 30 damage every 90 ticks at range
 * 3.5. That is the longest tower range here, matching Tactical's mob range.
 */
package tjm.tdg.entities.towers;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.ai.AIAttack;
import tjm.tdg.utils.Vector2f;

public class TowerLongRange extends Tower {

	public TowerLongRange(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.TOWER_LONG_RANGE;
		model = ResourceManager.getModelCopy(MODEL.TOWER_LONG_RANGE);

		maxHealth = 400;
		health = maxHealth;
		attackSpeed = 90;
		attackDamage = 30;
		attackRange = 3.5D;

		taskList.add(new AIAttack(this));
	}

}
