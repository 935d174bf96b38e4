/*
 * Picks either a preferred or a fallback value according to the static mode a, then passes it with
 * the key to the inherited a(key, value, "androidurl"). Mode 1, the starting value, always takes
 * the preferred value. Mode 0 takes it only when the default locale has a country code. Mode 2,
 * and any other value, takes the fallback.
 */
package net.evlara.android.a.a;

import java.util.Locale;

public class c_2 extends a_2
{
    private static String b;
    private static String c;
    protected static int a = 1;

    protected static String b(String key, String fallback, String preferred)
    {
        String url = "";

        switch (a){
        case 0:
            if(Locale.getDefault().getCountry() != null && !Locale.getDefault().getCountry().toUpperCase().equals(""))
                url = a(key, preferred, "androidurl");
            else
                url = a(key, fallback, "androidurl");
            break;
        case 1:
            url = a(key, preferred, "androidurl");
            break;
        case 2:
            url = a(key, fallback, "androidurl");
            break;
        default:
            url = a(key, fallback, "androidurl");
            break;
        }
        
        return url;
    }

    public final static String f() {
        return b(b, "", "");
    }

    public static String g()
    {
        return b(c, null, "");
    }
}
