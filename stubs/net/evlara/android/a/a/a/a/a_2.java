// Stand-in for the Evlara SDK's ad record: a timestamp, status and error code, and its sections.
package net.evlara.android.a.a.a.a;

public final class a_2
{
	private long a = 0;
	private int b = 0;
	private int c = 0;
	private f e;
	private c f;
	private g g;
	private e h;
	private d i;
	private j j;
	private h k;

	public long a()
	{
		return this.a;
	}

	public void a(final long ts)
	{
		this.a = ts;
	}

	public int b()
	{
		return this.b;
	}

	public int c()
	{
		return this.c;
	}

	public f e()
	{
		return this.e;
	}

	public c f()
	{
		return this.f;
	}

	public g g()
	{
		return this.g;
	}

	public e h()
	{
		return this.h;
	}

	public d i()
	{
		return this.i;
	}

	public j j()
	{
		return this.j;
	}

	public h k()
	{
		return this.k;
	}

	public void a(final f fs)
	{
		this.e = fs;
	}

	public void a(final c promo)
	{
		this.f = promo;
	}

	public void a(final g appInfo)
	{
		this.g = appInfo;
	}

	public void a(final e r)
	{
		this.h = r;
	}

	public void a(final d u)
	{
		this.i = u;
	}

	public void a(final j bl)
	{
		this.j = bl;
	}

	public void a(final h cnt)
	{
		this.k = cnt;
	}
}
