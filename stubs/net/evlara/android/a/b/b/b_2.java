// Stand-in for the Evlara SDK's JSON reader: typed values, with the given default where a value
// is missing or of another type.
package net.evlara.android.a.b.b;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b_2
{
	public static JSONObject a(final String json)
	{
		try
		{
			return new JSONObject(json);
		}
		catch (final Throwable e)
		{
			return null;
		}
	}

	public static int a(final JSONObject o, final String key, final int def)
	{
		return o.optInt(key, def);
	}

	public static long a(final JSONObject o, final String key, final long def)
	{
		return o.optLong(key, def);
	}

	public static boolean a(final JSONObject o, final String key, final boolean def)
	{
		return o.optBoolean(key, def);
	}

	public static String a(final JSONObject o, final String key, final String def)
	{
		return o.optString(key, def);
	}

	public static JSONArray a(final JSONObject o, final String key, final JSONArray def)
	{
		final JSONArray arr = o.optJSONArray(key);
		return arr != null ? arr : def;
	}

	public static String a(final JSONArray arr, final int index, final String def)
	{
		return arr.optString(index, def);
	}

	public static JSONObject a(final JSONArray arr, final int index, final JSONObject def)
	{
		final JSONObject x = arr.optJSONObject(index);
		return x != null ? x : def;
	}
}
