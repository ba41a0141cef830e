/*
 * A read-only table model that shows the StockRow objects of the passed vector as four text
 * columns: name, quantity, minimum level and maximum level, with the numbers formatted through
 * TextUtils.
 */
package unnamed;

import java.util.Vector;

public final class ItemsTableModel implements ObjectTableModel
{
  public ItemsTableModel()
	{

	}

	/**
	 * Edits are ignored, which matches isCellEditable always returning false.
	 */
	public final void setValueAt(Object value, int row, int column, Vector v)
	{
		return;
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public final Object getValueAt(int rowIndex, int columnIndex, Vector v)
	{
		StockRow row = (StockRow) v.elementAt(rowIndex);

		switch (columnIndex)
		{
			case 0:
				return row.name;
			case 1:
				return TextUtils.formatNumber(row.quantity);
			case 2:
				return TextUtils.formatNumber(row.minLevel);
			case 3:
				return TextUtils.formatNumber(row.maxLevel);
		}

		// Any column index other than 0 to 3 yields null.
		return null;
	}
}
