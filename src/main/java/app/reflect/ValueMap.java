package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a value for each key it was given; null for any other key.
 */
public class ValueMap {
    private final Map values = new HashMap();

    public Object get(Object key) {
        return values.get(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
