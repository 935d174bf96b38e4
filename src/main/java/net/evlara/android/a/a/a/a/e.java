/*
 * Holds a rating string, a download count and an update time, and lists all three in toString;
 * b(long) sets downloads while a(long) sets the update time.
 */
package net.evlara.android.a.a.a.a;

public final class e
{
	private String c;
	private long b = 0;
	private long a;

	public long a()
	{
		return this.a;
	}

	public void a(final long updateTime)
	{
		this.a = updateTime;
	}

	public void a(final String avgR)
	{
		this.c = avgR;
	}

	public long b()
	{
		return this.b;
	}

	public void b(final long dl)
	{
		this.b = dl;
	}

	public String c()
	{
		return this.c;
	}

	@Override
	public String toString()
	{
		String str = null;
		try
		{
			str = String.format("AverageRating:[%s],Downloads:[%d],Update:[%d]", this.c, this.b, this.a);
		}
		catch (final Throwable e)
		{
			str = super.toString();
		}
		return str;
	}
}
