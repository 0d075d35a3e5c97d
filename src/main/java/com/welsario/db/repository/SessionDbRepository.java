/*
 * Saves, reads and clears the Session table through DBFlow; getSession returns the first row or
 * null, and clearSession deletes every row, since no condition is passed.
 */
package com.welsario.db.repository;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.welsario.data.local.db.to.Session;

public class SessionDbRepository {

    public boolean saveSession(Session session) {
        // Returns whatever the model's save reports.
        return session.save();
    }

    public Session getSession() {
        return SQLite.select(new IProperty[0]).from(Session.class).querySingle();
    }

    public void clearSession() {
        Delete.table(Session.class, new SQLOperator[0]);
    }
}
