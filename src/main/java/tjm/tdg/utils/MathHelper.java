/*
 * Computes square-root constants once at class load and compares numbers within a tolerance, each
 * overload ending in the double version.
 */
package tjm.tdg.utils;

/**
 * Helper class with math constants
 */
public class MathHelper
{
	public static final double sqrt2;
	public static final double sqrt3;

	static
	{
		sqrt2 = Math.sqrt(2);
		sqrt3 = Math.sqrt(3);
	}

	public static boolean isEqual(float n1, float n2)
	{
		// The tolerance literal is a double, so this call resolves to the double overload.
		return isEqual(n1, n2, 0.00000000001);
	}

	public static boolean isEqual(double n1, double n2)
	{
		return isEqual(n1, n2, 0.00000000001);
	}

	public static boolean isEqual(float n1, float n2, float threshold)
	{
		return isEqual((double) n1, (double) n2, (double) threshold);
	}

	public static boolean isEqual(double n1, double n2, double threshold)
	{
		// The threshold's sign is ignored: isEqual(1.0, 1.5, -0.5) gives 0.5 <= 0.5, true.
		return (Math.abs(n1 - n2) <= Math.abs(threshold));
	}
}
