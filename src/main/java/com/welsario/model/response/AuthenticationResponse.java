/*
 * Response body of an authentication call: the resulting session and a link string for a started
 * transfer process, both read-only.
 */
package com.welsario.model.response;

import com.welsario.data.local.db.to.Session;

public class AuthenticationResponse {

    private Session session;

    private String transferProcessIsStartedLink;

    public Session getSession() {
        return session;
    }

    public String getTransferProcessIsStartedLink() {
        return transferProcessIsStartedLink;
    }
}
