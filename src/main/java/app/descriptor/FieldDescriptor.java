/*
 * Pairs a field name with a map from type to property value, and bases equality and hashing on
 * both parts, so two descriptors with the same name and the same properties count as equal.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;


/**
 * A named field together with its properties, keyed by type.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Gives a descriptor with no properties, using the shared immutable empty map.
     */
    public static FieldDescriptor create(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // Both fields are dereferenced here and in hashCode, so name and properties must be
        // non-null.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values; their type keys are left out.
        return new StringBuilder("FieldDescriptor{name=").append(name)
                .append(", properties=").append(properties.values())
                .append("}").toString();
    }
}
