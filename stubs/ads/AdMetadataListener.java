// Stand-in for the mobile-ads SDK's public AdMetadataListener.
package ads;

public interface AdMetadataListener {
}
