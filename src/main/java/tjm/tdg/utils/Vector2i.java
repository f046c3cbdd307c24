/*
 * Mutable int pair; set returns this so calls chain, and clone gives an independent copy.
 */
package tjm.tdg.utils;

/**
 * A two dimensional vector of ints, such as a tile's position on the map.
 */
public class Vector2i
{
	public int x;
	public int y;

	public Vector2i()
	{
		this(0, 0);
	}

	public Vector2i(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public Vector2i set(int x, int y)
	{
		this.x = x;
		this.y = y;
		return this;
	}

	@Override
	public Vector2i clone()
	{
		return new Vector2i(x, y);
	}
}
