package ro.ixsanix.stocks;

import java.util.Vector;

/**
 * The lines queued for a document screen (consumption or transfer).
 */
public final class StockService
{
	public final Vector lines = new Vector();

	public final void add(Vector items)
	{
		// Appends to what is queued; duplicates are kept.
		lines.addAll(items);
	}
}
