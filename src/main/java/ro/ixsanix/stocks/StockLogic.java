/*
 * Runs its stock database operations, each as one transaction on a single connection held by a
 * singleton created on first use. Each operation is a Work lambda handed to run. run takes the
 * connection lock through getDao and commits on success. On an SQLException it rolls back and
 * throws IllegalStateException, and it releases the lock in every case. Listeners added with
 * addListener receive an integer code, and addMagazie sends 27 after its insert commits. The two
 * StockService fields hold the queued lines of the document screens.
 */
package ro.ixsanix.stocks;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import java.util.function.IntConsumer;

import ro.deversoft.utils.noarch.Logger;
import ro.ixsanix.stocks.db.DbConnection;
import ro.ixsanix.stocks.db.StocksDao;
import unnamed.BulkCallback;
import unnamed.CorrectionItem;
import unnamed.Magazie;
import unnamed.RaportRow;
import unnamed.StockRow;

/**
 * The stock operations on the database. Listeners are told of changes by a code: 27 when the
 * magazii change.
 */
public final class StockLogic
{
	private static StockLogic instance;

	/**
	 * Public because a caller of getDao must release this connection itself when done.
	 */
	public DbConnection dbConnection;
	public StockService consumService = new StockService();
	public StockService transferService = new StockService();
	private StocksDao dao;
	/**
	 * Listeners are called in the order they were added, on the thread that calls notifyListeners.
	 */
	private Vector<IntConsumer> listeners = new Vector<IntConsumer>();

	/**
	 * One unit of database work; an SQLException thrown from it makes run roll back.
	 */
	private interface Work<T>
	{
		T run(StocksDao dao) throws SQLException;
	}

	private StockLogic() throws SQLException
	{
		dbConnection = new DbConnection();
		dao = new StocksDao(dbConnection.connection);
	}

	public static synchronized StockLogic getInstance()
	{
		if (instance == null)
		{
			try
			{
				instance = new StockLogic();
			}
			catch (SQLException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	/**
	 * Takes the connection for the caller, who gives it back with dbConnection.release().
	 */
	public final StocksDao getDao()
	{
		// Blocks until no other thread holds the connection. The lock is reentrant, so a thread
		// may take it again while holding it, and it must release once for each take.
		dbConnection.take();
		return dao;
	}

	public final void addListener(IntConsumer listener)
	{
		listeners.add(listener);
	}

	public final void notifyListeners(int code)
	{
		for (IntConsumer listener : listeners)
		{
			listener.accept(code);
		}
	}

	/**
	 * The commit or rollback happens before the lock is released in finally. A failed rollback is
	 * only logged, and the SQLException from the work is the one that gets wrapped and thrown.
	 */
	private <T> T run(Work<T> work)
	{
		try
		{
			T result = work.run(getDao());
			dbConnection.commit();
			return result;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			try
			{
				dbConnection.rollback();
			}
			catch (SQLException ex)
			{
				Logger.logException(this, ex);
			}
			throw new IllegalStateException(e);
		}
		finally
		{
			dbConnection.release();
		}
	}

	public final void addMagazie(String name, String param2, String param3, String param5, String param6, boolean active, String param8, String param9)
	{
		// Column four (param4) is written as an empty string because no parameter supplies it;
		// active is stored as 1 or 0.
		run(dao ->
		{
			dao.insertMagazieStatement.setString(1, name);
			dao.insertMagazieStatement.setString(2, param2);
			dao.insertMagazieStatement.setString(3, param3);
			dao.insertMagazieStatement.setString(4, "");
			dao.insertMagazieStatement.setString(5, param5);
			dao.insertMagazieStatement.setString(6, param6);
			dao.insertMagazieStatement.setInt(7, active ? 1 : 0);
			dao.insertMagazieStatement.setString(8, param8);
			dao.insertMagazieStatement.setString(9, param9);
			return dao.insertMagazieStatement.executeUpdate();
		});
		// Listeners hear of the change only after the insert has committed; if run throws, they
		// are not told.
		notifyListeners(27);
	}

	public final void deleteMagazie(int id)
	{
		// The movements must be deleted first, because their delete finds them through the
		// magazie's stocuri rows, and those rows would already be gone if the stocks were deleted
		// first.
		run(dao ->
		{
			dao.deleteMiscariStatement.setInt(1, id);
			dao.deleteMiscariStatement.executeUpdate();
			dao.deleteStocuriStatement.setInt(1, id);
			dao.deleteStocuriStatement.executeUpdate();
			dao.deleteMagazieStatement.setInt(1, id);
			return dao.deleteMagazieStatement.executeUpdate();
		});
	}

	public final Vector getMagazii()
	{
		return run(dao ->
		{
			Vector<Magazie> magazii = new Vector<Magazie>();
			ResultSet rs = dao.magaziiStatement.executeQuery();
			while (rs.next())
			{
				Magazie magazie = new Magazie(rs.getInt(1));
				magazie.name = rs.getString(2);
				magazie.param2 = rs.getString(3);
				magazie.param3 = rs.getString(4);
				magazie.param5 = rs.getString(5);
				magazie.param6 = rs.getString(6);
				// Any activ value other than exactly 1 reads back as inactive.
				magazie.active = rs.getInt(7) == 1;
				magazie.param8 = rs.getString(8);
				magazie.param9 = rs.getString(9);
				magazii.add(magazie);
			}
			return magazii;
		});
	}

	public final Vector getStockRows(int idMagazie)
	{
		return run(dao ->
		{
			Vector<StockRow> rows = new Vector<StockRow>();
			dao.stockRowsStatement.setInt(1, idMagazie);
			// Quantities are summed over movements dated up to now, so movements dated in the
			// future are left out.
			dao.stockRowsStatement.setTimestamp(2, new Timestamp(System.currentTimeMillis()));
			ResultSet rs = dao.stockRowsStatement.executeQuery();
			while (rs.next())
			{
				StockRow row = new StockRow();
				row.name = rs.getString(1);
				row.quantity = rs.getDouble(2);
				row.minLevel = rs.getDouble(3);
				row.maxLevel = rs.getDouble(4);
				rows.add(row);
			}
			return rows;
		});
	}

	/**
	 * One row per stock of the magazie: the stock before start, in and out from start to end,
	 * and diff = stock + in - out.
	 */
	public final Vector getRaportRows(int idMagazie, Date start, Date end)
	{
		return run(dao ->
		{
			Vector<RaportRow> rows = new Vector<RaportRow>();
			dao.raportStatement.setTimestamp(1, new Timestamp(start.getTime()));
			dao.raportStatement.setTimestamp(2, new Timestamp(end.getTime()));
			dao.raportStatement.setInt(3, idMagazie);
			ResultSet rs = dao.raportStatement.executeQuery();
			while (rs.next())
			{
				RaportRow row = new RaportRow();
				row.stockId = rs.getInt(1);
				row.name = rs.getString(2);
				row.unit = rs.getString(3);
				row.description = rs.getString(4);
				// The single price from the stock row serves all four values, and each quantity is
				// copied into its base field too.
				row.stockPrice = row.inPrice = row.outPrice = row.diffPrice = rs.getDouble(5);
				row.stockQty = row.stockQtyBase = rs.getDouble(6);
				row.inQty = row.inQtyBase = rs.getDouble(7);
				row.outQty = row.outQtyBase = rs.getDouble(8);
				// For example, a stock of 10 with 5 in and 3 out gives a difference of 12; out is
				// already positive because the query negates the negative movements.
				row.diffQty = row.diffQtyBase = row.stockQty + row.inQty - row.outQty;
				rows.add(row);
			}
			return rows;
		});
	}

	public final double getStockPrice(int stockId)
	{
		return run(dao ->
		{
			dao.stockPriceStatement.setInt(1, stockId);
			ResultSet rs = dao.stockPriceStatement.executeQuery();
			// A result of -1 means no stock has that id; the query also yields -1 for a stock with
			// no price.
			return rs.next() ? rs.getDouble(1) : -1D;
		});
	}

	/**
	 * Writes, at ts, a movement for each item the callback accepts that brings the stock's
	 * quantity at ts to the item's quantity, titled by the callback.
	 */
	public final void correct(int idMagazie, Vector items, Timestamp ts, boolean bulk, int type, BulkCallback callback)
	{
		// When the callback is disabled, nothing is written and the callback is never asked about
		// any item.
		if (!callback.isEnabled())
		{
			return;
		}
		Vector<CorrectionItem> accepted = new Vector<CorrectionItem>();
		for (Object item : items)
		{
			if (callback.accept((CorrectionItem) item))
			{
				accepted.add((CorrectionItem) item);
			}
		}
		// The title is chosen once, from the number of accepted items, and every movement written
		// shares it.
		String title = callback.getTitle(accepted.size());
		run(dao ->
		{
			for (CorrectionItem item : accepted)
			{
				dao.stockQuantityStatement.setInt(1, item.stockId);
				dao.stockQuantityStatement.setInt(2, idMagazie);
				dao.stockQuantityStatement.setTimestamp(3, ts);
				ResultSet rs = dao.stockQuantityStatement.executeQuery();
				rs.next();
				// The movement is the difference from the quantity on record at ts; for example, 7
				// on record with a target of 4 writes a movement of -3.
				double change = item.quantity - rs.getDouble(1);
				// An item that is already at its target writes no movement.
				if (change != 0D)
				{
					dao.insertMiscareStatement.setInt(1, item.stockId);
					dao.insertMiscareStatement.setTimestamp(2, ts);
					dao.insertMiscareStatement.setDouble(3, change);
					dao.insertMiscareStatement.setString(4, title);
					dao.insertMiscareStatement.executeUpdate();
				}
			}
			return accepted.size();
		});
	}
}
