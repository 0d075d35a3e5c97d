// Stands in for DBFlow 4's QueryBuilder (not served): quoting of column and table names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** Wraps a name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        // A null name throws here, unlike DBFlow, which returns null unchanged.
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
