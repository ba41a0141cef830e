/*
 * Renders each cell of the stock panel's table by reading the StockRow at the same row index from
 * the panel's table model data. It compares that row's quantity with the row's minLevel and
 * maxLevel.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.ixsanix.stocks.gui.QuickSmallStocksInMagaziePanel;

/**
 * Colours a row by stock level: orange when negative, yellow at or below the minimum, cyan above
 * the maximum, white otherwise. A selected row keeps the selection colours.
 */
public final class StockLevelCellRenderer extends DefaultTableCellRenderer
{
	final QuickSmallStocksInMagaziePanel panel;
	
	public StockLevelCellRenderer(QuickSmallStocksInMagaziePanel panel)
	{
		super();

		this.panel = panel;
	}

	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The superclass call sets the text and the selection colours, so returning early for a
		// selected row keeps them.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	
		if (isSelected)
		{
			return this;
		}

		Vector v = QuickSmallStocksInMagaziePanel.getTableModel(panel).data;
		StockRow tableRow = (StockRow) v.elementAt(row);

		// Each branch sets both colours because the one renderer component is reused for every
		// cell, and old colours would otherwise carry over.
		if (tableRow.quantity < 0D)
		{
			setBackground(Color.ORANGE);
			setForeground(Color.BLACK);
		}
		else
		{
			// With minLevel 5 and maxLevel 20: a quantity of 5 is yellow, 12 is white, 21 is cyan
			// and -1 is orange.
			if (tableRow.quantity > tableRow.minLevel)
			{
				if (tableRow.quantity > tableRow.maxLevel)
				{
					setBackground(Color.CYAN);
					setForeground(Color.BLACK);
				}
				else
				{
					setBackground(Color.WHITE);
					setForeground(Color.BLACK);
				}
			}
			else
			{
				if (tableRow.quantity <= tableRow.minLevel)
				{
					setBackground(Color.YELLOW);
					setForeground(Color.BLACK);
				}
			}
		}

		return this;
	}
}
