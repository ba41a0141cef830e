package unnamed;

/**
 * A stock of a magazie with its current quantity and its limits.
 */
public final class StockRow
{
	public String name;
	/**
	 * Lower and upper limits that quantity is compared with.
	 */
	public double quantity, minLevel, maxLevel;
}
