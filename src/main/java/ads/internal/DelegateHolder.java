/*
 * Wraps one ad delegate in a final field under the delegate base type.
 */
package ads.internal;

import ads.delegate.AdDelegate;

public final class DelegateHolder extends DelegateBase {

    public final AdDelegate value;

    public DelegateHolder(AdDelegate delegate) {
        this.value = delegate;
    }
}
