// Stands in for DBFlow 4's DatabaseWrapper (not served): an open Android SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return new FlowCursor(database.rawQuery(query, selectionArgs));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
