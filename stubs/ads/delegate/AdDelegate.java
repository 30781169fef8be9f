// Stand-in for the mobile-ads SDK's ad delegate that DelegateHolder carries.
package ads.delegate;

public interface AdDelegate {
}
