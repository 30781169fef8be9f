// Stand-in for gms GoogleApiClient.OnConnectionFailedListener; type only.
package common;

public interface ConnectionFailureListener {
}
