// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks.
package api;

public interface ConnectionListener {
}
