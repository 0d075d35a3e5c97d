// Stands in for DBFlow 4's OperatorGroup (not served): conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> conditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator sqlOperator) {
        conditions.add(sqlOperator);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query) {
        // Adds no surrounding parentheses, unlike DBFlow, which parenthesizes clause() groups by
        // default.
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? "" : " AND ");
            conditions.get(i).appendConditionToQuery(query);
        }
    }
}
