/*
 * Builds and shows the application window. The frame is first registered with FieldValidators. The
 * acces module is then configured with the command-line arguments and an empty table, and each
 * panel descriptor it returns becomes a tab. Each of those panels is created by reflection from
 * its class name. The four stock panels follow as fixed tabs after the module's tabs.
 */
package ro.ixsanix.restaurant;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import ro.ixsanix.restaurant.modules.acces.Module;
import ro.ixsanix.stocks.gui.MagaziiPanel;
import ro.ixsanix.stocks.gui.QuickSmallStocksInMagaziePanel;
import ro.ixsanix.stocks.gui.RaportGestiunePanel;
import ro.ixsanix.stocks.gui.StockInput;
import unnamed.FieldValidators;
import unnamed.PanelDescriptor;
import unnamed.PluggableModule;

/**
 * The start: the main frame with the acces module's panels and the stock panels as tabs.
 */
public final class Main
{
	public static void main(String[] args) throws Exception
	{
		JFrame frame = new JFrame("Gestiune stocuri restaurant");
		FieldValidators.mainFrame = frame;
		JTabbedPane tabs = new JTabbedPane();

		PluggableModule module = new Module();
		module.configure(args, new Hashtable());
		for (Object panel : module.getPanels())
		{
			PanelDescriptor descriptor = (PanelDescriptor) panel;
			// The named class must be a Component with an accessible no-argument constructor;
			// otherwise the reflective call throws and main ends before the frame is shown.
			tabs.addTab(descriptor.title, (Component) Class.forName(descriptor.className).getDeclaredConstructor().newInstance());
		}
		tabs.addTab("Magazii", new MagaziiPanel());
		tabs.addTab("Raport gestiune", new RaportGestiunePanel());
		tabs.addTab("Stocuri in magazie", new QuickSmallStocksInMagaziePanel());
		tabs.addTab("Intrare stoc", new StockInput());

		frame.add(tabs);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(1000, 700);
		frame.setVisible(true);
	}
}
