package unnamed;

/**
 * Chooses the lines a correction writes and the title of its movements.
 */
public interface BulkCallback
{
	/**
	 * Called after filtering with the number of accepted items, which may be 0.
	 */
	String getTitle(int selectedCount);

	boolean accept(CorrectionItem item);

	/**
	 * When false, correct writes nothing.
	 */
	boolean isEnabled();
}
