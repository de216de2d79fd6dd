// Stand-in for httpclient's Header (no real library here): one response header.
package cz.msebera.android.httpclient;

public final class Header {

    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
