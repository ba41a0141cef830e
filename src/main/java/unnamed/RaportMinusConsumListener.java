/*
 * Turns the negative differences of the management report into consumption items. After a rights
 * check and a confirmation, every row with diffQty below zero becomes a ConsumItem with the
 * positive amount, and the whole list is handed to consumService.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.RaportGestiunePanel;

public final class RaportMinusConsumListener implements ActionListener
{
	private RaportGestiunePanel panel;
	private Component component;
	
	public RaportMinusConsumListener(RaportGestiunePanel panel, Component component)
	{
		this.panel = panel;
		this.component = component;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Either the modify right or the supervisor flag for consumption is enough to continue.
		if (!RaportGestiunePanel.canModifyConsum(panel) && !RaportGestiunePanel.isSupervisorConsum(panel))
		{
			DialogUtils.showWarning(component, TextUtils.translate(Messages.drepturiInsuficienteModificare, new String[0]), Messages.nuPotContinua);
			return;
		}
		
		boolean confirm = DialogUtils.confirm(component, "Cream bon consum cu minusurile", Messages.confirmare);
		
		// Declining the confirmation stops before any items are built.
		if (!confirm)
		{
			return;
		}
		
		Vector items = new Vector();
		
		for (int i = 0; i < RaportGestiunePanel.getConsumRows(panel).size(); i ++)
		{
			RaportRow row = (RaportRow) RaportGestiunePanel.getConsumItems(panel).elementAt(i);
			
			if (row.diffQty < 0D) //toate minusurile
			{
				ConsumItem consumItem = new ConsumItem();
				// The quantity is the negated difference; for example, a diffQty of -3.5 gives a
				// consumption of 3.5.
				consumItem.quantity = - row.diffQty;
				consumItem.name = row.name;
				consumItem.stockId = row.stockId;
				
				items.add(consumItem);
			}
		}
		
		// The vector is passed even when no row is negative, so an empty list can be added.
		StockLogic.getInstance().consumService.add(items);        
		DialogUtils.showInfo(component, "Minusurile au fost adaugate in ecranul \"Adauga bon consum\"", Messages.succes);
	}
}
