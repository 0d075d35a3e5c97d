package com.welsario.app;

import com.welsario.data.local.db.to.User;

public class UserTables {
    /** Adds the "webengageId" column to the user table. */
    public static class UserWebengageIdAdapter extends b.f.a.a.f.g.a_2<User> {
        public UserWebengageIdAdapter(Class<User> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(b.f.a.a.f.d_2.TEXT, "webengageId");
        }
    }

    /** Adds the "isSetPassword" column to the user table. */
    public static class UserSetPasswordAdapter extends b.f.a.a.f.g.a_2<User> {
        public UserSetPasswordAdapter(Class<User> table) {
            super(table);
        }

        @Override
        public void b() {
            super.b();
            a(b.f.a.a.f.d_2.TEXT, "isSetPassword");
        }
    }
}
