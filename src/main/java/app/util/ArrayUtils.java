/*
 * Array helpers that work on runs of equal neighbouring ints, not on values across the whole
 * array.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils
{
	/**
	 * Gives each element the number of its run: [5,5,7,5] becomes [0,0,1,2], because the final 5
	 * starts a new run.
	 */
	public static int[] runIndexes(int[] values)
	{
		int[] indexes = new int[values.length];

		if (values.length == 0)
		{
			return indexes;
		}

		int currentIndex = 0;
		indexes[0] = currentIndex;

		for (int i = 1; i < values.length; i++)
		{
			if (values[i] != values[i - 1])
			{
				currentIndex++;
			}

			indexes[i] = currentIndex;
		}

		return indexes;
	}

	/**
	 * Collapses each run to one value, so [5,5,7,5] becomes [5,7,5]; only adjacent duplicates are
	 * removed.
	 */
	public static int[] distinctValues(int[] values)
	{
		List<Integer> items = new ArrayList<Integer>();

		int last = -1;

		for (int item : values)
		{
			// The isEmpty check lets a leading -1 be added even though last starts at -1.
			if (items.isEmpty() || last != item)
			{
				items.add(item);
			}

			last = item;
		}

		int[] result = new int[items.size()];

		for (int i = 0; i < items.size(); i++)
		{
			result[i] = items.get(i);
		}

		return result;
	}
}
