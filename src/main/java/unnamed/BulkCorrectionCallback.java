/*
 * Supplies the callback for bulk corrections: a title containing the selected count, acceptance of
 * only those CorrectionItems whose bulk flag is set, and an always-enabled state.
 */
package unnamed;

final class BulkCorrectionCallback implements BulkCallback
{
	public final String getTitle(int selectedCount)
	{
		return "Corectie " + selectedCount + " bulk";
	}

	public final boolean accept(CorrectionItem item)
	{
		return item.bulk;
	}

	public final boolean isEnabled()
	{
		return true;
	}
}
