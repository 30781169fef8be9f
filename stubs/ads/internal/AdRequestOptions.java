// Stand-in for the request options the mobile-ads SDK's AdLoaderFactory takes; no members are read.
package ads.internal;

public class AdRequestOptions {
}
