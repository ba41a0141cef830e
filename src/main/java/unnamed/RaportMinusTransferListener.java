/*
 * Turns the negative differences of the management report into transfer items. After a rights
 * check and a confirmation, each negative row becomes a StockTransferItem with the positive
 * quantity, the stock's current price (or 0) and no discount. The list is handed to
 * transferService.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.gui.RaportGestiunePanel;

public final class RaportMinusTransferListener implements ActionListener
{
	private RaportGestiunePanel panel;
	private Component component;
	
	public RaportMinusTransferListener(RaportGestiunePanel panel, Component component)
	{
		this.panel = panel;
		this.component = component;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// For transfers, the general supervisor flag is checked, not one specific to transfers.
		if (!RaportGestiunePanel.canModifyTransfer(panel) && !RaportGestiunePanel.isSupervisor(panel))
		{
			DialogUtils.showWarning(component, TextUtils.translate(Messages.drepturiInsuficienteModificare, new String[0]), Messages.nuPotContinua);
			return;
		}
		
		boolean confirm = DialogUtils.confirm(component, "Cream bon transfer cu minusurile", Messages.confirmare);
		
		if (!confirm)
		{
			return;
		}
		
		Vector items = new Vector();
		
		for (int i = 0; i < RaportGestiunePanel.getTransferRows(panel).size(); i ++)
		{
			RaportRow row = (RaportRow) RaportGestiunePanel.getTransferItems(panel).elementAt(i);
			
			if (row.diffQty < 0D) //toate minusurile
			{
				StockTransferItem transferItem = new StockTransferItem();
				// Negating the difference gives a positive amount; for example, a diffQty of -2
				// gives a transfer of 2.
				transferItem.quantity = - row.diffQty;
				transferItem.name = row.name;
				transferItem.stockId = row.stockId;
				
				//scoatem pretul din stocul bun, daca pretul exista
				//altfel setam pret 0
				double price = StockLogic.getInstance().getStockPrice(row.stockId);
				
				// A negative price from getStockPrice is treated as no price and becomes 0, so a
				// value such as -1 is never copied into the item.
				if (price < 0D)
				{
					price = 0D;
				}
				
				transferItem.price = price;
				transferItem.discount = 0D;   
				
				items.add(transferItem);
			}
		}
		
		// The vector is passed even when no row is negative, so an empty list can be added.
		StockLogic.getInstance().transferService.add(items);        
		DialogUtils.showInfo(component, "Minusurile au fost adaugate in ecranul \"Adauga transfer\"", Messages.succes);
	}
}
