/*
 * Gives attribute handlers a permissive default: validate accepts every cookie and match returns
 * true for any cookie and origin, so subclasses override only the checks they need.
 */
package app.http.cookie;

import app.http.spec.AttributeHandler;
import app.http.spec.CookieOrigin;
import app.http.spec.CookieValidationException;

/**
 * Cookie management functions
 */
public abstract class CookieSpecBase implements AttributeHandler
{
    // Constructor
    public CookieSpecBase() { /*empty*/ }

    /**
     * Does nothing.
     */
    @Override
    public void validate(
        final Cookie            cookie,
        final CookieOrigin      origin) throws CookieValidationException { /*empty*/ }

    /**
     * Always return true.
     */
    @Override
    public boolean match(
        final Cookie            cookie,
        final CookieOrigin      origin)
    {
        return true;
    }
}
