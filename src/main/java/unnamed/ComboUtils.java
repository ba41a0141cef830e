package unnamed;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * Builds the combo boxes of the dialogs.
 */
public final class ComboUtils
{
	/**
	 * A combo of the items with nothing selected.
	 */
	public static JComboBox buildCombo(Vector items)
	{
		JComboBox combo = new JComboBox(items);
		// Undoes the selection of the first item that the vector constructor makes.
		combo.setSelectedIndex(-1);
		return combo;
	}
}
