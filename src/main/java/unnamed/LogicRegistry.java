package unnamed;

/**
 * Holds the logic instance that the modules share.
 */
public final class LogicRegistry
{
	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static final LogicRegistry instance = new LogicRegistry();

	public Object logic;

	public static LogicRegistry getInstance()
	{
		return instance;
	}
}
