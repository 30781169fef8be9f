// Stand-in for gms Feature (an API feature a client offers); type only.
package core;

public class FeatureDescriptor {
}
