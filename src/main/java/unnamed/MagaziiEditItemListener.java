/*
 * Handles the single edit item of the popup built by MagaziiTableMouseListener, marking the
 * magazie taken from the clicked row as the panel's selection.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.gui.MagaziiPanel;

final class MagaziiEditItemListener implements ActionListener
{
	private MagaziiTableMouseListener owner; 
	private Magazie magazie;
	private JPopupMenu menu;
	
	MagaziiEditItemListener(MagaziiTableMouseListener owner, Magazie magazie, JPopupMenu menu)
	{
		this.owner = owner;
		this.magazie = magazie;
		this.menu = menu;
	}
   
	public final void actionPerformed(ActionEvent e)
	{
		// Once this magazie is selected, the next save in MagaziiSaveListener updates it instead
		// of adding a new one.
		MagaziiPanel.setSelectedMagazie(owner.magazinePanel, magazie);
		// The menu is hidden here explicitly after the selection changes.
		menu.setVisible(false);
	}   
}
