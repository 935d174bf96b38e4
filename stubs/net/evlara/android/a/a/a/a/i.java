// Stand-in for the Evlara SDK's bonus item holder.
package net.evlara.android.a.a.a.a;

public final class i
{
	private String a;
	private int b = 0;
	private int c = 0;

	public String a()
	{
		return this.a;
	}

	public void a(final int amount)
	{
		this.b = amount;
	}

	public void a(final String itemName)
	{
		this.a = itemName;
	}

	public int b()
	{
		return this.b;
	}

	public void b(final int bonus)
	{
		this.c = bonus;
	}

	public int c()
	{
		return this.c;
	}
}
