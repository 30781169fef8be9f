// Stand-in for the mobile-ads SDK's public RequestConfiguration: the test device ids and the child-directed tag.
package ads;

import java.util.List;

public final class AdRequestBuilder {
    public final List<String> testDeviceIds;
    public final int tagForChildDirectedTreatment;

    public AdRequestBuilder(List<String> testDeviceIds, int tagForChildDirectedTreatment) {
        this.testDeviceIds = testDeviceIds;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }
}
