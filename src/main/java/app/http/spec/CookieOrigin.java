package app.http.spec;

/**
 * Where a cookie is sent to or came from; only whether the connection is secure is used.
 */
public final class CookieOrigin {

    public final boolean secure;

    public CookieOrigin(boolean secure) {
        this.secure = secure;
    }
}
