/*
 * Checks two stock screens against the test database. The small stocks table colours each row by
 * the stock's level against its minimum and maximum, and it picks up new movements without another
 * refresh call. The photo panel of StockInput loads a chosen image only when its photo box is
 * ticked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ro.ixsanix.stocks.gui.PhotoPanel;
import ro.ixsanix.stocks.gui.QuickSmallStocksInMagaziePanel;
import ro.ixsanix.stocks.gui.StockInput;

public class StockScreensTest
{
	@Test
	public void stockRowsAreColouredByLevelAndRefreshedEvery10Seconds() throws Exception
	{
		int magazie = Ui.magazie("Q" + System.nanoTime());
		int negative = Ui.stock(magazie, "A", null, 0, 10);
		Ui.move(negative, 1, -1);
		Ui.move(Ui.stock(magazie, "B", null, 5, 10), 1, 5);
		Ui.move(Ui.stock(magazie, "C", null, 5, 10), 1, 11);
		Ui.move(Ui.stock(magazie, "D", null, 5, 10), 1, 10);
		QuickSmallStocksInMagaziePanel panel = new QuickSmallStocksInMagaziePanel();
		Ui.select(Ui.find(panel, JComboBox.class, null), magazie);
		panel.refresh();
		Ui.idle();
		JTable table = Ui.find(panel, JTable.class, null);
		// Expected colours per row: A at -1 is orange, B at its minimum of 5 yellow, C at 11 over
		// its maximum of 10 cyan, and D at exactly 10 white.
		Color[] colours = {Color.ORANGE, Color.YELLOW, Color.CYAN, Color.WHITE};
		for (int row = 0; row < colours.length; row++)
		{
			assertEquals(colours[row], table.prepareRenderer(table.getCellRenderer(row, 0), row, 0).getBackground());
		}
		table.setRowSelectionInterval(3, 3);
		// A selected row shows the table's selection colour instead of its level colour.
		assertEquals(table.getSelectionBackground(), table.prepareRenderer(table.getCellRenderer(3, 0), 3, 0).getBackground());
		assertEquals("-1", table.getValueAt(0, 1));

		// A daysAgo of 0.0001 dates the +3 just now, bringing A from -1 to 2.
		Ui.move(negative, 0.0001, 3);
		// Polls up to 120 times at 100 ms, about 12 seconds, which covers the panel's own periodic
		// refresh.
		for (int i = 0; i < 120 && table.getValueAt(0, 1).equals("-1"); i++)
		{
			Thread.sleep(100);
		}
		assertEquals("2", table.getValueAt(0, 1));
	}

	private static void press(PhotoPanel photo)
	{
		// A plain press with no modifiers and no popup trigger at (1,1), posted to the event
		// thread.
		SwingUtilities.invokeLater(() -> photo.dispatchEvent(new MouseEvent(photo, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
	}

	@Test
	public void photoPressLoadsAnImageOnlyWhenThePhotoBoxIsTicked() throws Exception
	{
		StockInput input = new StockInput();
		PhotoPanel photo = StockInput.getPhotoPanel(input);
		press(photo);
		// The press first asks whether to load another photo; with the box unticked, yes leads
		// only to a warning and no icon.
		Ui.answer(JOptionPane.YES_OPTION);
		assertEquals(Messages.materiilePrimeNuAuPoza, Ui.answer(JOptionPane.OK_OPTION));
		assertNull(photo.getIcon());

		StockInput.getPhotoCheckBox(input).setSelected(true);
		File image = File.createTempFile("poza", ".png");
		// A 3 by 2 image, so a width of 3 proves that this file was loaded.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", image);
		press(photo);
		Ui.answer(JOptionPane.YES_OPTION);
		Ui.answer(image);
		Ui.idle();
		assertEquals(3, photo.getIcon().getIconWidth());
	}
}
