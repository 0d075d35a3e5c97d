/*
 * Holds two DBFlow ALTER TABLE migrations for the User table, each adding one nullable TEXT
 * column. Each migration queues its column in onPreMigrate after the superclass call, and DBFlow
 * then issues an ADD COLUMN statement for it.
 */
package com.welsario.app;

import com.welsario.data.local.db.to.User;

public class UserTables {
    /** Adds the "webengageId" column to the user table. */
    public static class UserWebengageIdAdapter extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<User> {
        public UserWebengageIdAdapter(Class<User> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The superclass call comes first so the migration's own setup runs before the column
            // is queued.
            super.onPreMigrate();
            addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "webengageId");
        }
    }

    /** Adds the "isSetPassword" column to the user table. */
    public static class UserSetPasswordAdapter extends com.raizlabs.android.dbflow.sql.migration.AlterTableMigration<User> {
        public UserSetPasswordAdapter(Class<User> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();
            // The column is declared TEXT, so the password flag is stored as text rather than as
            // an integer.
            addColumn(com.raizlabs.android.dbflow.sql.SQLiteType.TEXT, "isSetPassword");
        }
    }
}
