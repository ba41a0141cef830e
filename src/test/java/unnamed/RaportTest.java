/*
 * Builds a fresh magazie with three stocks and runs the stock report over a window from five days
 * ago to one day ago. It then checks the report rows, the actions that push the minuses into
 * consumption or transfer lines or correct them, and how the rights and piratMode settings gate
 * those actions. Settings is a shared singleton, so a copy taken when the test is created is put
 * back after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import mseries.ui.MDateEntryField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.gui.RaportGestiunePanel;

public class RaportTest
{
	private RaportGestiunePanel panel;
	private int minus;
	/**
	 * Copied when the test instance is created, before report() changes anything.
	 */
	private Hashtable settings = (Hashtable) Settings.getInstance().clone();

	@After
	public void restoreSettings()
	{
		Settings.getInstance().clear();
		Settings.getInstance().putAll(settings);
	}

	/**
	 * A magazie with a minus (price 4), a zero and a plus stock, reported from 5 to 1 days ago.
	 */
	@Before
	public void report() throws Exception
	{
		int magazie = Ui.magazie("R" + System.nanoTime());
		minus = Ui.stock(magazie, "A", 4D, 0, 0);
		// Stock A: the +2 and -5 from two days ago fall inside the window, giving stock 0, in 2,
		// out 5 and diff -3; today's -1 is after the end date and is left out.
		Ui.move(minus, 2, 2);
		Ui.move(minus, 2, -5);
		Ui.move(minus, 0, -1);
		int zero = Ui.stock(magazie, "B", 3D, 0, 0);
		// Stock B: the +1 from ten days ago is its opening stock, and the -1 inside the window
		// makes out 1 and diff 0.
		Ui.move(zero, 10, 1);
		Ui.move(zero, 2, -1);
		int plus = Ui.stock(magazie, "C", 2D, 0, 0);
		// Stock C: an opening stock of 3 plus 2 in gives diff 5, which at price 2 is the 10.00
		// read at row 2, column 9.
		Ui.move(plus, 10, 3);
		Ui.move(plus, 2, 2);
		panel = new RaportGestiunePanel();
		JPanel top = (JPanel) panel.getComponent(0);
		// The top bar holds the magazie combo and the start and end date fields at indexes 0 to 2.
		Ui.select((JComboBox) top.getComponent(0), magazie);
		((MDateEntryField) top.getComponent(1)).setValue(new Date(System.currentTimeMillis() - 5 * 86400000L));
		((MDateEntryField) top.getComponent(2)).setValue(new Date(System.currentTimeMillis() - 86400000L));
		run("Raport");
	}

	/**
	 * Clicks the button on the event thread, answers each dialog it opens in the given order, then
	 * waits for pending events to run.
	 */
	private void run(String button, Object... answers) throws Exception
	{
		Ui.click(Ui.find(panel, JButton.class, button));
		for (Object answer : answers)
		{
			Ui.answer(answer);
		}
		Ui.idle();
	}

	private String rows()
	{
		String text = "";
		for (Object o : RaportGestiunePanel.getCorrectionRows(panel))
		{
			RaportRow row = (RaportRow) o;
			// Joins only the four quantities of each row, ending each row with a bar.
			text += row.stockQty + " " + row.inQty + " " + row.outQty + " " + row.diffQty + "|";
		}
		return text;
	}

	/**
	 * the titles of the movements that brought the minus stock up by 3
	 */
	private String corrections() throws Exception
	{
		return Ui.query("SELECT explicatie FROM miscari WHERE id_stoc = ? AND cantitate = 3", minus);
	}

	@Test
	public void reportShowsStockInOutAndDiffOfEachStock() throws Exception
	{
		assertEquals("0.0 2.0 5.0 -3.0|1.0 0.0 1.0 0.0|3.0 2.0 0.0 5.0|", rows());
		assertEquals("10.00", Ui.find(panel, JTable.class, null).getValueAt(2, 9));
	}

	@Test
	public void minusesGoIntoConsumptionAndTransferLines() throws Exception
	{
		// The consumption lines are shared with other tests, so counts are compared with the size
		// before.
		Vector consum = StockLogic.getInstance().consumService.lines;
		int size = consum.size();
		run("Minusuri in consum", JOptionPane.NO_OPTION);
		// Declining the confirmation adds no line.
		assertEquals(size, consum.size());
		run("Minusuri in consum", JOptionPane.YES_OPTION, JOptionPane.OK_OPTION);
		assertEquals(size + 1, consum.size());
		// The new line takes the 3 that stock A is short.
		assertEquals(3D, ((ConsumItem) consum.lastElement()).quantity, 0D);

		Vector transfer = StockLogic.getInstance().transferService.lines;
		run("Minusuri in transfer", JOptionPane.YES_OPTION, JOptionPane.OK_OPTION);
		StockTransferItem item = (StockTransferItem) transfer.lastElement();
		// The transfer line carries stock A's id, the missing 3 and its price of 4.
		assertEquals(minus + " 3.0 4.0", item.stockId + " " + item.quantity + " " + item.price);
	}

	@Test
	public void correctionBringsTheMinusesToZeroAtTheEndDate() throws Exception
	{
		run("Corectie minusuri", JOptionPane.YES_OPTION, JOptionPane.OK_OPTION);
		run("Raport");
		// The correction adds 3 inside the window, so A's in rises to 5 and its diff to 0.
		assertEquals("0.0 5.0 5.0 0.0|1.0 0.0 1.0 0.0|3.0 2.0 0.0 5.0|", rows());
		assertEquals("[Corectie 1 bulk]", corrections());
	}

	@Test
	public void withoutRightsEachActionOnlyWarns() throws Exception
	{
		// Turning off every listed right makes all three buttons warn instead of asking.
		for (String right : new String[] {"canModifyConsum", "isSupervisorConsum", "canModifyTransfer", "isSupervisor", "canModifyCorrection", "isSupervisorCorrection"})
		{
			Settings.getInstance().setProperty(right, "false");
		}
		for (String button : new String[] {"Minusuri in consum", "Minusuri in transfer", "Corectie minusuri"})
		{
			Ui.click(Ui.find(panel, JButton.class, button));
			assertEquals(Messages.drepturiInsuficienteModificare, Ui.answer(JOptionPane.OK_OPTION));
		}
	}

	@Test
	public void inPiratModeOnlyGestiuneType2IsCorrected() throws Exception
	{
		Settings.getInstance().setProperty("piratMode", "true");
		Ui.click(Ui.find(panel, JButton.class, "Corectie minusuri"));
		Ui.answer(JOptionPane.YES_OPTION);
		// With piratMode on and gestiuneType as loaded, the correction is refused after the
		// confirmation and no movement is written.
		assertEquals("Functie indisponibila pt aceasta gestiune", Ui.answer(JOptionPane.OK_OPTION));
		assertEquals("[]", corrections());
		Settings.getInstance().setProperty("gestiuneType", "2");
		run("Corectie minusuri", JOptionPane.YES_OPTION, JOptionPane.OK_OPTION);
		assertEquals("[Corectie 1 bulk]", corrections());
	}
}
