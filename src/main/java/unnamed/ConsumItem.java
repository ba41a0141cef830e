/*
 * A consumption line: a stock with its quantity and price.
 */
package unnamed;

public final class ConsumItem
{
	public int stockId;
	public String name;
	public double quantity, price;
}
