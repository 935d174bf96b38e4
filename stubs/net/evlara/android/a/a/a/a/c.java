// Stand-in for the Evlara SDK's promotion holder.
package net.evlara.android.a.a.a.a;

import java.util.ArrayList;

public final class c
{
	private String b;
	private String c;
	private String d;
	private String e;
	private String f;
	private String g;
	private String h;
	private String i;
	private long j = 0;
	private final ArrayList<String> a = new ArrayList<String>();

	public ArrayList<String> a()
	{
		return this.a;
	}

	public void a(final String tag)
	{
		this.a.add(tag);
	}

	public void a(final long timestamp)
	{
		this.j = timestamp;
	}

	public String b()
	{
		return this.b;
	}

	public void b(final String pkgName)
	{
		this.b = pkgName;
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

	public void f(final String title)
	{
		this.f = title;
	}

	public String g()
	{
		return this.g;
	}

	public void g(final String bannerUrl)
	{
		this.g = bannerUrl;
	}

	public String h()
	{
		return this.h;
	}

	public void h(final String landingUrl)
	{
		this.h = landingUrl;
	}

	public String i()
	{
		return this.i;
	}

	public void i(final String category)
	{
		this.i = category;
	}

	public long j()
	{
		return this.j;
	}
}
