/*
 * Runs an a_2 record through b_2's writer and reader, and checks that null, non-JSON and a negated
 * value are refused. Also checks which of two strings c_2.b returns for given values of the static
 * c_2.a and the default locale.
 */
package net.evlara.android.a.a;

import static org.junit.Assert.*;

import net.evlara.android.a.a.a.a.a_2;
import net.evlara.android.a.a.a.a.b_2;
import net.evlara.android.a.a.a.a.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EvlaraInternalsTest {

    @Test
    public void adRecordIsWrittenToJsonAndReadBack() {
        a_2 ad = new a_2();
        ad.a(1234L);
        h counter = new h();
        counter.a(3);
        counter.a(9L);
        ad.a(counter);
        String json = b_2.a(ad);
        assertNotNull(json);

        a_2 back = new a_2();
        assertTrue(b_2.a(back, json));
        assertNotNull(back.k());
        assertFalse(b_2.a(new a_2(), null));
        assertFalse(b_2.a(new a_2(), "not json"));
        assertFalse("a negative status is refused", b_2.a(new a_2(), json.replace("9", "-9")));
    }

    @Test
    public void urlIsPickedByMode() {
        // The default locale and c_2.a are shared by the whole process, so both are saved or reset
        // in finally to keep later tests unaffected.
        Locale locale = Locale.getDefault();
        try {
            assertEquals("preferred", c_2.b("k", "fallback", "preferred"));
            c_2.a = 2;
            assertEquals("fallback", c_2.b("k", "fallback", "preferred"));
            c_2.a = 0;
            // With c_2.a at 0 the pick follows the locale: Locale.US gives the preferred string,
            // and a language-only en locale gives the fallback.
            Locale.setDefault(Locale.US);
            assertEquals("preferred", c_2.b("k", "fallback", "preferred"));
            Locale.setDefault(new Locale("en"));
            assertEquals("fallback", c_2.b("k", "fallback", "preferred"));
        } finally {
            c_2.a = 1;
            Locale.setDefault(locale);
        }
    }
}
