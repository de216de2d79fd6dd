// Stand-in for httpclient's Header (no real library here): one response header.
package r2;

public final class b_2 {

    public final String name;
    public final String value;

    public b_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
