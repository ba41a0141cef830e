/*
 * Opens a one-item popup menu on the magazii table when it is pressed with a button other than the
 * left one. The menu's listener receives this object, the magazie under the pointer and the menu,
 * and it reaches the panel through the package-visible magazinePanel field.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.stocks.gui.MagaziiPanel;

public final class MagaziiTableMouseListener implements MouseListener
{
	/**
	 * The field is package-visible because MagaziiEditItemListener reads it to update the panel's
	 * selection.
	 */
	final MagaziiPanel magazinePanel;
	
	public MagaziiTableMouseListener(MagaziiPanel magazinePanel)
	{
		this.magazinePanel = magazinePanel;
	}
	
	public final void mouseClicked(MouseEvent e)
	{
		
	}
	
	public final void mouseReleased(MouseEvent e)
	{
		
	}
	
	public final void mouseEntered(MouseEvent e)
	{
		
	}
	
	public final void mouseExited(MouseEvent e)
	{
		
	}
	
	public final void mousePressed(MouseEvent e)
	{
		// Any press that carries the left-button modifier is ignored, so ordinary left clicks keep
		// their normal table selection.
		if ((e.getModifiers() & MouseEvent.BUTTON1_MASK) > 0)
		{
			return;
		}
		
		JTable table = (JTable) e.getSource();
		Point point = e.getPoint();
		int row = table.rowAtPoint(point);
		
		// A press below the last row gives -1 and opens no menu.
		if (row == -1)
		{
			return;
		}
		
		// The row index from rowAtPoint is used directly as an index into the panel's table model.
		Magazie magazie = (Magazie) MagaziiPanel.getTableModel(magazinePanel).getRow(row);
		
		JPopupMenu menu = new JPopupMenu();
		
		JMenuItem item;
		menu.add(item = new JMenuItem(Messages.modifica));
		
		// The listener keeps the menu so it can hide it after the edit item fires.
		item.addActionListener(new MagaziiEditItemListener(this, magazie, menu));
		
		menu.show(e.getComponent(), e.getX(), e.getY());
	}   
}
