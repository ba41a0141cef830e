/*
 * Reads command-line arguments to fill static settings on AccesFOPanel and offers that panel as
 * the module's only panel. configure puts the locations named in "-acceslocations" into the
 * panel's shared list, or a default set if none are named, and sets the hardware-reader flag from
 * "-hardwarereader".
 */
package ro.ixsanix.restaurant.modules.acces;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.deversoft.utils.noarch.Validators;

import unnamed.Location;
import unnamed.PluggableModule;
import unnamed.PanelDescriptor;
import unnamed.TextUtils;
import unnamed.LogicRegistry;
import unnamed.NumberParser;

public class Module implements PluggableModule {
    @Override
    public final Collection getPanels() {
        Vector<PanelDescriptor> panels = new Vector<PanelDescriptor>();
        panels.add(new PanelDescriptor("ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel", "Acces"));
        return panels;
    }


    @Override
    public final void configure(String[] args, Hashtable table) {
        LogicRegistry.getInstance().logic = RestLogic.getInstance();
        String locationsLoadString = TextUtils.getArgumentValue("-acceslocations",
            args, "");
        String hardwareReader = TextUtils.getArgumentValue("-hardwarereader", args,
            "false");
        // An unparsable value leaves AccesFOPanel.hardwareReader at its previous value.
        if (Validators.correctBoolean(hardwareReader))
            AccesFOPanel.hardwareReader = Boolean.parseBoolean(hardwareReader);

        if (Validators.correctString(locationsLoadString)) {
            // For example, "Bar,Hall" yields two names, each looked up and appended in order.
            Vector<String> names = NumberParser.split(locationsLoadString, ',');
            for (String locationName : names) {
                Location entry = RestLogic.getInstance().getLocation(locationName);
                // Entries are appended, not replaced, so calling configure twice accumulates
                // locations.
                AccesFOPanel.locations.add(entry);
            }
        } else {
            // no locations given on the command line: use the default set
            AccesFOPanel.locations.addAll(RestLogic.getInstance().getLocations(1));
        }

    }
}
