/*
 * Checks text input: a string that is not blank, or exactly the lowercase word true or false.
 */
package ro.deversoft.utils.noarch;

public final class Validators
{
	public static boolean correctString(String text)
	{
		return text != null && text.trim().length() > 0;
	}

	public static boolean correctBoolean(String text)
	{
		return "true".equals(text) || "false".equals(text);
	}
}
