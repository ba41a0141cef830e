/*
 * Opens a ModifyPriceDialog for one magazie with a quantity of 2.5, a price of 10 and the name
 * Faina, then checks its warnings and what Salveaza hands back. The dialog is built later on the
 * event thread and found once it is shown. Its fields are read from the content pane by position,
 * so a change in the dialog's layout order breaks these lookups.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ModifyPriceDialogTest
{
	private Magazie magazie = new Magazie(1);

	private ModifyPriceDialog open(Magazie current) throws Exception
	{
		Vector magazii = new Vector();
		magazii.add(magazie);
		// The dialog is created on the event thread; the test thread waits for it in Ui.find.
		SwingUtilities.invokeLater(() -> new ModifyPriceDialog(magazii, current, null, 2.5, 10, "Faina"));
		return Ui.find(null, ModifyPriceDialog.class, null);
	}

	private static JTextField field(ModifyPriceDialog dialog, int index)
	{
		// Index 0 is the Magazie label, 3 is the quantity field and 5 is the price field.
		return (JTextField) dialog.getContentPane().getComponent(index);
	}

	@Test
	public void badNumberOrNoMagazieWarnsAndRenuntaSavesNothing() throws Exception
	{
		ModifyPriceDialog dialog = open(null);
		assertEquals("Magazie", ((JLabel) dialog.getContentPane().getComponent(0)).getText());
		assertNull(dialog.magaziiCombo.getSelectedItem());
		assertEquals("2.5 10.00", field(dialog, 3).getText() + " " + field(dialog, 5).getText());
		JButton save = Ui.find(dialog, JButton.class, Messages.salveaza);
		// A non-numeric price is rejected before the magazie is checked.
		field(dialog, 5).setText("zece");
		Ui.click(save);
		assertEquals("Valoare numerica incorecta", Ui.answer(JOptionPane.OK_OPTION));
		field(dialog, 5).setText("12");
		Ui.click(save);
		assertEquals("Alegeti magazia", Ui.answer(JOptionPane.OK_OPTION));
		// Both warnings leave the dialog open.
		assertTrue(dialog.isShowing());

		Ui.click(Ui.find(dialog, JButton.class, Messages.renunta));
		Ui.idle();
		// Renunta closes the dialog without setting salvat.
		assertFalse(dialog.isShowing() || dialog.salvat);
	}

	@Test
	public void salveazaHandsBackTheParsedValues() throws Exception
	{
		ModifyPriceDialog dialog = open(magazie);
		assertSame(magazie, dialog.magaziiCombo.getSelectedItem());
		field(dialog, 3).setText("3.25");
		field(dialog, 5).setText("12.5");
		Ui.click(Ui.find(dialog, JButton.class, Messages.salveaza));
		Ui.idle();
		// salvat, cantitate and pret are public results, read after Salveaza.
		assertTrue(dialog.salvat);
		assertEquals(3.25, dialog.cantitate, 0D);
		assertEquals(12.5, dialog.pret, 0D);
	}
}
