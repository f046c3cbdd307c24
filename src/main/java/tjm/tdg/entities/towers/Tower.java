/*
 * Gives every tower the same cooldown, range and projectile logic as Mob, with team preset to
 * ALLY, so towers fire ProjectileAlly unless a subclass changes the team. attack sets
 * attackCooldown to attackSpeed, update subtracts the elapsed ticks, and canAttack is true again
 * once the cooldown reaches zero or below.
 */
package tjm.tdg.entities.towers;

import tjm.tdg.GameWorld;
import tjm.tdg.ResourceManager;
import tjm.tdg.entities.Entity;
import tjm.tdg.entities.Team;
import tjm.tdg.entities.projectiles.Projectile;
import tjm.tdg.entities.projectiles.ProjectileAlly;
import tjm.tdg.entities.projectiles.ProjectileEnemy;
import tjm.tdg.utils.Vector2f;

public abstract class Tower extends Entity {

	public int attackSpeed, attackCooldown;
	public double attackRange;

	public Tower(GameWorld gameWorld, Vector2f pos) {
		super();
		attackSpeed = 0;
		attackCooldown = 0;
		attackRange = 0.0D;

		world = gameWorld;
		position = pos.clone();
		positionPrev = pos.clone();
		radius = new Vector2f(0.5f, 0.5f);
		isBlocking = true;
		isImmortal = false;
		attackCooldown = 0;
		team = Team.ALLY;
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
		// The factor lies in [0.75, 1.25), given nextDouble in [0,1), so TowerBasic's 5 damage
		// becomes 3 to 6 after truncation.
		projectile.attackDamage = (int) (attackDamage * (ResourceManager.rand.nextDouble() / 2 + 0.75));
		return projectile;
	}

	@Override
	public void update(int ticks) {
		super.update(ticks);
		// For example, with attackSpeed 30 and one update(1) per tick, the next shot is allowed 30
		// ticks after the last one.
		attackCooldown -= ticks;
	}

}
