// Stands in for DBFlow 4's Select (not served): SELECT of some columns, or of all.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>("SELECT " + (properties.length == 0 ? "*" : join(properties)), table);
    }

    static String join(IProperty[] properties) {
        StringBuilder query = new StringBuilder();
        for (IProperty property : properties) {
            query.append(query.length() == 0 ? "" : ",").append(property.getQuery());
        }
        return query.toString();
    }
}
