// Stand-in for the libGDX engine: ObjectMap.
package b4;

import java.util.HashMap;
import java.util.Map;

public class ObjectMap<K, V> {
    private final Map<K, V> map = new HashMap<>();

    public V get(K key) {
        return map.get(key);
    }

    /**
     * A null key is kept here; libGDX's ObjectMap rejects it.
     */
    public V put(K key, V value) {
        return map.put(key, value);
    }

    public V remove(K key) {
        return map.remove(key);
    }
}
