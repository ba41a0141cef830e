/*
 * Closes the price dialog without setting its saved flag, so the caller sees the quantity and
 * price the dialog was opened with.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ModifyPriceCancelListener implements ActionListener
{
	private ModifyPriceDialog dialog;
	
	ModifyPriceCancelListener(ModifyPriceDialog dialog)
	{
		this.dialog = dialog;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		dialog.dispose();   
	}   
}
