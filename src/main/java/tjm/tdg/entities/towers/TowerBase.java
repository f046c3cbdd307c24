/*
 * Defines a 2500-health tower with a 1.0 radius and no AI tasks. Its attackRange and attackSpeed
 * stay at the Tower defaults of zero.
 */
package tjm.tdg.entities.towers;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.entities.EntityType;
import tjm.tdg.utils.Vector2f;

public class TowerBase extends Tower {

	public TowerBase(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.TOWER_BASE;
		model = ResourceManager.getModelCopy(MODEL.TOWER_BASE);
		radius = new Vector2f(1.0f, 1.0f);
		maxHealth = 2500;
		health = maxHealth;
	}

}
