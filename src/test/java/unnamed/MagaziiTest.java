/*
 * Drives a shown MagaziiPanel against the test database: saving a new magazie, editing one picked
 * through the table's context menu, and deleting one together with its stocks and movements. One
 * frame and one panel are shared by all tests, so rows left by earlier tests stay in the table,
 * and each test finds its own magazie by id or by name rather than by position. Database rows are
 * written directly and the panel is reloaded on the event thread before the UI is used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.stocks.gui.MagaziiPanel;

public class MagaziiTest
{
	private static JFrame frame = new JFrame();
	private static MagaziiPanel panel;
	private static JButton save;

	@BeforeClass
	public static void show() throws Exception
	{
		panel = new MagaziiPanel();
		frame.add(panel);
		frame.pack();
		frame.setVisible(true);
		// Looked up once for all tests; Ui.find waits until the button is shown.
		save = Ui.find(panel, JButton.class, Messages.salveaza);
	}

	@AfterClass
	public static void close()
	{
		frame.dispose();
	}

	/**
	 * Inserts the magazie straight into the database, then reloads the panel on the event thread
	 * so the table holds it before the test looks for its row.
	 */
	private static int magazie(String name) throws Exception
	{
		int id = Ui.magazie(name);
		SwingUtilities.invokeAndWait(() -> MagaziiPanel.reload(panel));
		return id;
	}

	private static Vector rows()
	{
		return MagaziiPanel.getTableModel(panel).data;
	}

	/**
	 * Finds the magazie's row by id, right-clicks its first cell, picks Modifica from the shown
	 * popup, then checks that this magazie became the selected one.
	 */
	private static void modifica(int id) throws Exception
	{
		JTable table = Ui.find(panel, JTable.class, null);
		int row = 0;
		// An id missing from the table runs past the end of the vector and throws.
		while (((Magazie) rows().get(row)).getId() != id)
		{
			row++;
		}
		Rectangle cell = table.getCellRect(row, 0, true);
		// A press marked as popup trigger, at x+1 and y+1 so that it lands inside the cell.
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0,
			InputEvent.BUTTON3_DOWN_MASK, cell.x + 1, cell.y + 1, 1, true, MouseEvent.BUTTON3)));
		SwingUtilities.invokeAndWait(Ui.find(null, JMenuItem.class, Messages.modifica)::doClick);
		assertEquals(id, MagaziiPanel.getSelectedMagazie(panel).getId());
	}

	@Test
	public void salveazaAddsAMagazieWhenItHasAName() throws Exception
	{
		// With the name empty, the panel warns and nothing with an empty name is stored.
		panel.clearFields();
		Ui.click(save);
		assertEquals("Completati numele magaziei", Ui.answer(JOptionPane.OK_OPTION));
		assertEquals("[0]", Ui.query("SELECT COUNT(*) FROM magazii WHERE nume = ''"));

		MagaziiPanel.getNameField(panel).setText("Depozit");
		MagaziiPanel.getParam2Field(panel).setText("p2");
		Ui.click(save);
		Ui.idle();
		// Fields left blank are saved as empty strings, and a new magazie is active.
		assertEquals("[p2]", Ui.query("SELECT param2 FROM magazii WHERE nume = 'Depozit' AND param4 = '' AND activ = 1"));
		assertTrue(rows().toString().contains("Depozit"));
		// A successful save clears the form.
		assertEquals("", MagaziiPanel.getNameField(panel).getText());
	}

	@Test
	public void modificaFillsTheFormAndSalveazaUpdatesThatMagazie() throws Exception
	{
		int id = magazie("Bucatarie");
		modifica(id);
		assertEquals("Bucatarie", MagaziiPanel.getNameField(panel).getText());
		MagaziiPanel.getNameField(panel).setText("Bar");
		MagaziiPanel.getActiveCheckBox(panel).setSelected(false);
		Ui.click(save);
		Ui.idle();
		assertEquals("[Bar]", Ui.query("SELECT nume FROM magazii WHERE id = ? AND activ = 0", id));
		assertTrue(rows().toString().contains("Bar"));
		// After an edit is saved, no magazie stays selected.
		assertNull(MagaziiPanel.getSelectedMagazie(panel));
	}

	@Test
	public void confirmedDeleteRemovesTheMagazieWithItsStocks() throws Exception
	{
		int id = magazie("Pivnita");
		// A stock with one movement, so the delete must reach stocuri and miscari as well.
		int stock = Ui.stock(id, "Vin", null, 0, 0);
		Ui.move(stock, 1, 6);
		JButton delete = Ui.find(panel, JButton.class, "Sterge");
		modifica(id);
		Ui.click(delete);
		// Declining the confirmation keeps the magazie.
		Ui.answer(JOptionPane.NO_OPTION);
		assertEquals("[1]", Ui.query("SELECT COUNT(*) FROM magazii WHERE id = ?", id));

		Ui.click(delete);
		Ui.answer(JOptionPane.YES_OPTION);
		assertEquals(Messages.operatieExecutata, Ui.answer(JOptionPane.OK_OPTION));
		Ui.idle();
		// An empty result shows that the magazie, its stock and that stock's movement are all
		// gone.
		assertEquals("[]", Ui.query("SELECT id FROM magazii WHERE id = ? UNION ALL SELECT id FROM stocuri WHERE id_magazie = ?"
			+ " UNION ALL SELECT id FROM miscari WHERE id_stoc = ?", id, id, stock));
		assertFalse(rows().toString().contains("Pivnita"));
	}
}
