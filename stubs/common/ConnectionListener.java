// Stand-in for gms GoogleApiClient.ConnectionCallbacks; type only.
package common;

public interface ConnectionListener {
}
