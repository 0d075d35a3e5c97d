/*
 * Deletes every User row, since the empty operator array adds no condition.
 */
package com.welsario.repository;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import com.welsario.data.local.db.to.User;

public class UserRepository {

    public void clearUsers() {
        Delete.table(User.class, new SQLOperator[0]);
    }
}
