/*
 * Defines an enemy mob with 50 health, walk speed 2.0, and 15 damage every 45 ticks within range
 * 2.0. Its three AI tasks all act on this one mob's state.
 */
package tjm.tdg.entities.mobs;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.ResourceManager.MODEL;
import tjm.tdg.Settings;
import tjm.tdg.ResourceManager.SOUND;
import tjm.tdg.entities.EntityType;
import tjm.tdg.entities.Team;
import tjm.tdg.entities.ai.AIAttack;
import tjm.tdg.entities.ai.AIAttackTower;
import tjm.tdg.entities.ai.AIMove;
import tjm.tdg.utils.Vector2f;

public class Berserker extends Mob {

	public Berserker(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		model = ResourceManager.getModelCopy(MODEL.BERSERKER);
		type = EntityType.BERSERKER;

		team = Team.ENEMY;
		maxHealth = 50;
		health = maxHealth;
		walkSpeed = 2.0D;
		attackSpeed = 45;
		// The inherited Mob.attack randomizes each shot, so 15 base damage lands as 11 to 18 after
		// truncation.
		attackDamage = 15;
		attackRange = 2.0D;
		coins = Settings.MOB_REWARD_BERSERKER;

		taskList.add(new AIAttackTower(this));
		taskList.add(new AIAttack(this));
		taskList.add(new AIMove(this));
	}

	@Override
	public String getAttackSound() {
		return SOUND.ATTACK02;
	}

}
