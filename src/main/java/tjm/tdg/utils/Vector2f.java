/*
 * Mutable float 2D vector whose arithmetic overwrites the receiver and returns it; a caller that
 * needs the old value clones it first, as in position.clone().sub(other).
 */
package tjm.tdg.utils;

/**
 * A two dimensional vector of floats. The mutators change this vector and return it, so that
 * calls chain.
 */
public class Vector2f
{
	public float x;
	public float y;

	public Vector2f()
	{
		this(0, 0);
	}

	public Vector2f(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public Vector2f clone()
	{
		return new Vector2f(x, y);
	}

	public double length()
	{
		return Math.sqrt(x * x + y * y);
	}

	public Vector2f set(float x, float y)
	{
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2f copyFrom(Vector2f v)
	{
		return set(v.x, v.y);
	}

	public Vector2f add(Vector2f v)
	{
		return set(x + v.x, y + v.y);
	}

	public Vector2f sub(Vector2f v)
	{
		return set(x - v.x, y - v.y);
	}

	public Vector2f mult(double factor)
	{
		return set((float) (x * factor), (float) (y * factor));
	}

	/**
	 * Scales this vector to length 1; a zero vector stays zero.
	 */
	public Vector2f normalize()
	{
		final double length = length();
		// Example: (3, 4) has length 5, so mult(0.2) gives (0.6, 0.8); the length > 0 test avoids
		// a division by zero.
		return length > 0 ? mult(1 / length) : this;
	}

	/**
	 * True when each axis differs from v's by at most the tolerance.
	 */
	public boolean equals(Vector2f v, double tolerance)
	{
		// This overloads Object.equals rather than overriding it, so HashMap and List.contains
		// never use it.
		return MathHelper.isEqual(x, v.x, tolerance) && MathHelper.isEqual(y, v.y, tolerance);
	}
}
