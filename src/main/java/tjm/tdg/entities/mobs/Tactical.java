/*
 * Defines an enemy mob with 75 health, walk speed 1.2, and 20 damage every 60 ticks at range 3.5.
 * Its five AI tasks put the base-focused AIAttackBase and AIMoveDirectlyToBase ahead of the tower,
 * attack and move tasks.
 */
package tjm.tdg.entities.mobs;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.Settings;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.Team;
import tjm.tdg.entities.ai.AIAttack;
import tjm.tdg.entities.ai.AIAttackBase;
import tjm.tdg.entities.ai.AIAttackTower;
import tjm.tdg.entities.ai.AIMove;
import tjm.tdg.entities.ai.AIMoveDirectlyToBase;
import tjm.tdg.utils.Vector2f;

public class Tactical extends Mob {

	public Tactical(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.TACTICAL;
		model = ResourceManager.getModelCopy(MODEL.TACTICAL);

		team = Team.ENEMY;
		maxHealth = 75;
		health = maxHealth;
		walkSpeed = 1.2D;
		attackSpeed = 60;
		attackDamage = 20;
		// Through the randomized Mob.attack, each 20-damage shot deals 15 to 24.
		attackRange = 3.5D;
		coins = Settings.MOB_REWARD_TACTICAL;

		taskList.add(new AIAttackBase(this));
		taskList.add(new AIMoveDirectlyToBase(this));
		taskList.add(new AIAttackTower(this));
		taskList.add(new AIAttack(this));
		taskList.add(new AIMove(this));
	}

}
