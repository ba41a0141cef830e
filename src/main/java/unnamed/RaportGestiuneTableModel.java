/*
 * A read-only table model for the management report. Each RaportRow becomes ten columns: an HTML
 * name cell, the unit, and then quantity and value pairs for stock, inputs, outputs and the
 * difference.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.stocks.gui.RaportGestiunePanel;

public final class RaportGestiuneTableModel implements ObjectTableModel
{
	private RaportGestiunePanel panel;
	
	public RaportGestiuneTableModel(RaportGestiunePanel panel)
	{
		this.panel = panel;
	}

	public final void setValueAt(Object value, int row, int column, Vector v)
	{
		return;
	}

	public final boolean isCellEditable(int row, int column)
	{
		return false;
	}

	public final Object getValueAt(int row, int column, Vector v)
	{
		RaportRow r = (RaportRow) v.elementAt(row);
	
		switch (column)
		{
			case 0:
				// The HTML wrapper lets one cell show the bold name above the italic description.
				return "<html><b>" + r.name + "</b><br/><i>" + r.getDescription() + "</i></html>";
			case 1:
				return r.unit;
			case 2:
				return TextUtils.formatNumber(r.stockQty);
			case 3:
				// Value columns do not use a stored total. The panel's computeValue combines the
				// base quantity with the matching price, while the quantity column beside each
				// value shows the unconverted quantity.
				double total = RaportGestiunePanel.computeValue(panel, r.stockQtyBase, r.stockPrice);
				return TextUtils.formatPrice(total);
			case 4:
				return TextUtils.formatNumber(r.inQty);
			case 5:
				total = RaportGestiunePanel.computeValue(panel, r.inQtyBase, r.inPrice);
				return TextUtils.formatPrice(total);
			case 6:
				return TextUtils.formatNumber(r.outQty);
			case 7:
				total = RaportGestiunePanel.computeValue(panel, r.outQtyBase, r.outPrice);
				return TextUtils.formatPrice(total);
			case 8:
				return TextUtils.formatNumber(r.diffQty);
			case 9:
				// Columns 8 and 9 are the difference pair, which the minus listeners also use: a
				// negative diffQty marks a minus.
				total = RaportGestiunePanel.computeValue(panel, r.diffQtyBase, r.diffPrice);
				return TextUtils.formatPrice(total);
		}
	 
		// Column indexes outside 0 to 9 show null.
		return null;
	}
}
