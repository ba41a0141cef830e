/*
 * Checks that a text field holds a number. On failure it warns, moves focus to the field and
 * returns false.
 */
package unnamed;

import javax.swing.JFrame;
import javax.swing.JTextField;

public final class FieldValidators
{
	/**
	 * Set by Main to the application frame.
	 */
	public static JFrame mainFrame;

	public static boolean check(JTextField field)
	{
		try
		{
			NumberParser.parse(field.getText());
			return true;
		}
		catch (NumberFormatException e)
		{
			DialogUtils.showWarning(field, "Valoare numerica incorecta", Messages.nuPotContinua);
			field.requestFocus();
			return false;
		}
	}
}
