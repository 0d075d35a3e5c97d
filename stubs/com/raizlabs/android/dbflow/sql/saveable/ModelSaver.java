// Stands in for DBFlow 4's ModelSaver (not served): saves a model by updating its row, or inserting one when there
// is none, through the statements its ModelAdapter writes and binds.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<TModel> {
    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return FlowManager.getDatabaseForTable(modelAdapter.getModelClass()).getWritableDatabase();
    }

    public boolean save(TModel model) {
        // This stub sends no model-change notification after a save, update or insert, unlike
        // DBFlow's ModelSaver.
        return modelAdapter.exists(model, getWritableDatabase()) && update(model) || insert(model) > -1;
    }

    public boolean update(TModel model) {
        DatabaseStatement statement = getWritableDatabase().compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public long insert(TModel model) {
        return insert(model, modelAdapter.getInsertStatementQuery(), false);
    }

    /** Runs the insert query; withAllColumns binds the auto-incremented id too. */
    protected long insert(TModel model, String query, boolean withAllColumns) {
        DatabaseStatement statement = getWritableDatabase().compileStatement(query);
        try {
            if (withAllColumns) {
                modelAdapter.bindToStatement(statement, model);
            } else {
                modelAdapter.bindToInsertStatement(statement, model, 0);
            }
            long id = statement.executeInsert();
            if (id > -1) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
