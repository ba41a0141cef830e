/*
 * Deletes the magazie selected in a MagaziiPanel when its button fires. The user confirms first,
 * and then the database delete, the removal of the table row and the clearing of the selection
 * happen in that order.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.MagaziiPanel;

public final class MagaziiDeleteListener implements ActionListener
{
	private MagaziiPanel magazinePanel;
	private Component component;
	
	public MagaziiDeleteListener(MagaziiPanel magazinePanel, Component component)
	{
		this.magazinePanel = magazinePanel;
		this.component = component;
	}
   
	public final void actionPerformed(ActionEvent e)
	{    
		// With nothing selected the click does nothing and no dialog is shown.
		if (MagaziiPanel.getSelectedMagazie(magazinePanel) == null)
		{
			return;
		}
		
		boolean confirm = DialogUtils.confirm(component, "Aceasta magazie si toate cantitatile asociate ei vor fi sterse.\nContinuati", Messages.confirmare);
		
		if (confirm)
		{
			// The magazie, its stocks and their movements are deleted from the database, then its
			// row leaves the table and the selection is cleared.
			StockLogic.getInstance().deleteMagazie(MagaziiPanel.getSelectedMagazie(magazinePanel).getId());
			// The selected row index must still point at the deleted magazie, so this runs before
			// the selection is cleared.
			MagaziiPanel.getDataModel(magazinePanel).removeRow(magazinePanel.getSelectedRowIndex());
			
			DialogUtils.showInfo(component, Messages.operatieExecutata, Messages.succes);
			
			// Clearing the selection makes the next save in MagaziiSaveListener add a new magazie
			// instead of updating the deleted one.
			MagaziiPanel.setSelectedMagazie(magazinePanel, null);
		}
	}
}
