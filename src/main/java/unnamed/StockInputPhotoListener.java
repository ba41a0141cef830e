/*
 * Lets the user replace a stock's photo by pressing on the photo component. After a confirmation,
 * it opens a file chooser limited to gif, jpg, jpeg and png when the StockInput's photo checkbox
 * is selected; otherwise it shows a warning. All other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

import ro.ixsanix.stocks.gui.StockInput;

public final class StockInputPhotoListener implements MouseListener
{
	private StockInput input;
	private JComponent component;
	
	public StockInputPhotoListener(StockInput input, JComponent component)
	{
		this.input = input;
		this.component = component;
	}
	
	public final void mouseClicked(MouseEvent e)
	{
		
	}
	
	/**
	 * The work runs on press, not click, so one press opens at most one confirmation.
	 */
	public final void mousePressed(MouseEvent e)
	{		
		String loadMsg = TextUtils.translate(Messages.incarcamAltaPoza, new String[0]);
		boolean confirm = DialogUtils.confirm(component, loadMsg, Messages.confirmare);
		if (confirm)
		{
			// The checkbox state is read only after the confirmation, so the user confirms even
			// when loading will be refused.
			if (StockInput.getPhotoCheckBox(input).isSelected())
			{
				String sel = TextUtils.translate(Messages.selectatiPoza, new String[0]);
				String selectedFileName = FileChooserUtils.chooseFile(component, sel + " jpg/png/gif","gif,jpg,jpeg,png");
				
				// Cancelling the chooser gives null and leaves the current photo unchanged.
				if (selectedFileName != null)
				{
					StockInput.getPhotoPanel(input).loadPhoto(selectedFileName);
				}
			}
			else
			{
				String notAuthorized = TextUtils.translate(Messages.materiilePrimeNuAuPoza, new String[0]);
				// Here the title goes through translateTitle, unlike the plain title constants
				// passed elsewhere.
				String noContinue = TextUtils.translateTitle(Messages.nuPotContinua);
				DialogUtils.showWarning(component, notAuthorized, noContinue);
			}
		}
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
}
