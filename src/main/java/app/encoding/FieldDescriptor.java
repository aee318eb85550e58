/*
 * Describes one encoded field as a name plus a map from annotation type to annotation instance. A
 * descriptor is made bare through of, or through Builder, which gathers annotations and then
 * freezes them. Equality and hashing use both the name and the properties, so two descriptors with
 * the same name but different annotations are distinct keys.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    /**
     * Keys are annotation types and values are the matching instances; both ways of making a
     * descriptor, of and build, supply an unmodifiable map.
     */
    public final Map<Class<?>, Object> properties;

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor.Builder builder(String name) {
        return new FieldDescriptor.Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when no annotation of that type was added; the unchecked cast holds because
     * withProperty files each annotation under its own annotationType.
     */
    public <T extends Annotation> T getProperty(Class<T> annotationType) {
        return (T) properties.get(annotationType);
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
        // The name must be non-null here and in hashCode, since it is dereferenced without a
        // check.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }

    public static final class Builder {

        public final String name;

        /**
         * Stays null until the first withProperty call, so a builder that never adds a property
         * ends in the empty map.
         */
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        public <T extends Annotation> FieldDescriptor.Builder withProperty(T annotation) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first, and a null annotation fails
            // on the annotationType call.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }

        public FieldDescriptor build() {
            // the descriptor gets an unmodifiable copy of the collected properties
            return new FieldDescriptor(name, properties == null
                    ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(properties)));
        }

    }

}
