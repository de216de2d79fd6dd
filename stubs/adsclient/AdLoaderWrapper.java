// Stand-in for Google Mobile Ads' ad loader wrapper.
package adsclient;

public class AdLoaderWrapper {
    public final AdLoaderStub loader;

    public AdLoaderWrapper(AdLoaderStub loader) {
        this.loader = loader;
    }
}
