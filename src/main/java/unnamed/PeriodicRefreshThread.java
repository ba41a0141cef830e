/*
 * Calls refresh on a stock panel roughly every ten seconds (10000 ms), forever. The refresh runs
 * on this thread, and an interrupt only cuts the current wait short.
 */
package unnamed;

import ro.ixsanix.stocks.gui.QuickSmallStocksInMagaziePanel;

public final class PeriodicRefreshThread extends Thread
{
	private QuickSmallStocksInMagaziePanel panel;
	
	public PeriodicRefreshThread(QuickSmallStocksInMagaziePanel panel)
	{
		super();
		
		this.panel = panel;
	}
	
	public final void run()
	{
		while (true)
		{
			try
			{
				sleep(10000);
			}
			catch (InterruptedException e)
			{

			}

			panel.refresh();
		}
	}   
}
