// Stand-in for gms BaseGmsClient's connection-progress and availability callback types; types only.
package client;

public class BaseClient {
    public interface ConnectionReporter {
    }

    public interface AvailabilityCallback {
    }
}
