/*
 * Loads settings.properties from the classpath once, on first request, into one shared Properties
 * object that tests change and restore.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class Settings extends Properties
{
	private static Settings instance;

	public static synchronized Settings getInstance()
	{
		if (instance == null)
		{
			instance = new Settings();
			try (InputStream in = Settings.class.getResourceAsStream("/settings.properties"))
			{
				instance.load(in);
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
		return instance;
	}

	public final boolean getBoolean(String key)
	{
		// A missing key, or any value other than true in any letter case, reads as false.
		return Boolean.parseBoolean(getProperty(key));
	}
}
