// Stand-in for kotlin.collections' List.first() under the name collections.ListAccess; delegates to kotlin.collections.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListAccess {
    private ListAccess() {}

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
