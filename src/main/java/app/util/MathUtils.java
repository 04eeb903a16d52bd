/*
 * Float rounding and small min, max and clamp helpers.
 */
package app.util;

public class MathUtils
{
	public static int ceilToInt(float value)
	{
		// Adding 16384 makes inputs above -16384 positive, so the int cast truncates like floor;
		// the extra 0.999... turns it into ceiling, so 2.1 gives 16387 minus 16384, which is 3.
		return (int) (value + 16384.999999999996) - 16384;
	}

	public static int floorToInt(float value)
	{
		// Same offset trick: -2.5 becomes 16381.5, truncates to 16381, minus 16384 gives -3.
		return (int) (value + 16384d) - 16384;
	}

	public static float clamp(float value, float min, float max)
	{
		if (value <= min)
		{
			return min;
		}

		if (value >= max)
		{
			return max;
		}

		return value;
	}

	public static float minFloat(float a, float b)
	{
		return a > b ? b : a;
	}

	public static int minInt(int a, int b)
	{
		return a > b ? b : a;
	}

	public static int maxInt(int a, int b)
	{
		return a < b ? b : a;
	}
}
