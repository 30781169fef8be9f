/*
 * Wraps the AlwaysFalse instance as a UiHelper.Condition whose identity is that delegate.
 */
package app.listeners;

import com.lannoto.emicalculatorpro.MainActivity.AlwaysFalse;

import adapters.DelegatingFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import ui.UiHelper;

public final class ClientKeyWrapper implements UiHelper.Condition, DelegatingFunction {

    public final Function0 key;

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both a Condition and a DelegatingFunction with the same delegate
        // counts as equal, so all instances of this class are equal to each other.
        if (obj instanceof UiHelper.Condition && (obj instanceof DelegatingFunction)) {
            return Intrinsics.areEqual(this.key, ((DelegatingFunction) obj).getDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the delegate, matching equals.
        return this.key.hashCode();
    }

    public ClientKeyWrapper() {
        AlwaysFalse key = AlwaysFalse.instance;
        this.key = key;
    }

    @Override
    public final Function<?> getDelegate() {
        return this.key;
    }
}
