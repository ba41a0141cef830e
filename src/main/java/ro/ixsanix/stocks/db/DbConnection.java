package ro.ixsanix.stocks.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.Settings;

/**
 * The stock database connection, shared by the screens and the refresh thread: one caller at a
 * time takes it (StockLogic.getDao) and gives it back with release.
 */
public final class DbConnection
{
	public final Connection connection;
	private final ReentrantLock lock = new ReentrantLock();

	public DbConnection() throws SQLException
	{
		connection = open();
		// Changes stay uncommitted until commit is called.
		connection.setAutoCommit(false);
	}

	/**
	 * Each call opens a new connection from the db.url setting.
	 */
	public static Connection open() throws SQLException
	{
		return DriverManager.getConnection(Settings.getInstance().getProperty("db.url"));
	}

	/**
	 * Blocks while another thread holds the lock; each take needs one release.
	 */
	public final void take()
	{
		lock.lock();
	}

	public final void commit() throws SQLException
	{
		connection.commit();
	}

	public final void rollback() throws SQLException
	{
		connection.rollback();
	}

	public final void release()
	{
		lock.unlock();
	}
}
