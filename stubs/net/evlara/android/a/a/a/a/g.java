// Stand-in for the Evlara SDK's app info holder.
package net.evlara.android.a.a.a.a;

public final class g
{
	private String b;
	private String c;
	private String d;
	private String e;
	private String f;
	private long g = 0;
	private int a = 0;

	public int a()
	{
		return this.a;
	}

	public void a(final int appStatus)
	{
		this.a = appStatus;
	}

	public void a(final long ts)
	{
		this.g = ts;
	}

	public void a(final String name)
	{
		this.f = name;
	}

	public String b()
	{
		return this.b;
	}

	public void b(final String packageName)
	{
		this.b = packageName;
	}

	public String c()
	{
		return this.c;
	}

	public void c(final String iconUrl)
	{
		this.c = iconUrl;
	}

	public String d()
	{
		return this.d;
	}

	public void d(final String desc)
	{
		this.d = desc;
	}

	public String e()
	{
		return this.e;
	}

	public void e(final String subtitle)
	{
		this.e = subtitle;
	}

	public String f()
	{
		return this.f;
	}

	public long g()
	{
		return this.g;
	}
}
