// Stand-in for the desugared JDK library's Collection helper: hands on to java.util.Collection.stream().
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
    public static <T> Stream<T> stream(Collection<T> collection) {
        return collection.stream();
    }
}
