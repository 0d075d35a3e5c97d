// Stands in for DBFlow 4's BaseModelQueriable (not served): runs a query and loads its rows through the table's
// ModelAdapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> {
    private final Class<TModel> table;

    BaseModelQueriable(Class<TModel> table) {
        this.table = table;
    }

    public Class<TModel> getTable() {
        return table;
    }

    public abstract String getQuery();

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    public List<TModel> queryList() {
        ModelAdapter<TModel> modelAdapter = FlowManager.getModelAdapter(table);
        List<TModel> models = new ArrayList<>();
        FlowCursor cursor = database().rawQuery(getQuery(), null);
        try {
            while (cursor.moveToNext()) {
                TModel model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public TModel querySingle() {
        List<TModel> models = queryList();
        return models.isEmpty() ? null : models.get(0);
    }

    /** The number of rows the query selects (or its value when it already selects a COUNT). */
    public long count(DatabaseWrapper databaseWrapper) {
        String query = getQuery();
        if (!query.startsWith("SELECT COUNT(")) {
            query = "SELECT COUNT(*) FROM (" + query + ")";
        }
        FlowCursor cursor = databaseWrapper.rawQuery(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return count(database());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public void execute() {
        database().execSQL(getQuery());
    }

    public long executeUpdateDelete() {
        DatabaseStatement statement = database().compileStatement(getQuery());
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
