// Stand-in for kotlin.jvm.internal.FunctionAdapter under the name adapters.DelegatingFunction (getFunctionDelegate is read as getDelegate); it is that interface.
package adapters;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface DelegatingFunction extends FunctionAdapter {
    Function<?> getDelegate();

    @Override
    default Function<?> getFunctionDelegate() {
        return getDelegate();
    }
}
