/*
 * Pairs a token string with its User as a DBFlow model. Both start null, since the only
 * constructor is the default one.
 */
package com.welsario.data.local.db.to;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Session extends BaseModel {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
