/*
 * Defines a world object that differs from WorldObject only in its ROCK entity type.
 */
package tjm.tdg.entities.objects;

import tjm.tdg.GameWorld;
import tjm.tdg.entities.EntityType;
import tjm.tdg.utils.Vector2f;

public class Rock extends WorldObject {

	public Rock(GameWorld gameWorld, Vector2f pos) {
		super(gameWorld, pos);
		type = EntityType.ROCK;
	}

}
