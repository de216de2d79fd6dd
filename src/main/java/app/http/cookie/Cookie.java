package app.http.cookie;

import app.util.Checks;

import java.util.Date;

/**
 * A client cookie: name and value plus the attributes the attribute handlers set.
 */
public class Cookie implements Cloneable {

    public final String name;
    public final String value;
    public Date expiryDate;
    public boolean secure;
    public int version;

    public Cookie(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** No port restriction. */
    public int[] getPorts() {
        return null;
    }

    /** A cookie without an expiry date never expires; one expiring exactly at date has expired. */
    public boolean isExpired(Date date) {
        Checks.notNull(date, "Date");
        return expiryDate != null && !expiryDate.after(date);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
