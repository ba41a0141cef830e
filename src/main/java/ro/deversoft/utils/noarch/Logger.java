/*
 * Prints an exception to standard error, prefixed by its source's class name, then prints its
 * stack trace.
 */
package ro.deversoft.utils.noarch;

public final class Logger
{
	public static void logException(Object source, Exception e)
	{
		System.err.println(source.getClass().getName() + ": " + e);
		e.printStackTrace();
	}
}
