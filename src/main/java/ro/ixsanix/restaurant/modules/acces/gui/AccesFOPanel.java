/*
 * Shows the locations in the shared static vector, under a heading that says whether the
 * hardware-reader flag is set.
 */
package ro.ixsanix.restaurant.modules.acces.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The acces module's panel: the locations it serves.
 */
public final class AccesFOPanel extends JPanel
{
	/**
	 * Both statics are read only while a panel is being built, so they must be set before
	 * construction.
	 */
	public static boolean hardwareReader;
	public static Vector locations = new Vector();

	public AccesFOPanel()
	{
		super(new BorderLayout());
		add(new JLabel("Locatii (cititor hardware: " + (hardwareReader ? "da" : "nu") + ")"), BorderLayout.NORTH);
		add(new JScrollPane(new JList(locations)), BorderLayout.CENTER);
	}
}
