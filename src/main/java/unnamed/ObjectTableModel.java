package unnamed;

import java.util.Vector;

/**
 * Cell access for a table whose rows are the objects of a vector.
 */
public interface ObjectTableModel
{
	/**
	 * v holds the row objects, and row indexes into it.
	 */
	Object getValueAt(int row, int column, Vector v);

	void setValueAt(Object value, int row, int column, Vector v);

	boolean isCellEditable(int row, int column);
}
