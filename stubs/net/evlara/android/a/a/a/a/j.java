// Stand-in for the Evlara SDK's bonus list holder.
package net.evlara.android.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

public final class j
{
	private long a = 0;
	private final List<i> b = new ArrayList<i>();

	public long a()
	{
		return this.a;
	}

	public void a(final long total)
	{
		this.a = total;
	}

	public void a(final i item)
	{
		this.b.add(item);
	}

	public List<i> b()
	{
		return this.b;
	}
}
