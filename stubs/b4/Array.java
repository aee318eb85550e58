// Stand-in for the libGDX engine: Array.
package b4;

import java.util.ArrayList;
import java.util.List;

public class Array<T> {
    private final List<T> items = new ArrayList<>();
    /**
     * Only a copy of the count: setting it removes nothing, unlike libGDX.
     */
    public int size;

    public void add(T value) {
        items.add(value);
        size = items.size();
    }

    public void addAll(Array<? extends T> array) {
        items.addAll(array.items);
        size = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public T first() {
        if (items.isEmpty()) {
            throw new IllegalStateException("Array is empty.");
        }
        return items.get(0);
    }
}
