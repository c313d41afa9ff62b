/*
 * Checks that FieldDescriptor compares and hashes by name and by its type-to-value properties
 * regardless of the order they were added, and that its text shows the name and the values.
 */
package app.descriptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class FieldDescriptorTest {

    /**
     * The arguments alternate a Class key and its value, so an odd count would read past the end.
     */
    private static FieldDescriptor descriptor(String name, Object... typesAndValues) {
        // A LinkedHashMap keeps the given insertion order, so the two descriptors really differ in
        // order.
        Map<Class<?>, Object> properties = new LinkedHashMap<>();
        for (int i = 0; i < typesAndValues.length; i += 2) {
            properties.put((Class<?>) typesAndValues[i], typesAndValues[i + 1]);
        }
        return new FieldDescriptor(name, properties);
    }

    @Test
    public void equalDescriptorsHashEquallyWhateverTheOrderOfTheirProperties() {
        FieldDescriptor one = descriptor("id", Integer.class, 1, String.class, "x");
        FieldDescriptor other = descriptor("id", String.class, "x", Integer.class, 1);

        assertEquals(one, other);
        assertEquals(one.hashCode(), other.hashCode());
        assertNotEquals(one, descriptor("key", Integer.class, 1, String.class, "x"));
        assertNotEquals(one, descriptor("id", Integer.class, 2, String.class, "x"));
        // create with only a name must equal a descriptor built from an empty property map.
        assertEquals(FieldDescriptor.create("id"), descriptor("id"));
    }

    @Test
    public void textShowsTheNameAndThePropertyValues() {
        assertEquals("FieldDescriptor{name=id, properties=[7]}", descriptor("id", Integer.class, 7).toString());
    }
}
