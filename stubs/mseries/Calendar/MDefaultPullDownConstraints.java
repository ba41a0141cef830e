/*
 * Stand-in for the MSeries pull-down constraints, which no registry serves: the settings that
 * MDateEntryField is given.
 */
package mseries.Calendar;

public class MDefaultPullDownConstraints
{
	public int firstDay;
	public int changerStyle;
}
