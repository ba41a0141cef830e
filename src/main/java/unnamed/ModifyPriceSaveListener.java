package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * Validates both fields and the magazie choice before copying the parsed values into the dialog.
 */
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
		if (!FieldValidators.check(cantitateField))
		{
			return;
		}
		
		if (!FieldValidators.check(pretField))
		{
			return;
		}
		
		if (dialog.magaziiCombo.getSelectedItem() == null)
		{
			DialogUtils.showWarning(dialog.parent, "Alegeti magazia", Messages.nuPotContinua);
			return;
		}
		
		String cantStr = this.cantitateField.getText();
		String pretStr = this.pretField.getText();
		
		dialog.cantitate = NumberParser.parse(cantStr);   
		dialog.pret = NumberParser.parse(pretStr);
		// salvat is set only on this path, so cancelling or closing the window leaves it false.
		dialog.salvat = true;
		dialog.dispose();   
	}   
}
