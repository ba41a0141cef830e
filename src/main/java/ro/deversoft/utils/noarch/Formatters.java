/*
 * Holds one shared formatter that renders times as 24-hour hours and minutes.
 */
package ro.deversoft.utils.noarch;

import java.text.SimpleDateFormat;

public final class Formatters
{
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
}
