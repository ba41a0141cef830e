/*
 * Looks up restaurant locations through a singleton that is created on first use. The singleton
 * opens its own database connection and prepares two queries once. Both lookups are synchronized
 * because they share those prepared statements. Both go through read, which binds one parameter
 * and turns each row into a Location. If the query fails, read logs the error and returns what it
 * has collected.
 */
package ro.ixsanix.restaurant.logic;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.deversoft.utils.noarch.Logger;
import ro.ixsanix.stocks.db.DbConnection;
import unnamed.Location;

/**
 * The restaurant's locations, read from the stock database.
 */
public final class RestLogic
{
	private static RestLogic instance;

	private PreparedStatement locationStatement, locationsStatement;

	private RestLogic() throws SQLException
	{
		Connection connection = DbConnection.open();
		locationStatement = connection.prepareStatement("SELECT id, nume FROM locatii WHERE nume = ? ORDER BY id");
		locationsStatement = connection.prepareStatement("SELECT id, nume FROM locatii WHERE activ = ? ORDER BY id");
	}

	/**
	 * A failure to connect or to prepare the queries surfaces as an unchecked
	 * IllegalStateException, and instance stays null, so the next call tries again.
	 */
	public static synchronized RestLogic getInstance()
	{
		if (instance == null)
		{
			try
			{
				instance = new RestLogic();
			}
			catch (SQLException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	public final synchronized Location getLocation(String name)
	{
		Vector<Location> found = read(locationStatement, name);
		// When several locations share a name, the one with the lowest id is returned; null is
		// returned when none matches.
		return found.isEmpty() ? null : found.firstElement();
	}

	public final synchronized Vector<Location> getLocations(int activ)
	{
		return read(locationsStatement, activ);
	}

	private Vector<Location> read(PreparedStatement statement, Object value)
	{
		Vector<Location> locations = new Vector<Location>();
		try
		{
			statement.setObject(1, value);
			ResultSet rs = statement.executeQuery();
			while (rs.next())
			{
				locations.add(new Location(rs.getInt(1), rs.getString(2)));
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
		}
		return locations;
	}
}
