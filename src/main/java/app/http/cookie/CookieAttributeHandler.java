/*
 * Parses, validates and matches one cookie attribute, chosen by the integer type passed to the
 * constructor. parse writes straight into the Cookie's fields: type 1 turns max-age seconds into
 * an absolute expiry date, type 2 marks the cookie secure, type 3 reads a version leniently, and
 * every type other than 0 to 3 reads the version strictly. validate checks only type 4, and match
 * adds a rule only for type 2, deferring otherwise to CookieSpecBase.
 */
package app.http.cookie;

import app.http.spec.CookieOrigin;
import app.http.spec.CookieParseException;
import app.http.spec.CookieValidationException;
import app.util.Checks;

import java.util.Date;

/**
 * Cookie management functions
 */
public final class CookieAttributeHandler extends CookieSpecBase
{
    // Public methods

    @Override
    public final void parse(
        final Cookie         cookie,
        final String          value) throws CookieParseException
    {
        switch (type)
        {
            // Type 0 accepts any value, including null, and leaves the cookie unchanged.
            case 0:
                break;

            case 1:
                if (value == null)
                    throw new CookieParseException(
                        "Missing value for max-age attribute");
    
                final int maxage;
                try
                {
                    maxage = Integer.parseInt(value);
                }
                catch (final NumberFormatException e)
                {
                    throw new CookieParseException(
                        "Invalid max-age attribute: " + value);
                }
    
                // Zero passes this check and yields an expiry of the current moment.
                if (maxage < 0)
                    throw new CookieParseException(
                        "Negative max-age attribute: " + value);
    
                // The 1000L factor makes the product a long, so max-age 3600 gives now plus
                // 3,600,000 ms, and even Integer.MAX_VALUE seconds cannot wrap around.
                cookie.expiryDate =
                    new Date(          System.  currentTimeMillis() +
                              1000L * maxage);
                break;

            // Type 2 never reads the value, so a null value is accepted here.
            case 2:
                cookie.secure = true; break;

            case 3:
                if (value == null)
                    throw new CookieParseException(
                        "Missing value for version attribute");
    
                // Starting at 0 means a non-numeric value such as "abc" silently yields version 0,
                // while "1" yields 1.
                int version = 0;
                try
                {
                    version = Integer.parseInt(value);
                }
                catch (final NumberFormatException e) { /*empty*/ }
    
                cookie.version = version;
                break;

            // Unlike type 3, this branch rejects blank and non-numeric values; the blank check
            // comes first, so "  " gets its own message rather than a parse failure.
            default:
                if (value == null)
                    throw new CookieParseException(
                        "Missing value for version attribute");

                if (value.trim().length() == 0)
                    throw new CookieParseException(
                        "Blank value for version attribute");

                try
                {
                    cookie.version = Integer.parseInt(value);
                }
                catch (final NumberFormatException e)
                {
                    throw new CookieParseException(
                        "Invalid version: " + e.getMessage());
                }
        }
    }

    /**
     * For type 4, rejects a negative cookie version.
     */
    @Override
    public void validate(
        final Cookie            cookie,
        final CookieOrigin      origin) throws CookieValidationException
    {
        // Only type 4 checks anything; every other type returns without throwing.
        switch (type)
        {
            case 4:
                Checks.notNull(cookie, "Cookie");
                if (cookie.version < 0)
                {
                    throw new CookieValidationException(
                        "Cookie version may not be negative");
                }
        }
    }

    /**
     * For type 2, a secure cookie only matches a secure origin.
     */
    @Override
    public boolean match(
        final Cookie            cookie,
        final CookieOrigin      origin)
    {
        boolean result;

        switch (type)
        {
            case 2:
                // A secure cookie fails against a non-secure origin, while a non-secure cookie
                // matches any origin.
                if (cookie.secure && !origin.secure)
                    result = false;
                else
                    result = true;
                break;

            default:
                // CookieSpecBase.match returns true, so every type except 2 matches everything.
                result =
                    super.match(cookie, origin);
        }

        return result;
    }

    // Constructor
    public CookieAttributeHandler(
        final int type) { this.type = type; }

    // Methods
    private final void applyAttribute(
        final Cookie         cookie,
        final String          value) {}

    // Fields

    // Selects which attribute this handler processes
    public final int type;
}
