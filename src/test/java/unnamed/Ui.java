/*
 * Lets tests act like a user from outside the event thread. Lookups poll until a component is
 * shown, clicks are posted to the event thread, dialogs are answered and then waited on until they
 * close, and idle flushes pending events. The database helpers open one connection per call, bind
 * parameters by position, and return either the generated id or the first column as a list such as
 * [1] or [].
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ro.ixsanix.stocks.db.DbConnection;

/**
 * Test helper: finds the shown components, answers the open dialogs and reaches the test database.
 */
final class Ui
{
	/**
	 * Waits for a component of the type under root (or in a shown window), with the text when given.
	 */
	static <T extends Component> T find(Container root, Class<T> type, String text) throws Exception
	{
		// Up to 200 tries 50 ms apart, about 10 seconds, before failing.
		for (int i = 0; i < 200; i++)
		{
			for (Component c : root == null ? Window.getWindows() : new Component[] {root})
			{
				// A given root is searched even when it is not yet shown; top-level windows are
				// searched only while showing.
				T found = c == root || c.isShowing() ? search(c, type, text) : null;
				if (found != null)
				{
					return found;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("not shown: " + type.getSimpleName() + " " + text);
	}

	private static <T extends Component> T search(Component c, Class<T> type, String text)
	{
		// A text is compared only through AbstractButton, so text may be passed only for button
		// types.
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
		{
			return type.cast(c);
		}
		// Children are searched depth first in component order, so the first match in that order
		// wins.
		for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0])
		{
			T found = search(child, type, text);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/**
	 * Answers the open option pane (or file chooser) with the value; the pane's message.
	 */
	static String answer(Object value) throws Exception
	{
		Component dialog;
		if (value instanceof File)
		{
			JFileChooser chooser = find(null, JFileChooser.class, null);
			SwingUtilities.invokeAndWait(() ->
			{
				// Selecting and approving the file closes the chooser as if Open had been pressed.
				chooser.setSelectedFile((File) value);
				chooser.approveSelection();
			});
			dialog = chooser;
		}
		else
		{
			JOptionPane pane = find(null, JOptionPane.class, null);
			// Setting the value closes a pane shown by JOptionPane's dialog methods, which then
			// return that value.
			SwingUtilities.invokeAndWait(() -> pane.setValue(value));
			dialog = pane;
		}
		// Blocks the calling thread, so answer must not run on the event thread.
		while (dialog.isShowing())
		{
			Thread.sleep(20);
		}
		// Gives null for a file chooser.
		return dialog instanceof JOptionPane ? String.valueOf(((JOptionPane) dialog).getMessage()) : null;
	}

	static void click(AbstractButton button)
	{
		// invokeLater lets a click that opens a modal dialog run without blocking the test thread.
		SwingUtilities.invokeLater(button::doClick);
	}

	static void idle() throws Exception
	{
		// Returns once every event queued before it has run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	static int update(String sql, Object... params) throws Exception
	{
		try (Connection c = DbConnection.open())
		{
			PreparedStatement s = prepare(c, sql, params);
			s.executeUpdate();
			ResultSet keys = s.getGeneratedKeys();
			// Gives the first generated key, such as a new row's id, or 0 when there is none.
			return keys.next() ? keys.getInt(1) : 0;
		}
	}

	static String query(String sql, Object... params) throws Exception
	{
		try (Connection c = DbConnection.open())
		{
			ResultSet rs = prepare(c, sql, params).executeQuery();
			Vector<Object> values = new Vector<Object>();
			while (rs.next())
			{
				values.add(rs.getObject(1));
			}
			// The first column's values as a list, for example [p2], or [] when no rows match.
			return values.toString();
		}
	}

	static int magazie(String name) throws Exception
	{
		return update("INSERT INTO magazii (nume, activ) VALUES (?, 1)", name);
	}

	static int stock(int magazie, String name, Double price, double min, double max) throws Exception
	{
		return update("INSERT INTO stocuri (id_magazie, nume, pret, stoc_minim, stoc_maxim) VALUES (?, ?, ?, ?, ?)", magazie, name, price, min, max);
	}

	static void move(int stock, double daysAgo, double quantity) throws Exception
	{
		// daysAgo may be fractional: 0.0001 days is 8640 ms.
		update("INSERT INTO miscari (id_stoc, data, cantitate) VALUES (?, ?, ?)", stock,
			new Timestamp(System.currentTimeMillis() - (long) (daysAgo * 86400000L)), quantity);
	}

	static void select(JComboBox combo, int magazie)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			// Every item must be a Magazie; with repeated ids, the last match is selected.
			if (((Magazie) combo.getItemAt(i)).getId() == magazie)
			{
				combo.setSelectedIndex(i);
			}
		}
	}

	private static PreparedStatement prepare(Connection c, String sql, Object[] params) throws Exception
	{
		// Every statement asks for generated keys so that update can return the new id.
		PreparedStatement s = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
		for (int i = 0; i < params.length; i++)
		{
			s.setObject(i + 1, params[i]);
		}
		return s;
	}
}
