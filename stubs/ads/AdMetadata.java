// Stand-in for the mobile-ads SDK's ad metadata a banner controller keeps; no members are read.
package ads;

public final class AdMetadata {
}
