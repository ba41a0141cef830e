/*
 * Zeroes the stocks that show a minus in the management report. After rights, confirmation and a
 * mode check, every negative row becomes a bulk CorrectionItem with quantity 0. The items go to
 * StockLogic.correct for the report's magazie, stamped with the report's end date, together with a
 * BulkCorrectionCallback that accepts exactly these bulk items.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.RaportGestiunePanel;

public final class RaportMinusCorrectionListener implements ActionListener
{
	private RaportGestiunePanel panel;
	private Component component;
	
	public RaportMinusCorrectionListener(RaportGestiunePanel panel, Component component)
	{
		this.panel = panel;
		this.component = component;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// Either the modify right or the supervisor flag for corrections is enough.
		if (!RaportGestiunePanel.canModifyCorrection(panel) && !RaportGestiunePanel.isSupervisorCorrection(panel))
		{
			DialogUtils.showWarning(component, TextUtils.translate(Messages.drepturiInsuficienteModificare, new String[0]), Messages.nuPotContinua);
			return;
		}
		
		boolean confirm = DialogUtils.confirm(component, "Corectam minusurile", Messages.confirmare);
		
		if (!confirm)
		{
			return;
		}
		
		// When the piratMode setting is on, only gestiune type 2 may run the correction.
		if (Settings.getInstance().getBoolean("piratMode"))
		{
			if (RaportGestiunePanel.getGestiuneType(panel) != 2)
			{
				DialogUtils.showWarning(FieldValidators.mainFrame, "Functie indisponibila pt aceasta gestiune", Messages.nuPotContinua);
				return;
			}
		}
		
		// The report parameters must hold id_magazie as an Integer; if the key is missing,
		// unboxing throws a NullPointerException.
		int idMagazie = (Integer) RaportGestiunePanel.getReportParams(panel).get("id_magazie");
		// The end date must also be present, because its getTime call below runs without a null
		// check.
		Date endDay = (Date) RaportGestiunePanel.getReportParams(panel).get(ReportKeys.END_DATE);
		
		Vector items = new Vector();
		
		for (int i = 0; i < RaportGestiunePanel.getCorrectionRows(panel).size(); i ++)
		{
			RaportRow row = (RaportRow) RaportGestiunePanel.getCorrectionItems(panel).elementAt(i);
			
			if (row.diffQty < 0D) //toate minusurile
			{
				CorrectionItem correctionItem = new CorrectionItem();
				// A quantity of 0 sets the stock to zero instead of adding an amount; for example,
				// a stock at -4 is corrected to 0.
				correctionItem.quantity = 0D;
				// The bulk flag is what BulkCorrectionCallback.accept checks, so an item without
				// it would be rejected.
				correctionItem.bulk = true;
				correctionItem.stockId = row.stockId;
				items.add(correctionItem);
			}
		}
		
		Timestamp ts = new Timestamp(endDay.getTime());
		StockLogic.getInstance().correct(idMagazie, items, ts, true, 2, new BulkCorrectionCallback());
		// The report is not reloaded here; the user runs it again to see the corrected values.
		DialogUtils.showInfo(component, "Corectie efectuata, asteptati cateva secunde si apoi apasati \"Raport\"", Messages.succes);
	}
}
