/*
 * Checks that the acces module's configure fills AccesFOPanel.locations and hardwareReader from
 * the program arguments and registers the RestLogic instance in LogicRegistry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.Module;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;

public class ModuleTest
{
	@Test
	public void configureTakesTheLocationsAndTheReaderFlagFromTheArguments() throws Exception
	{
		Ui.update("INSERT INTO locatii (nume, activ) VALUES (?, ?)", "Salon", 1);
		Ui.update("INSERT INTO locatii (nume, activ) VALUES (?, ?)", "Bar", 1);
		Ui.update("INSERT INTO locatii (nume, activ) VALUES (?, ?)", "Terasa", 0);
		Module module = new Module();

		// locations is a static list, so it is cleared before each configure.
		AccesFOPanel.locations.clear();
		module.configure(new String[] {"-acceslocations", "Terasa,Salon", "-hardwarereader", "true"}, new Hashtable());
		// Named locations are taken in the given order, and the inactive Terasa is included.
		assertEquals("[Terasa, Salon]", AccesFOPanel.locations.toString());
		assertTrue(AccesFOPanel.hardwareReader);
		assertSame(RestLogic.getInstance(), LogicRegistry.getInstance().logic);

		// the active ones; a junk reader value is ignored
		AccesFOPanel.locations.clear();
		module.configure(new String[] {"-hardwarereader", "da"}, new Hashtable());
		// With no -acceslocations option, the active locations are loaded in insertion order.
		assertEquals("[Salon, Bar]", AccesFOPanel.locations.toString());
		assertTrue(AccesFOPanel.hardwareReader);
	}
}
