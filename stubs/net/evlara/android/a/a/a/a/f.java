// Stand-in for the Evlara SDK's flags holder.
package net.evlara.android.a.a.a.a;

public final class f
{
	private boolean a;
	private boolean b;
	private boolean c;
	private boolean d;
	private long e = 0;

	public boolean a()
	{
		return this.a;
	}

	public void a(final long value)
	{
		this.e = value;
	}

	public void a(final boolean flag)
	{
		this.a = flag;
	}

	public boolean b()
	{
		return this.b;
	}

	public void b(final boolean flag)
	{
		this.b = flag;
	}

	public boolean c()
	{
		return this.c;
	}

	public void c(final boolean flag)
	{
		this.c = flag;
	}

	public boolean d()
	{
		return this.d;
	}

	public void d(final boolean flag)
	{
		this.d = flag;
	}

	public long e()
	{
		return this.e;
	}
}
