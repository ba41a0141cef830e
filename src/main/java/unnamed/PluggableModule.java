package unnamed;

import java.util.Collection;
import java.util.Hashtable;

/**
 * A module that the main frame configures with the program's arguments and shows as tabs.
 */
public interface PluggableModule
{
	Collection getPanels();

	/**
	 * args come as option pairs, such as -hardwarereader true.
	 */
	void configure(String[] args, Hashtable table);
}
