/*
 * Holds a URL, an MD5 string, a size, a version code and an update time, and lists them in
 * toString. Getters and setters share letter names, so a(int) sets the version code while b(int)
 * sets the size.
 */
package net.evlara.android.a.a.a.a;

public final class d
{
	private String c;
	private String d;
	private long a = 0;
	private int b = 0;
	private int e = 0;

	public long a()
	{
		return this.a;
	}

	public void a(final int versionCode)
	{
		this.b = versionCode;
	}

	public void a(final long updateTime)
	{
		this.a = updateTime;
	}

	public void a(final String url)
	{
		this.c = url;
	}

	public int b()
	{
		return this.b;
	}

	public void b(final int size)
	{
		this.e = size;
	}

	public void b(final String md5)
	{
		this.d = md5;
	}

	public String c()
	{
		return this.c;
	}

	public String d()
	{
		return this.d;
	}

	public int e()
	{
		return this.e;
	}

	@Override
	public String toString()
	{
		String str = null;
		try
		{
			str = String.format("URL:[%s],MD5:[%s],VersionCode:[%d],Size:[%d],Update:[%d]",
					this.c, this.d, this.b, this.e, this.a);
		}
		catch (final Throwable e)
		{
			// If formatting throws, the default Object text is returned instead.
			str = super.toString();
		}
		return str;
	}
}
