/*
 * Handles the save button of ModifyPriceDialog: it validates the fields, writes the parsed
 * quantity and price back into the dialog, sets its saved flag and closes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

final class ModifyPriceSaveListener implements ActionListener
{
	private ModifyPriceDialog dialog;
	
	private JTextField cantitateField;
	private JTextField pretField;
	
	ModifyPriceSaveListener(ModifyPriceDialog dialog, JTextField cantitateField, JTextField pretField)
	{
		this.dialog = dialog;
		this.cantitateField = cantitateField;
		this.pretField = pretField;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		// The fields are checked in order and the save stops at the first failure; any message
		// comes from FieldValidators.check.
		if (!FieldValidators.check(cantitateField))
		{
			return;
		}
		
		if (!FieldValidators.check(pretField))
		{
			return;
		}
		
		// A missing magazie is reported against the dialog's parent, and the dialog stays open.
		if (dialog.magaziiCombo.getSelectedItem() == null)
		{
			DialogUtils.showWarning(dialog.parent, "Alegeti magazia", Messages.nuPotContinua);
			return;
		}
		
		// Parsing happens only after validation, so the dialog's values change only on a
		// successful save.
		dialog.cantitate = NumberParser.parse(cantitateField.getText());   
		dialog.pret = NumberParser.parse(pretField.getText());
		// The flag is set before dispose so the caller sees it when the blocked constructor
		// returns.
		dialog.salvat = true;
		dialog.dispose();   
	}   
}
