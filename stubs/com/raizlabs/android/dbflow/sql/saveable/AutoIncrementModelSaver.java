// Stands in for DBFlow 4's AutoIncrementModelSaver (not served): inserts a model whose id is already set with that
// id, and one without an id so that SQLite assigns it.
package com.raizlabs.android.dbflow.sql.saveable;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public long insert(TModel model) {
        Number id = getModelAdapter().getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            return insert(model, getModelAdapter().getCompiledStatementQuery(), true);
        }
        return super.insert(model);
    }
}
