/*
 * Keeps the stored session in a lazily built singleton: the first getInstance call runs the
 * constructor, which loads the token and user through SessionDbRepository. Later calls to
 * retrieveSession reload both fields, and the getters and isGuest report only what the last load
 * found. The third-party methods push that user to WebEngage and Crisp, or log the user out of
 * WebEngage and reset the Crisp session.
 */
package com.welsario.model.util;

import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.db.repository.SessionDbRepository;
import com.webengage.sdk.android.WebEngage;

import im.crisp.sdk.Crisp;

/**
 * provider class for the signed-in session: its token and user, read from the database
 */
public class SessionProvider {

    private static SessionProvider sessionProvider;
    private String token;
    private User user;

    private SessionProvider() {
        retrieveSession();
    }

    public static synchronized SessionProvider getInstance() {
        if (sessionProvider == null) {
            sessionProvider = new SessionProvider();
        }
        return sessionProvider;
    }

    /**
     * Reloads the token and the user from the stored session
     */
    public void retrieveSession() {
        Session session = new SessionDbRepository().getSession();
        // A missing session or a missing token both become the empty string, so getToken never
        // returns null.
        token = session != null && session.getToken() != null ? session.getToken() : "";
        user = session != null ? session.getUser() : null;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public boolean isGuest() {
        return user == null;
    }

    public void setUserDataToThirdPartyLibraries() {
        if (user == null) return;
        // The WebEngage login id falls back to the user id when no WebEngage id is set.
        WebEngage.get().user().login(user.getWebengageId() != null ? user.getWebengageId() : user.getId());
        WebEngage.get().user().setFirstName(user.getFullName());
        WebEngage.get().user().setEmail(user.getEmail());
        WebEngage.get().user().setPhoneNumber(user.getMobileNumber());
        Crisp.User.setNickname(user.getFullName());
        Crisp.User.setEmail(user.getEmail());
        Crisp.User.setPhone(user.getMobileNumber());
    }

    public void clearUserDataFromThirdPartyLibraries() {
        WebEngage.get().user().logout();
        Crisp.Session.reset();
    }
}
