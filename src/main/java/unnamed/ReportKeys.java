package unnamed;

/**
 * Keys of the report parameters.
 */
public final class ReportKeys
{
	/**
	 * Map keys for the bounds of the report period.
	 */
	public static final String START_DATE = "start_date";
	public static final String END_DATE = "end_date";
}
