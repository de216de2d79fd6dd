// Stand-in for Google Mobile Ads' client-side ad loader holding its listener.
package adsclient;

public class AdLoaderStub {
    public AdListenerProxy listener;

    public AdLoaderStub(AdListenerProxy listener) {
        this.listener = listener;
    }
}
