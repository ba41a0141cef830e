/*
 * Starts the whole program with no arguments and checks that the main frame shows exactly five
 * tabs with these titles in this order, the first holding the acces panel. The frame is disposed
 * at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTabbedPane;

import org.junit.Test;

import ro.ixsanix.restaurant.Main;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;

public class MainTest
{
	@Test
	public void startShowsTheAccesTabAndTheStockTabs() throws Exception
	{
		Main.main(new String[0]);
		JTabbedPane tabs = Ui.find(FieldValidators.mainFrame, JTabbedPane.class, null);
		String[] titles = {"Acces", "Magazii", "Raport gestiune", "Stocuri in magazie", "Intrare stoc"};
		assertEquals(titles.length, tabs.getTabCount());
		for (int i = 0; i < titles.length; i++)
		{
			assertEquals(titles[i], tabs.getTitleAt(i));
		}
		assertTrue(tabs.getComponentAt(0) instanceof AccesFOPanel);
		FieldValidators.mainFrame.dispose();
	}
}
