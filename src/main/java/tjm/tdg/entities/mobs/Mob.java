/*
 * Gives every mob shared combat state: a cooldown that update counts down, a range for target
 * checks, and a coin value. attack resets the cooldown to attackSpeed and returns a projectile
 * whose class follows the mob's team.
 */
package tjm.tdg.entities.mobs;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.entities.Entity;
import tjm.tdg.entities.Team;
import tjm.tdg.entities.projectiles.Projectile;
import tjm.tdg.entities.projectiles.ProjectileAlly;
import tjm.tdg.entities.projectiles.ProjectileEnemy;
import tjm.tdg.utils.Direction;
import tjm.tdg.utils.Vector2f;

public abstract class Mob extends Entity {

	/**
	 * attackSpeed is the delay in ticks between shots, not a rate, so a larger value means slower
	 * fire.
	 */
	public int attackSpeed, attackCooldown;
	public double attackRange;
	public int coins;

	public Mob(GameWorld gameWorld, Vector2f pos) {
		super();
		attackSpeed = 0;
		attackCooldown = 0;
		attackRange = 0.0D;
		coins = 0;

		world = gameWorld;
		position = pos.clone();
		positionPrev = pos.clone();
		radius = new Vector2f(0.5f, 0.5f);
		isBlocking = false;
		isImmortal = false;
		attackCooldown = 0;
		direction = Direction.RIGHT;
		modelOffsetY = -1;
	}

	@Override
	public boolean isRemoved() {
		return health <= 0;
	}

	@Override
	public boolean isInRange(Entity entity) {
		return super.isInRange(entity, attackRange);
	}

	@Override
	public boolean canAttack() {
		return attackCooldown <= 0;
	}

	@Override
	public Projectile attack(Entity entity) {
		super.attack(entity);
		attackCooldown = attackSpeed;
		Projectile projectile;
		if (team == Team.ALLY) {
			projectile = new ProjectileAlly(world, position, this, entity);
		} else {
			projectile = new ProjectileEnemy(world, position, this, entity);
		}
		// The damage is scaled by a factor in [0.75, 1.25), given nextDouble in [0,1), and then
		// truncated, so 20 damage becomes 15 to 24.
		projectile.attackDamage = (int) (attackDamage * (ResourceManager.rand.nextDouble() / 2 + 0.75));
		return projectile;
	}

	@Override
	public void update(int ticks) {
		super.update(ticks);
		// While the mob is idle the cooldown keeps falling below zero, and canAttack only needs it
		// at zero or below.
		attackCooldown -= ticks;
	}

}
