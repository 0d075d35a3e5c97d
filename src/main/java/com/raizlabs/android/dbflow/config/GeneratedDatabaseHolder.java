package com.raizlabs.android.dbflow.config;

import com.welsario.data.local.db.AppDatabase;

/** What DBFlow's processor generates for the app: FlowManager.init finds its databases here. */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new AppDatabase(this);
    }
}
