// Stands in for DBFlow 4's FlowManager (not served): finds the app's GeneratedDatabaseHolder and its databases and tables.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    public static synchronized void init(Context context) {
        FlowManager.context = context.getApplicationContext();
        if (holder == null) {
            try {
                holder = (DatabaseHolder) Class.forName(FlowManager.class.getPackage().getName() + ".GeneratedDatabaseHolder").newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's GeneratedDatabaseHolder is missing", e);
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return holder.databases.get(databaseClass);
    }

    /**
     * A table that no database holds gives null in this stub, so getModelAdapter and getTableName
     * then throw NullPointerException, where DBFlow throws InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return holder.databaseForTable.get(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    /** Closes every database; the next init opens them again. */
    public static synchronized void close() {
        if (holder != null) {
            for (DatabaseDefinition database : holder.databases.values()) {
                database.close();
            }
            holder = null;
        }
    }
}
