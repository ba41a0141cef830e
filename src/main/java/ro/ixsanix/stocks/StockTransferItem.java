/*
 * A transfer line: a stock with its quantity, price and discount.
 */
package ro.ixsanix.stocks;

public final class StockTransferItem
{
	public int stockId;
	public String name;
	public double quantity, price, discount;
}
