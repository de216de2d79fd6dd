// Stand-in for Play services' ClientSettings.
package common;

public class ClientConfig {
    public Object sessionId; // Integer or null
    public Object account; // android.accounts.Account or null
}
