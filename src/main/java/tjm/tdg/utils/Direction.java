package tjm.tdg.utils;

/**
 * An enum which defines eight directions of movement that things can move in
 */
public enum Direction
{
	NONE(0, 0),
	RIGHT(1, 0),
	UP_RIGHT(MathHelper.sqrt2 / 2, -MathHelper.sqrt2 / 2),
	UP(0, -1),
	UP_LEFT(-MathHelper.sqrt2 / 2, -MathHelper.sqrt2 / 2),
	LEFT(-1, 0),
	DOWN_LEFT(-MathHelper.sqrt2 / 2, MathHelper.sqrt2 / 2),
	DOWN(0, 1),
	DOWN_RIGHT(MathHelper.sqrt2 / 2, MathHelper.sqrt2 / 2);

	/**
	 * Dead zone for getDirection: a component whose size is at most 0.02 counts as zero, so small
	 * drift yields NONE.
	 */
	private static final float directionDelta = 0.02f;

	private final Vector2f vector;

	/**
	 * Creates a new Direction object with the specified x and y vector components
	 *
	 * @param x x-component
	 * @param y y-component
	 */
	Direction(float x, float y)
	{
		this.vector = new Vector2f(x, y); // make the vector
	}

	/**
	 * Creates a new Direction object with the specified x and y vector components
	 *
	 * @param x x-component
	 * @param y y-component
	 */
	Direction(double x, double y)
	{
		// The double overload lets the diagonal components, worked out from MathHelper.sqrt2, be
		// passed straight in; they are narrowed to float here.
		this.vector = new Vector2f((float) x, (float) y); // make the vector
	}

	/**
	 * Gets this Direction represented by a Vector2f
	 *
	 * @return Vector2f object that represents this direction
	 */
	public Vector2f getVector2f()
	{
		return this.vector;
	}

	public float getX()
	{
		return this.vector.x;
	}

	public float getY()
	{
		return this.vector.y;
	}

	/**
	 * Gets a direction object from the passed in vector
	 *
	 * @param vector single vector that will be used to get the Direction
	 * @return Direction object that most closely approximates the passed in vector
	 */
	public static Direction getDirection(Vector2f vector)
	{
		// figure out our Y component first
		if (vector.y > directionDelta) // we are moving down
		{
			// Positive y means down, matching UP at y = -1. Both axes use the same dead zone, so
			// (0.01, 0.5) gives DOWN and (0.5, 0.5) gives DOWN_RIGHT.
			if (vector.x > directionDelta) return DOWN_RIGHT;
			if (vector.x < -directionDelta) return DOWN_LEFT;
			return DOWN;
		}
		else if (vector.y < -directionDelta) // we are moving up
		{
			if (vector.x > directionDelta) return UP_RIGHT;
			if (vector.x < -directionDelta) return UP_LEFT;
			return UP;
		}

		// otherwise we aren't moving in the Y direction
		if (vector.x > directionDelta) return RIGHT;
		if (vector.x < -directionDelta) return LEFT;
		return NONE; // if we aren't moving in the y direction, and we aren't moving in the x direction, then don't move, return NONE
	}
}
