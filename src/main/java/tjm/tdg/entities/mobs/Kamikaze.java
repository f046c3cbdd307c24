/*
 * Defines a slow enemy mob, with walk speed 0.8 and 25 health, whose 250-damage attack can repeat
 * every 10 ticks at range 2.0. Its AIExplode task is added first, ahead of the same tower, attack
 * and move tasks that Berserker uses.
 */
package tjm.tdg.entities.mobs;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.Settings;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.Team;
import tjm.tdg.entities.ai.AIAttack;
import tjm.tdg.entities.ai.AIAttackTower;
import tjm.tdg.entities.ai.AIExplode;
import tjm.tdg.entities.ai.AIMove;
import tjm.tdg.utils.Vector2f;

public class Kamikaze extends Mob {

	public Kamikaze(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.KAMIKAZE;
		model = ResourceManager.getModelCopy(MODEL.KAMIKAZE);

		team = Team.ENEMY;
		maxHealth = 25;
		health = maxHealth;
		walkSpeed = 0.8D;
		attackSpeed = 10;
		attackDamage = 250;
		attackRange = 2.0D;
		coins = Settings.MOB_REWARD_KAMIKAZE;

		taskList.add(new AIExplode(this));
		taskList.add(new AIAttackTower(this));
		taskList.add(new AIAttack(this));
		taskList.add(new AIMove(this));
	}

}
