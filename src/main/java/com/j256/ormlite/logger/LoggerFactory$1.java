package com.j256.ormlite.logger;

import java.util.Vector;

import javax.swing.JComboBox;

/**
 * The project's own combo helper, kept under this name.
 */
public final class LoggerFactory$1
{
	/**
	 * A combo of the items with nothing selected.
	 */
	public static JComboBox buildCombo(Vector items)
	{
		JComboBox combo = new JComboBox(items);
		combo.setSelectedIndex(-1);
		return combo;
	}
}
