/*
 * Shows the stock rows of the magazie chosen in a combo, with cells drawn by a renderer that is
 * given this panel. refresh reads the rows for the current choice and hands them to the table on
 * the event thread. Because of this, refresh can run on the refresh thread as well as from the
 * combo. The combo is filled through MagaziiPanel.showMagazii and refilled when the magazii
 * change.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import ro.ixsanix.stocks.StockLogic;
import unnamed.DataTableModel;
import unnamed.ItemsTableModel;
import unnamed.Magazie;
import unnamed.PeriodicRefreshThread;
import unnamed.StockLevelCellRenderer;

/**
 * The stocks of a magazie, coloured by their level and refreshed every 10 seconds.
 */
public final class QuickSmallStocksInMagaziePanel extends JPanel
{
	private JComboBox magaziiCombo = new JComboBox();
	private DataTableModel tableModel = new DataTableModel(new ItemsTableModel(), "Stoc", "Cantitate", "Minim", "Maxim");

	public QuickSmallStocksInMagaziePanel()
	{
		super(new BorderLayout());
		MagaziiPanel.showMagazii(magaziiCombo);
		magaziiCombo.addActionListener(e -> refresh());
		add(magaziiCombo, BorderLayout.NORTH);
		JTable table = new JTable(tableModel);
		table.setDefaultRenderer(Object.class, new StockLevelCellRenderer(this));
		add(new JScrollPane(table), BorderLayout.CENTER);
		// The combo gets its first model before the action listener is added, so this explicit
		// call does the first load.
		refresh();
		PeriodicRefreshThread thread = new PeriodicRefreshThread(this);
		// A daemon thread does not keep the program running after the window closes.
		thread.setDaemon(true);
		thread.start();
	}

	public final void refresh()
	{
		Magazie magazie = (Magazie) magaziiCombo.getSelectedItem();
		// With no magazie chosen, the table is emptied instead of queried.
		Vector rows = magazie == null ? new Vector() : StockLogic.getInstance().getStockRows(magazie.getId());
		SwingUtilities.invokeLater(() -> tableModel.setData(rows));
	}

	public static DataTableModel getTableModel(QuickSmallStocksInMagaziePanel panel)
	{
		return panel.tableModel;
	}
}
