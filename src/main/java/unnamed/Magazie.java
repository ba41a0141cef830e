/*
 * Holds a magazie's fixed id and its public fields; toString gives the name, which may be null.
 */
package unnamed;

public final class Magazie
{
	private int id;
	public String name, param2, param3, param5, param6, param8, param9;
	public boolean active;

	public Magazie(int id)
	{
		this.id = id;
	}

	public final int getId()
	{
		return id;
	}

	public final String toString()
	{
		return name;
	}
}
