package com.welsario.repository;

import b.f.a.a.f.f.f_2;
import b.f.a.a.f.f.p;

import com.welsario.data.local.db.to.User;

public class UserRepository {

    public void clearUsers() {
        f_2.a(User.class, new p[0]);
    }
}
