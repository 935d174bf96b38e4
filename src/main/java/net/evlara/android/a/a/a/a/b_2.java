/*
 * Converts an a_2 object to JSON and back. The writer copies each nested section that is present
 * into one JSONObject, skips null strings, and returns null if anything throws. The reader rejects
 * missing or unparsable input and responses whose two status fields are negative. It then rebuilds
 * each section on the a_2 object, creating most of them only when at least one of their fields has
 * a value. Both methods swallow every exception, so failures show only as a null string or a false
 * result.
 */
package net.evlara.android.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2
{
	/**
	 * A section getter may return null, in which case that section adds no fields. In a present
	 * section, numeric fields are written unconditionally, while string fields are written only
	 * when non-null.
	 */
	public static String a(final a_2 ad)
	{
		System.currentTimeMillis();
		String json = null;
		try
		{
			final JSONObject o = new JSONObject();
			o.put("", ad.a());
			o.put("", ad.b());
			o.put("", ad.c());
			final g appInfo = ad.g();
			if (appInfo != null)
			{
				if (appInfo.b() != null)
					o.put("", appInfo.b());
				if (appInfo.c() != null)
					o.put("", appInfo.c());
				if (appInfo.f() != null)
					o.put("", appInfo.f());
				if (appInfo.d() != null)
					o.put("", appInfo.d());
				if (appInfo.e() != null)
					o.put("", appInfo.e());
				o.put("", appInfo.g());
				// A negative value is left out rather than written.
				if (appInfo.a() >= 0)
					o.put("", appInfo.a());
			}
			final c promo = ad.f();
			if (promo != null)
			{
				if (promo.f() != null)
					o.put("", promo.f());
				if (promo.e() != null)
					o.put("", promo.e());
				if (promo.c() != null)
					o.put("", promo.c());
				if (promo.g() != null)
					o.put("", promo.g());
				if (promo.b() != null)
					o.put("", promo.b());
				if (promo.d() != null)
					o.put("", promo.d());
				if (promo.h() != null)
					o.put("", promo.h());
				if (promo.i() != null)
					o.put("", promo.i());
				o.put("", promo.j());
				// This has its own try so that a bad tag list drops only the tags, not the rest of
				// the object.
				try
				{
					final ArrayList tags = promo.a();
					// Null or empty tag lists add no array, and null entries inside a list are
					// skipped.
					if (tags != null && tags.size() > 0)
					{
						final JSONArray arr = new JSONArray();
						for (int index = 0; index < tags.size(); index++)
						{
							final String tag = (String) tags.get(index);
							if (tag != null)
								arr.put(tag);
						}
						o.put("", arr);
					}
				}
				catch (final Throwable e)
				{

				}
			}
			final d u = ad.i();
			if (u != null)
			{
				if (u.d() != null)
					o.put("", u.d());
				o.put("", u.e());
				if (u.c() != null)
					o.put("", u.c());
				o.put("", u.b());
				o.put("", u.a());
			}
			final f fs = ad.e();
			if (fs != null)
			{
				o.put("", fs.a());
				o.put("", fs.b());
				o.put("", fs.d());
				o.put("", fs.c());
				o.put("", fs.e());
			}
			final e r = ad.h();
			if (r != null)
			{
				if (r.c() != null)
					o.put("", r.c());
				o.put("", r.b());
				o.put("", r.a());
			}
			final h cnt = ad.k();
			if (cnt != null)
			{
				o.put("", cnt.b());
				o.put("", cnt.a());
			}
			// The bonus list is isolated in the same way, so an error here loses only this part.
			try
			{
				final j bl = ad.j();
				if (bl != null)
				{
					o.put("", bl.a());
					final List items = bl.b();
					if (items != null && items.size() > 0)
					{
						final JSONArray arr = new JSONArray();
						for (int index = 0; index < items.size(); index++)
						{
							final i item = (i) items.get(index);
							if (item != null)
							{
								final JSONObject x = new JSONObject();
								x.put("", item.a());
								x.put("", item.b());
								x.put("", item.c());
								arr.put(x);
							}
						}
						// The array is added only if at least one non-null item made it in.
						if (arr.length() > 0)
							o.put("", arr);
					}
				}
			}
			catch (final Throwable e)
			{

			}
			// Reached only if nothing above escaped to the outer catch; otherwise json stays null.
			json = o.toString();
		}
		catch (final Throwable e)
		{

		}
		return json;
	}

	/**
	 * Fills ad from a JSON response and returns true only when the whole parse completes; sections
	 * applied before a failure stay set on ad.
	 */
	public static boolean a(final a_2 ad, final String json)
	{
		System.currentTimeMillis();
		if (json == null)
			return false;
		boolean result = false;
		try
		{
			final JSONObject o = net.evlara.android.a.b.b.b_2.a(json);
			if (o == null)
				return false;
			// Both codes are read with a default of -1, so a response that lacks either or carries
			// a negative one is rejected before anything is set on ad.
			final int status = net.evlara.android.a.b.b.b_2.a(o, "", -1);
			final int errorCode = net.evlara.android.a.b.b.b_2.a(o, "", -1);
			if (status < 0 || errorCode < 0)
				return false;
			// The timestamp is optional; a failure while reading or storing it is ignored and
			// parsing goes on.
			try
			{
				final long ts = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
				ad.a(ts);
			}
			catch (final Throwable e)
			{

			}
			final String name = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String subtitle = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String iconUrl = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String packageName = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String desc = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final int appStatus = net.evlara.android.a.b.b.b_2.a(o, "", 0);
			final long ts = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			// appStatus counts only when it is above 0, so a status of 0 on its own creates no
			// appInfo.
			if (name != null || iconUrl != null || packageName != null || desc != null || subtitle != null || appStatus > 0)
			{
				final g appInfo = new g();
				appInfo.a(name);
				appInfo.e(subtitle);
				appInfo.c(iconUrl);
				appInfo.b(packageName);
				appInfo.d(desc);
				appInfo.a(ts);
				appInfo.a(appStatus);
				ad.a(appInfo);
			}
			final String pTitle = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String pSubtitle = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String pIconUrl = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String pBannerUrl = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String pPkgName = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String pDesc = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String pLandingUrl = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final long pTimestamp = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			final String pCategory = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final JSONArray pTags = net.evlara.android.a.b.b.b_2.a(o, "", (JSONArray) null);
			// The promo is created if any of its strings is non-null or the tag array has entries;
			// a timestamp alone does not count.
			if (pTitle != null || pSubtitle != null || pIconUrl != null || pBannerUrl != null
					|| pPkgName != null || pDesc != null || pLandingUrl != null || pCategory != null || (pTags != null && pTags.length() > 0))
			{
				final c promo = new c();
				promo.f(pTitle);
				promo.e(pSubtitle);
				promo.c(pIconUrl);
				promo.g(pBannerUrl);
				promo.b(pPkgName);
				promo.d(pDesc);
				promo.h(pLandingUrl);
				promo.a(pTimestamp);
				promo.i(pCategory);
				if (pTags != null && pTags.length() > 0)
				{
					for (int index = 0; index < pTags.length(); index++)
					{
						final String tag = net.evlara.android.a.b.b.b_2.a(pTags, index, (String) null);
						if (tag != null)
							promo.a(tag);
					}
				}
				ad.a(promo);
			}
			final String url = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final String md5 = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final int size = net.evlara.android.a.b.b.b_2.a(o, "", 0);
			final long updateTime = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			final int versionCode = net.evlara.android.a.b.b.b_2.a(o, "", 0);
			// Created only when url or md5 is present; size, update time and version code on their
			// own are dropped.
			if (url != null || md5 != null)
			{
				final d u = new d();
				u.a(url);
				u.b(md5);
				u.b(size);
				u.a(updateTime);
				u.a(versionCode);
				ad.a(u);
			}
			// Unlike most sections, this one is always created and set, so missing flags become
			// false and a missing value becomes 0.
			final f fs = new f();
			final boolean flagD = net.evlara.android.a.b.b.b_2.a(o, "", false);
			final boolean flagC = net.evlara.android.a.b.b.b_2.a(o, "", false);
			final boolean flagA = net.evlara.android.a.b.b.b_2.a(o, "", false);
			final boolean flagB = net.evlara.android.a.b.b.b_2.a(o, "", false);
			final long value = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			fs.d(flagD);
			fs.c(flagC);
			fs.a(flagA);
			fs.b(flagB);
			fs.a(value);
			ad.a(fs);
			final String averageRating = net.evlara.android.a.b.b.b_2.a(o, "", (String) null);
			final long downloads = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			final long rUpdateTime = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			// Created when a rating string exists or downloads exceed 0.
			if (averageRating != null || downloads > 0)
			{
				final e r = new e();
				r.a(averageRating);
				r.b(downloads);
				r.a(rUpdateTime);
				ad.a(r);
			}
			final int cCount = net.evlara.android.a.b.b.b_2.a(o, "", 0);
			final long cTotal = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			// Always created, with 0 for any missing count.
			final h cnt = new h();
			cnt.a(cCount);
			cnt.a(cTotal);
			ad.a(cnt);

			final long bTotal = net.evlara.android.a.b.b.b_2.a(o, "", 0L);
			final JSONArray bItems = net.evlara.android.a.b.b.b_2.a(o, "", (JSONArray) null);
			// A bonus list is attached only when the item array is non-empty; a total without
			// items is dropped.
			if (bItems != null && bItems.length() > 0)
			{
				final j bonusList = new j();
				bonusList.a(bTotal);
				ad.a(bonusList);
				if (bItems != null)
					for (int index = 0; index < bItems.length(); index++)
					{
						final JSONObject x = net.evlara.android.a.b.b.b_2.a(bItems, index, (JSONObject) null);
						if (x != null)
						{
							final String itemName = net.evlara.android.a.b.b.b_2.a(x, "", (String) null);
							final int amount = net.evlara.android.a.b.b.b_2.a(x, "", -1);
							final int bns = net.evlara.android.a.b.b.b_2.a(x, "", -1);
							// An entry is kept if it has a name, a non-negative amount or a
							// positive bonus. Amount and bonus default to -1, so an entry with
							// none of these is skipped.
							if (itemName != null || amount >= 0 || bns > 0)
							{
								final i item = new i();
								item.a(itemName);
								item.a(amount);
								item.b(bns);
								bonusList.a(item);
							}
						}
					}

			}
			// only reached when every section was parsed without error
			result = true;
		}
		catch (final Throwable e)
		{

		}
		return result;
	}
}
