/*
 * Edits the magazii through a form placed above a table that lists them. The table, and every
 * combo passed to showMagazii, is filled now and filled again each time StockLogic sends code 27.
 * setSelectedMagazie copies a magazie into the form. The save, delete and table-mouse listeners
 * are each given this panel, and they reach its fields, model and selection through the static
 * accessors.
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import ro.ixsanix.stocks.StockLogic;
import unnamed.DataTableModel;
import unnamed.Magazie;
import unnamed.MagaziiDeleteListener;
import unnamed.MagaziiSaveListener;
import unnamed.MagaziiTableMouseListener;
import unnamed.MagaziiTableModel;
import unnamed.Messages;

/**
 * The magazii: a form that adds a magazie or saves the selected one, and the table of magazii.
 */
public final class MagaziiPanel extends JPanel
{
	private JTextField nameField, param2Field, param3Field, param5Field, param6Field, param8Field, param9Field;
	/**
	 * Starts checked, and clearFields checks it again.
	 */
	private JCheckBox activeCheckBox = new JCheckBox("Activa", true);
	private DataTableModel dataModel = new DataTableModel(new MagaziiTableModel(),
		"Nume", "Param 2", "Param 3", "Param 5", "Param 6", "Activa", "Param 8", "Param 9");
	/**
	 * Stays null until setSelectedMagazie is called.
	 */
	private Magazie selectedMagazie;

	public MagaziiPanel()
	{
		super(new BorderLayout());
		// Zero rows and two columns lets the grid grow by rows, so each label sits to the left of
		// its field.
		JPanel form = new JPanel(new GridLayout(0, 2));
		nameField = addField(form, "Nume");
		param2Field = addField(form, "Param 2");
		param3Field = addField(form, "Param 3");
		param5Field = addField(form, "Param 5");
		param6Field = addField(form, "Param 6");
		param8Field = addField(form, "Param 8");
		param9Field = addField(form, "Param 9");
		form.add(activeCheckBox);
		// An empty label fills the cell beside the checkbox, so the two buttons share the next
		// row.
		form.add(new JLabel());
		JButton save = new JButton(Messages.salveaza);
		save.addActionListener(new MagaziiSaveListener(this, this));
		form.add(save);
		JButton delete = new JButton("Sterge");
		delete.addActionListener(new MagaziiDeleteListener(this, this));
		form.add(delete);
		add(form, BorderLayout.NORTH);

		JTable table = new JTable(dataModel);
		table.addMouseListener(new MagaziiTableMouseListener(this));
		add(new JScrollPane(table), BorderLayout.CENTER);

		// Loads the table now and registers a listener that reloads it on code 27.
		onMagazii(() -> reload(this));
	}

	private static JTextField addField(JPanel form, String label)
	{
		JTextField field = new JTextField();
		form.add(new JLabel(label));
		form.add(field);
		return field;
	}

	/**
	 * Runs load now and whenever the magazii change.
	 */
	private static void onMagazii(Runnable load)
	{
		// load first runs on the calling thread, and later on whichever thread calls
		// notifyListeners.
		load.run();
		StockLogic.getInstance().addListener(code ->
		{
			if (code == 27)
			{
				load.run();
			}
		});
	}

	public static void showMagazii(JComboBox combo)
	{
		// Each reload builds a fresh combo model from a new query, which moves the combo's
		// selection to the first magazie, if there is one.
		onMagazii(() -> combo.setModel(new DefaultComboBoxModel(StockLogic.getInstance().getMagazii())));
	}

	public static void reload(MagaziiPanel panel)
	{
		// Swaps in a new vector, so any earlier reference to the old data no longer matches the
		// table.
		panel.dataModel.setData(StockLogic.getInstance().getMagazii());
	}

	public final int getSelectedRowIndex()
	{
		// Searches with the magazie's equals method; the result is -1 when nothing is selected or
		// the magazie is not in the current data.
		return dataModel.data.indexOf(selectedMagazie);
	}

	public final void clearFields()
	{
		for (JTextField field : new JTextField[] {nameField, param2Field, param3Field, param5Field, param6Field, param8Field, param9Field})
		{
			field.setText("");
		}
		activeCheckBox.setSelected(true);
	}

	public static Magazie getSelectedMagazie(MagaziiPanel panel)
	{
		return panel.selectedMagazie;
	}

	/**
	 * A null magazie clears the selection but leaves the form fields as they are.
	 */
	public static void setSelectedMagazie(MagaziiPanel panel, Magazie magazie)
	{
		panel.selectedMagazie = magazie;
		if (magazie != null)
		{
			panel.nameField.setText(magazie.name);
			panel.param2Field.setText(magazie.param2);
			panel.param3Field.setText(magazie.param3);
			panel.param5Field.setText(magazie.param5);
			panel.param6Field.setText(magazie.param6);
			panel.param8Field.setText(magazie.param8);
			panel.param9Field.setText(magazie.param9);
			panel.activeCheckBox.setSelected(magazie.active);
		}
	}

	/**
	 * getDataModel and getTableModel return the same model.
	 */
	public static DataTableModel getDataModel(MagaziiPanel panel)
	{
		return panel.dataModel;
	}

	public static DataTableModel getTableModel(MagaziiPanel panel)
	{
		return panel.dataModel;
	}

	public static JTextField getNameField(MagaziiPanel panel)
	{
		return panel.nameField;
	}

	public static JTextField getParam2Field(MagaziiPanel panel)
	{
		return panel.param2Field;
	}

	public static JTextField getParam3Field(MagaziiPanel panel)
	{
		return panel.param3Field;
	}

	public static JTextField getParam5Field(MagaziiPanel panel)
	{
		return panel.param5Field;
	}

	public static JTextField getParam6Field(MagaziiPanel panel)
	{
		return panel.param6Field;
	}

	public static JTextField getParam8Field(MagaziiPanel panel)
	{
		return panel.param8Field;
	}

	public static JTextField getParam9Field(MagaziiPanel panel)
	{
		return panel.param9Field;
	}

	public static JCheckBox getActiveCheckBox(MagaziiPanel panel)
	{
		return panel.activeCheckBox;
	}
}
