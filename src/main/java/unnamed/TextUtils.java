/*
 * Reads a named command-line option, formats numbers and prices with a dot decimal separator in
 * every locale, and fills MessageFormat patterns.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;

public final class TextUtils
{
	private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ROOT);

	public static String getArgumentValue(String name, String[] args, String def)
	{
		// Stops one short of the end so a value always follows the name: {"-a", "x"} with "-a"
		// gives "x", while a name given last yields the default.
		for (int i = 0; i < args.length - 1; i++)
		{
			if (args[i].equals(name))
			{
				return args[i + 1];
			}
		}
		return def;
	}

	// + 0D shows -0 as 0
	public static String formatNumber(double value)
	{
		// At most three decimals with trailing zeros dropped: 2.5 stays 2.5 and 1/3 gives 0.333.
		return new DecimalFormat("0.###", SYMBOLS).format(value + 0D);
	}

	public static String formatPrice(double value)
	{
		// Always two decimals: 10 gives 10.00.
		return new DecimalFormat("0.00", SYMBOLS).format(value + 0D);
	}

	public static String translate(String text, String[] args)
	{
		return MessageFormat.format(text, (Object[]) args);
	}

	public static String translateTitle(String text)
	{
		return text;
	}
}
