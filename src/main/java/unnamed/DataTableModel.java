/*
 * Keeps the rows in a public vector and passes each cell read, write and editability check to the
 * ObjectTableModel, giving it the whole vector. setData swaps the vector and fires a full change;
 * removeRow removes one row and fires a delete for that index only.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a vector of row objects, with the cells given by an ObjectTableModel.
 */
public final class DataTableModel extends AbstractTableModel
{
	/**
	 * Public and replaced by setData, so a reference taken earlier may no longer be the data on
	 * screen.
	 */
	public Vector data = new Vector();
	private final String[] columns;
	private final ObjectTableModel model;

	public DataTableModel(ObjectTableModel model, String... columns)
	{
		this.model = model;
		this.columns = columns;
	}

	public final void setData(Vector data)
	{
		this.data = data;
		fireTableDataChanged();
	}

	public final Object getRow(int row)
	{
		return data.elementAt(row);
	}

	public final void removeRow(int row)
	{
		data.removeElementAt(row);
		fireTableRowsDeleted(row, row);
	}

	public final int getRowCount()
	{
		return data.size();
	}

	public final int getColumnCount()
	{
		return columns.length;
	}

	public final String getColumnName(int column)
	{
		return columns[column];
	}

	public final Object getValueAt(int row, int column)
	{
		return model.getValueAt(row, column, data);
	}

	public final void setValueAt(Object value, int row, int column)
	{
		model.setValueAt(value, row, column, data);
	}

	public final boolean isCellEditable(int row, int column)
	{
		return model.isCellEditable(row, column);
	}
}
