// Stands in for DBFlow 4's Property (not served): a table column, and the conditions and ordering built on it.
// Values are written into the SQL as literals, strings escaped.
package com.raizlabs.android.dbflow.sql.language.property;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

public class Property<T> implements IProperty {
    private final String query;

    /**
     * The table is ignored here; DBFlow keeps it so the column can later be qualified by its
     * table.
     */
    public Property(Class<?> table, String columnName) {
        this(QueryBuilder.quoteIfNeeded(columnName));
    }

    protected Property(String query) {
        this.query = query;
    }

    @Override
    public String getQuery() {
        return query;
    }

    static String literal(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Number) {
            return value.toString();
        }
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value.toString());
    }

    public SQLOperator eq(T value) {
        return sql -> sql.append(query).append("=").append(literal(value));
    }

    public SQLOperator is(T value) {
        return eq(value);
    }

    public SQLOperator eq(IProperty property) {
        return sql -> sql.append(query).append("=").append(property.getQuery());
    }

    public SQLOperator notIn(BaseModelQueriable<?> firstQueriable, BaseModelQueriable<?>... queriables) {
        return sql -> {
            sql.append(query).append(" NOT IN (").append(firstQueriable.getQuery());
            for (BaseModelQueriable<?> queriable : queriables) {
                sql.append(",").append(queriable.getQuery());
            }
            sql.append(")");
        };
    }

    public OrderBy desc() {
        return new OrderBy(this, false);
    }
}
