/*
 * Builds static world objects that are flagged as blocking and immortal, start at a fixed health
 * of 1, and never report as removed, whatever their health.
 */
package tjm.tdg.entities.objects;

import tjm.tdg.GameWorld;
import tjm.tdg.entities.Entity;
import tjm.tdg.utils.Vector2f;

public class WorldObject extends Entity {

	public WorldObject(GameWorld gameWorld, Vector2f pos) {
		super();

		world = gameWorld;
		position = pos.clone();
		positionPrev = pos.clone();
		radius = new Vector2f(0.5f, 0.5f);
		isBlocking = true;
		isImmortal = true;
		maxHealth = 1;
		health = 1;
	}

	@Override
	public boolean isRemoved() {
		return false;
	}

}
