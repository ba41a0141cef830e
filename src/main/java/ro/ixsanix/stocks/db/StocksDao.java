/*
 * Prepares the SQL statements of the stock operations once per connection and exposes them as
 * public fields. Callers bind parameters and execute these statements directly. Everyone using the
 * same connection therefore shares them, and they are meant to be used only while that
 * connection's lock is held. The report query uses ?1 several times, so it binds by number, not by
 * position.
 */
package ro.ixsanix.stocks.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class StocksDao
{
	public PreparedStatement insertMagazieStatement, updateMagazieStatement, magaziiStatement;
	public PreparedStatement deleteMiscariStatement, deleteStocuriStatement, deleteMagazieStatement;
	public PreparedStatement stockRowsStatement, raportStatement, stockPriceStatement;
	public PreparedStatement stockQuantityStatement, insertMiscareStatement;

	public StocksDao(Connection c) throws SQLException
	{
		insertMagazieStatement = c.prepareStatement("INSERT INTO magazii (nume, param2, param3, param4, param5, param6, activ, param8, param9) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		updateMagazieStatement = c.prepareStatement("UPDATE magazii SET nume=?, param2=?, param3=?, param4=?, param5=?, param6=?, activ=?, param8=?, param9=? WHERE id=?");
		// Columns come back in the order StockLogic.getMagazii reads them: id, then name, then the
		// parameters without param4, then activ.
		magaziiStatement = c.prepareStatement("SELECT id, nume, param2, param3, param5, param6, activ, param8, param9 FROM magazii ORDER BY nume");
		// Finds the movements through the magazie's stocuri rows, so it has to run before
		// deleteStocuriStatement.
		deleteMiscariStatement = c.prepareStatement("DELETE FROM miscari WHERE id_stoc IN (SELECT id FROM stocuri WHERE id_magazie = ?)");
		deleteStocuriStatement = c.prepareStatement("DELETE FROM stocuri WHERE id_magazie = ?");
		deleteMagazieStatement = c.prepareStatement("DELETE FROM magazii WHERE id = ?");
		// name, quantity at ?2, minimum and maximum of the stocks of magazie ?1
		stockRowsStatement = c.prepareStatement("SELECT s.nume, COALESCE(SUM(m.cantitate), 0), s.stoc_minim, s.stoc_maxim"
			+ " FROM stocuri s LEFT JOIN miscari m ON m.id_stoc = s.id AND m.data <= ?2"
			+ " WHERE s.id_magazie = ?1 GROUP BY s.id, s.nume, s.stoc_minim, s.stoc_maxim ORDER BY s.nume");
		// per stock of magazie ?3: quantity before ?1, in and out between ?1 and ?2
		raportStatement = c.prepareStatement("SELECT s.id, s.nume, s.um, s.descriere, COALESCE(s.pret, 0),"
			+ " COALESCE(SUM(CASE WHEN m.data < ?1 THEN m.cantitate END), 0),"
			+ " COALESCE(SUM(CASE WHEN m.data >= ?1 AND m.cantitate > 0 THEN m.cantitate END), 0),"
			+ " COALESCE(SUM(CASE WHEN m.data >= ?1 AND m.cantitate < 0 THEN -m.cantitate END), 0)"
			+ " FROM stocuri s LEFT JOIN miscari m ON m.id_stoc = s.id AND m.data <= ?2"
			+ " WHERE s.id_magazie = ?3 GROUP BY s.id, s.nume, s.um, s.descriere, s.pret ORDER BY s.nume");
		// Yields -1 for a stock whose price is null, and no row at all when the id does not exist.
		stockPriceStatement = c.prepareStatement("SELECT COALESCE(pret, -1) FROM stocuri WHERE id = ?");
		// An aggregate without GROUP BY, so it always returns exactly one row. That row holds 0
		// when no movement matches, and this includes a stock that belongs to another magazie.
		stockQuantityStatement = c.prepareStatement("SELECT COALESCE(SUM(m.cantitate), 0) FROM miscari m JOIN stocuri s ON s.id = m.id_stoc"
			+ " WHERE m.id_stoc = ? AND s.id_magazie = ? AND m.data <= ?");
		insertMiscareStatement = c.prepareStatement("INSERT INTO miscari (id_stoc, data, cantitate, explicatie) VALUES (?, ?, ?, ?)");
	}
}
