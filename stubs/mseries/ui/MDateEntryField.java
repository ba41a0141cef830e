/*
 * Stand-in for the MSeries date entry field, which no registry serves: a formatted text field
 * that shows and holds its Date (setValue, getValue) and keeps the pull-down constraints it is
 * given, without a pull-down calendar.
 */
package mseries.ui;

import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;

import mseries.Calendar.MDefaultPullDownConstraints;

public class MDateEntryField extends JFormattedTextField
{
	private MDefaultPullDownConstraints constraints;

	public MDateEntryField()
	{
		super(new SimpleDateFormat("dd.MM.yyyy HH:mm"));
	}

	public void setConstraints(MDefaultPullDownConstraints constraints)
	{
		this.constraints = constraints;
	}
}
