/*
 * Orders Currency objects by display name in the default locale; anything else passed in fails the
 * cast.
 */
package app.dashboard.listeners;

import java.util.Comparator;
import java.util.Currency;

import kotlin.comparisons.ComparisonsKt;

public final class CurrencyNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Currency) obj).getDisplayName(), ((Currency) obj2).getDisplayName());
    }
}
