/*
 * Shows each Magazie of the given vector as one read-only table row of eight columns, with the
 * active flag as Da or Nu; edits are ignored.
 */
package unnamed;

import java.util.Vector;

/**
 * Read-only magazii table: name, parameters and whether the magazie is active.
 */
public final class MagaziiTableModel implements ObjectTableModel
{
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
		// The row indexes the vector directly, so each element must be a Magazie or the cast
		// throws.
		Magazie m = (Magazie) v.elementAt(row);

		switch (column)
		{
			case 0:
				return m.name;
			case 1:
				return m.param2;
			case 2:
				return m.param3;
			case 3:
				return m.param5;
			case 4:
				return m.param6;
			case 5:
				return m.active ? "Da" : "Nu";
			case 6:
				return m.param8;
			case 7:
				return m.param9;
		}
		// Column indexes outside 0 to 7 give an empty cell.
		return null;
	}
}
