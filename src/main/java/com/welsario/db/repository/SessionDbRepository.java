package com.welsario.db.repository;

import b.f.a.a.f.f.f_2;
import b.f.a.a.f.f.p;
import b.f.a.a.f.f.q;
import b.f.a.a.f.f.v.a_2;

import com.welsario.data.local.db.to.Session;

public class SessionDbRepository {

    public boolean saveSession(Session session) {
        return session.save();
    }

    public Session getSession() {
        return q.a(new a_2[0]).a(Session.class).l();
    }

    public void clearSession() {
        f_2.a(Session.class, new p[0]);
    }
}
