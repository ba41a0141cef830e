/*
 * Opens a file chooser filtered by a comma-separated list of extensions and returns the chosen
 * path, or null when the dialog is cancelled or closed.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class FileChooserUtils
{
	public static String chooseFile(Component parent, String title, String extensions)
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(title);
		chooser.setFileFilter(new FileNameExtensionFilter(extensions, extensions.split(",")));
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
		{
			return null;
		}
		return chooser.getSelectedFile().getPath();
	}
}
