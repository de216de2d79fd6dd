/*
 * Tests cookie attribute handlers. CookieAttributeHandler's type number picks the attribute: 1 is
 * max-age, 2 is secure, 3 is a lenient version, and 4 is a strict version. ExpiresAttributeHandler
 * reads dates with DatePatterns.DEFAULTS. Each handler has parse, validate and match, and these
 * tests go through them for each type. DiscardableCookie's expiry and clone are also covered.
 */
package app.http.cookie;

import static org.junit.Assert.*;

import app.http.date.DatePatterns;
import app.http.spec.*;
import java.util.Date;
import org.junit.Test;

/** Cookie attribute handlers. */
public class CookieAttributesTest {
    /**
     * The CookieOrigin flag marks whether the request came over a secure connection.
     */
    static final CookieOrigin PLAIN = new CookieOrigin(false), SECURE = new CookieOrigin(true);

    /**
     * Parses into a fresh cookie and expects a CookieParseException.
     */
    static void parseFails(AttributeHandler h, String value) {
        assertThrows(CookieParseException.class, () -> h.parse(new Cookie("n", "v"), value));
    }

    @Test
    public void attributesParseValidateAndMatch() throws Exception {
        Cookie c = new Cookie("id", "1");
        // A max-age of 3600 seconds puts expiry one hour ahead, which the checks ten seconds
        // either side of that hour confirm.
        new CookieAttributeHandler(1).parse(c, "3600");
        new CookieAttributeHandler(2).parse(c, null);
        new CookieAttributeHandler(4).parse(c, "1");
        new CookieAttributeHandler(4).validate(c, SECURE);
        assertFalse(c.isExpired(new Date(System.currentTimeMillis() + 3_590_000)));
        assertTrue(c.isExpired(new Date(System.currentTimeMillis() + 3_610_000)));
        assertEquals(1, c.version);
        assertTrue(new CookieAttributeHandler(2).match(c, SECURE));
    }

    @Test
    public void maxAgeAndVersionRules() throws Exception {
        CookieAttributeHandler maxAge = new CookieAttributeHandler(1);
        parseFails(maxAge, null);
        parseFails(maxAge, "soon");
        // Null, non-numeric and negative ages fail. "0" expires the cookie at once.
        parseFails(maxAge, "-1");
        Cookie c = new Cookie("n", "v");
        maxAge.parse(c, "0");
        assertTrue(c.isExpired(new Date()));

        CookieAttributeHandler lenient = new CookieAttributeHandler(3), strict = new CookieAttributeHandler(4);
        parseFails(lenient, null);
        c.version = 7;
        // The lenient handler turns a blank or non-numeric value into version 0, and fails only on
        // null. The strict handler rejects all three.
        lenient.parse(c, " ");
        assertEquals(0, c.version);
        c.version = 7;
        lenient.parse(c, "x");
        assertEquals(0, c.version);
        lenient.parse(c, "2");
        assertEquals(2, c.version);
        parseFails(strict, null);
        parseFails(strict, " ");
        parseFails(strict, "x");

        c.version = -1;
        // A negative version fails strict validation but passes lenient validation.
        assertThrows(CookieValidationException.class, () -> strict.validate(c, SECURE));
        lenient.validate(c, SECURE);
    }

    @Test
    public void secureCookieOnlyMatchesSecureOrigin() throws Exception {
        CookieAttributeHandler secure = new CookieAttributeHandler(2);
        Cookie c = new Cookie("n", "v");
        // A cookie not marked secure matches a plain origin. After the secure attribute is parsed,
        // it does not. The max-age handler matches either way.
        assertTrue(secure.match(c, PLAIN));
        secure.parse(c, null);
        assertFalse(secure.match(c, PLAIN));
        assertTrue(new CookieAttributeHandler(1).match(c, PLAIN));
    }

    static long expires(String text) throws Exception {
        Cookie c = new Cookie("n", "v");
        new ExpiresAttributeHandler(DatePatterns.DEFAULTS).parse(c, text);
        return c.expiryDate.getTime();
    }

    @Test
    public void expiresReadsEachDefaultPattern() throws Exception {
        long t1994 = 784111777000L; // Sun, 06 Nov 1994 08:49:37 GMT
        assertEquals(t1994, expires("Sun, 06 Nov 1994 08:49:37 GMT"));
        // Surrounding single quotes are stripped before matching.
        assertEquals(t1994, expires("'Sun, 06 Nov 1994 08:49:37 GMT'"));
        // The two-digit year lands a century later: 36,525 days * 86,400,000 = 3,155,760,000,000
        // ms.
        assertEquals(t1994 + 3155760000000L, expires("Sun, 06-Nov-94 08:49:37 GMT")); // 2094
        // The form without a zone is read as GMT, matching the first result.
        assertEquals(t1994, expires("Sun Nov 6 08:49:37 1994"));
        ExpiresAttributeHandler h = new ExpiresAttributeHandler(DatePatterns.DEFAULTS);
        parseFails(h, "next tuesday");
        parseFails(h, null);
    }

    @Test
    public void discardedCookieExpiresAndCloneCopiesPorts() throws Exception {
        DiscardableCookie c = new DiscardableCookie("n", "v");
        // A far-future expiry is not expired, but discard makes the cookie expired even when
        // checked at epoch 0.
        c.expiryDate = new Date(Long.MAX_VALUE);
        assertFalse(c.isExpired(new Date()));
        c.discard = true;
        assertTrue(c.isExpired(new Date(0)));
        c.ports = new int[] {80};
        DiscardableCookie copy = (DiscardableCookie) c.clone();
        // clone gives the copy its own ports array, so changing the copy leaves the original at
        // 80.
        copy.ports[0] = 443;
        assertArrayEquals(new int[] {80}, c.getPorts());
    }
}
