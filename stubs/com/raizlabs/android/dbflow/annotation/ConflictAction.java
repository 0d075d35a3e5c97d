// Stands in for DBFlow 4's ConflictAction (not served): the SQLite conflict actions the table adapters name.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    ABORT, REPLACE
}
