// Stand-in for the Evlara SDK's counter holder.
package net.evlara.android.a.a.a.a;

public final class h
{
	private long a = 0;
	private int b = 0;

	public long a()
	{
		return this.a;
	}

	public void a(final int count)
	{
		this.b = count;
	}

	public void a(final long total)
	{
		this.a = total;
	}

	public int b()
	{
		return this.b;
	}
}
