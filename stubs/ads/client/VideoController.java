// Stand-in for the mobile-ads SDK's public VideoController; this build plays no video ads.
package ads.client;

public final class VideoController {
}
