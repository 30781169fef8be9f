// Stand-in for the mobile-ads SDK's client factory (builds remote ads through Google Play services); this build has no such service.
package ads.client;

public final class AdServices {
}
