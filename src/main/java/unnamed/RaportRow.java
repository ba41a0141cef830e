package unnamed;

/**
 * A stock's line in the stock report: stock before the period, in, out and the difference, each
 * as quantity, base quantity and price.
 */
public final class RaportRow
{
	public int stockId;
	public String name, unit, description;
	public double stockQty, stockQtyBase, stockPrice;
	public double inQty, inQtyBase, inPrice;
	public double outQty, outQtyBase, outPrice;
	/**
	 * diff is stock plus in minus out, e.g. 0 + 2 - 5 = -3.
	 */
	public double diffQty, diffQtyBase, diffPrice;

	public final String getDescription()
	{
		// A missing description reads as an empty string.
		return description == null ? "" : description;
	}
}
