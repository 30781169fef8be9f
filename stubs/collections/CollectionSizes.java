// Stand-in for kotlin.collections' collectionSizeOrDefault under the name collections.CollectionSizes.
package collections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {}

    // the size of a collection, else 10 as a starting capacity
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
