package unnamed;

/**
 * A module's panel: the class to create and the title of its tab.
 */
public final class PanelDescriptor
{
	public String className;
	public String title;

	public PanelDescriptor(String className, String title)
	{
		this.className = className;
		this.title = title;
	}
}
