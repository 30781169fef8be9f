// Stand-in for the immutable list Firebase Crashlytics keeps report parts in, under the name model.ReadOnlyList.
package model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class ReadOnlyList<E> extends AbstractList<E> {
    private final List<E> items;

    public ReadOnlyList(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
