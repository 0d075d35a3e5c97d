// Stands in for DBFlow 4's SQLOperator (not served): a condition that writes itself into a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query);
}
