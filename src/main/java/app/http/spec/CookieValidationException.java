package app.http.spec;

/** A cookie that breaks an attribute's rules. */
public class CookieValidationException extends Exception {

    public CookieValidationException(String message) {
        super(message);
    }
}
