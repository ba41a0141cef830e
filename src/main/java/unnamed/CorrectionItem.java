package unnamed;

/**
 * The quantity a stock must have after a correction.
 */
public final class CorrectionItem
{
	public int stockId;
	/**
	 * The target quantity, not a change; correct writes the difference.
	 */
	public double quantity;
	public boolean bulk;
}
