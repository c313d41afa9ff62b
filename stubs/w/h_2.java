// Stands in for AndroidX collection's SimpleArrayMap (obfuscated as w.h_2): a small map kept in
// insertion order, read by index.
package w;

import java.util.ArrayList;

public class h_2<K, V> {
    private final ArrayList<K> keys;
    private final ArrayList<V> values;
    /** Number of entries. */
    public int x;

    public h_2(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        x = keys.size();
        return null;
    }

    /** The key at index. */
    public K h(int index) {
        return keys.get(index);
    }

    /** The value at index. */
    public V l(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < x; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.get(i)).append('=').append(values.get(i));
        }
        return text.append('}').toString();
    }
}
