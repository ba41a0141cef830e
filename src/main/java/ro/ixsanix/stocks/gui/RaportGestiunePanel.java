/*
 * Builds the stock report of a chosen magazie for a date range and offers three actions on its
 * minuses. raport stores the magazie id and the dates in reportParams, then fills the table from
 * StockLogic.getRaportRows. The consum, transfer and correction listeners are given this panel.
 * They read the rows, parameters and permission flags through the static accessors. The gestiune
 * type and the flags are read from Settings on every call.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import mseries.ui.MDateEntryField;
import ro.ixsanix.stocks.StockLogic;
import unnamed.DataTableModel;
import unnamed.Magazie;
import unnamed.RaportGestiuneTableModel;
import unnamed.RaportMinusConsumListener;
import unnamed.RaportMinusCorrectionListener;
import unnamed.RaportMinusTransferListener;
import unnamed.ReportKeys;
import unnamed.Settings;

/**
 * The stock report of a magazie for a period, and the actions on its minuses.
 */
public final class RaportGestiunePanel extends JPanel
{
	private JComboBox magaziiCombo = new JComboBox();
	private MDateEntryField startField = new MDateEntryField();
	private MDateEntryField endField = new MDateEntryField();
	private Hashtable reportParams = new Hashtable();
	private DataTableModel tableModel = new DataTableModel(new RaportGestiuneTableModel(this), "Stoc", "UM",
		"Stoc initial", "Valoare", "Intrari", "Valoare", "Iesiri", "Valoare", "Stoc final", "Valoare");

	public RaportGestiunePanel()
	{
		super(new BorderLayout());
		JPanel top = new JPanel();
		MagaziiPanel.showMagazii(magaziiCombo);
		top.add(magaziiCombo);
		// The range defaults to the last 30 days. That is 30 × 24 × 3600 × 1000 = 2,592,000,000
		// ms, more than an int holds, hence the long literal 30L.
		startField.setValue(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
		endField.setValue(new Date());
		top.add(startField);
		top.add(endField);
		addButton(top, "Raport", e -> raport());
		addButton(top, "Minusuri in consum", new RaportMinusConsumListener(this, this));
		addButton(top, "Minusuri in transfer", new RaportMinusTransferListener(this, this));
		addButton(top, "Corectie minusuri", new RaportMinusCorrectionListener(this, this));
		add(top, BorderLayout.NORTH);
		JTable table = new JTable(tableModel);
		table.setRowHeight(36);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	private static void addButton(JPanel panel, String text, ActionListener listener)
	{
		JButton button = new JButton(text);
		button.addActionListener(listener);
		panel.add(button);
	}

	private void raport()
	{
		Magazie magazie = (Magazie) magaziiCombo.getSelectedItem();
		// Without a chosen magazie nothing happens, and the previous rows stay on screen.
		if (magazie == null)
		{
			return;
		}
		Date start = (Date) startField.getValue();
		Date end = (Date) endField.getValue();
		// reportParams keeps the values of the last report run, and the minus listeners read them
		// through getReportParams.
		reportParams.put("id_magazie", magazie.getId());
		reportParams.put(ReportKeys.START_DATE, start);
		reportParams.put(ReportKeys.END_DATE, end);
		tableModel.setData(StockLogic.getInstance().getRaportRows(magazie.getId(), start, end));
	}

	/**
	 * Value is base quantity times price; for example, 2.5 units at 4.0 give 10.0.
	 */
	public static double computeValue(RaportGestiunePanel panel, double quantityBase, double price)
	{
		return quantityBase * price;
	}

	public static Hashtable getReportParams(RaportGestiunePanel panel)
	{
		return panel.reportParams;
	}

	public static int getGestiuneType(RaportGestiunePanel panel)
	{
		// Returns 0 when the setting is absent; a value that is not a number throws
		// NumberFormatException.
		return Integer.parseInt(Settings.getInstance().getProperty("gestiuneType", "0"));
	}

	public static boolean canModifyConsum(RaportGestiunePanel panel)
	{
		return Settings.getInstance().getBoolean("canModifyConsum");
	}

	public static boolean isSupervisorConsum(RaportGestiunePanel panel)
	{
		return Settings.getInstance().getBoolean("isSupervisorConsum");
	}

	public static boolean canModifyTransfer(RaportGestiunePanel panel)
	{
		return Settings.getInstance().getBoolean("canModifyTransfer");
	}

	public static boolean isSupervisor(RaportGestiunePanel panel)
	{
		return Settings.getInstance().getBoolean("isSupervisor");
	}

	public static boolean canModifyCorrection(RaportGestiunePanel panel)
	{
		return Settings.getInstance().getBoolean("canModifyCorrection");
	}

	public static boolean isSupervisorCorrection(RaportGestiunePanel panel)
	{
		return Settings.getInstance().getBoolean("isSupervisorCorrection");
	}

	/**
	 * Each of the six row and item getters returns the table's own data vector, not a copy.
	 */
	public static Vector getConsumRows(RaportGestiunePanel panel)
	{
		return panel.tableModel.data;
	}

	public static Vector getConsumItems(RaportGestiunePanel panel)
	{
		return panel.tableModel.data;
	}

	public static Vector getTransferRows(RaportGestiunePanel panel)
	{
		return panel.tableModel.data;
	}

	public static Vector getTransferItems(RaportGestiunePanel panel)
	{
		return panel.tableModel.data;
	}

	public static Vector getCorrectionRows(RaportGestiunePanel panel)
	{
		return panel.tableModel.data;
	}

	public static Vector getCorrectionItems(RaportGestiunePanel panel)
	{
		return panel.tableModel.data;
	}
}
