package app.http.spec;

/** A cookie attribute value that cannot be parsed. */
public class CookieParseException extends Exception {

    public CookieParseException(String message) {
        super(message);
    }
}
