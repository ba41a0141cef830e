/*
 * Shows modal option-pane dialogs over a parent. confirm returns true only when Yes is chosen, so
 * closing the dialog counts as No.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class DialogUtils
{
	public static boolean confirm(Component parent, String message, String title)
	{
		return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	public static void showInfo(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showWarning(Component parent, String message, String title)
	{
		JOptionPane.showMessageDialog(parent, message, title, JOptionPane.WARNING_MESSAGE);
	}
}
