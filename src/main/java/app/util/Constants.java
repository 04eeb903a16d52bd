/*
 * Public static settings that are not final, so any code in the process can read or change them at
 * runtime.
 */
package app.util;

public class Constants
{
	public static boolean enabled			= false;
	public static float ratio				= 0.3f;
	public static float maxSize				= 256;
	public static int step					= 1;

	public static class Dimensions
	{
		public static float minSize = 10f;
		public static float scale	= 1f;
	}

	public static class Limits
	{
		public static int maxItems	= 120;
		public static int columns	= 6;
	}
}
