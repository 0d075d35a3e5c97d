// Stands in for DBFlow 4's SQLiteType (not served): the column type the migrations add.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    TEXT
}
