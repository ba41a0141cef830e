/*
 * Splits text on one literal separator character and parses trimmed decimal numbers.
 */
package unnamed;

import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Pattern;

public final class NumberParser
{
	public static Vector<String> split(String text, char separator)
	{
		// Quoting makes characters such as '.' split literally; String.split drops trailing empty
		// pieces.
		return new Vector<String>(Arrays.asList(text.split(Pattern.quote(String.valueOf(separator)))));
	}

	public static double parse(String text)
	{
		return Double.parseDouble(text.trim());
	}
}
