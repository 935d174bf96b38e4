// Stand-in for the Evlara SDK's settings base class: gives the address picked for a key, or an
// empty one when none was picked.
package net.evlara.android.a.a;

public class a_2
{
	protected static String a(final String key, final String url, final String kind)
	{
		return url != null ? url : "";
	}
}
