/*
 * A map cell holding its own copy of a grid position and a blocked flag, which isFree negates.
 */
package tjm.tdg.tiles;

import tjm.tdg.utils.Vector2i;

public class Tile 
{
	public Vector2i position = null;
	public boolean isBlocked = false;
	
	public Tile( Vector2i position )
	{
		this.position = position.clone();
	}
	
	public boolean isFree()
	{
		return isBlocked == false;
	}
}
