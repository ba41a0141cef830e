/*
 * A location's id and name; toString gives the name, which is what lists display.
 */
package unnamed;

public final class Location
{
	public int id;
	public String name;

	public Location(int id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public final String toString()
	{
		return name;
	}
}
