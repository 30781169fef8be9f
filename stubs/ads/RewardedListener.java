// Stand-in for the mobile-ads SDK's public rewarded-video listener.
package ads;

public interface RewardedListener {
}
