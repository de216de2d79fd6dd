package app.http.spec;

import app.http.cookie.Cookie;

/**
 * Parses, validates and matches one cookie attribute.
 */
public interface AttributeHandler {

    void parse(Cookie cookie, String value) throws CookieParseException;

    void validate(Cookie cookie, CookieOrigin origin) throws CookieValidationException;

    boolean match(Cookie cookie, CookieOrigin origin);
}
