// Stands in for DBFlow 4's PropertyFactory (not served): a value as a property, written into the SQL as a literal.
package com.raizlabs.android.dbflow.sql.language.property;

public class PropertyFactory {

    public static <T> Property<T> from(T value) {
        return new Property<>(Property.literal(value));
    }
}
