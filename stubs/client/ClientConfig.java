// Stand-in for gms ClientSettings; type only.
package client;

public class ClientConfig {
}
