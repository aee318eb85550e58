// Stand-in for the libGDX engine: ObjectMap.
package b4;

import java.util.HashMap;
import java.util.Map;

public class ObjectMap<K, V> {
    private final Map<K, V> map = new HashMap<>();

    /** get */
    public V d(K key) {
        return map.get(key);
    }

    /** put */
    public V j(K key, V value) {
        return map.put(key, value);
    }

    /** remove */
    public V l(K key) {
        return map.remove(key);
    }
}
