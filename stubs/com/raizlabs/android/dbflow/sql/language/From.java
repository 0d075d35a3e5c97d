// Stands in for DBFlow 4's From (not served): a query on one table, before its WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class From<TModel> extends BaseModelQueriable<TModel> {
    private final String queryBase;

    From(String queryBase, Class<TModel> table) {
        super(table);
        this.queryBase = queryBase;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    @Override
    public String getQuery() {
        return queryBase + " FROM " + FlowManager.getTableName(getTable());
    }
}
