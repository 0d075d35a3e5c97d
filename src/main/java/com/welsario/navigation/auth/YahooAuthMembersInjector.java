package com.welsario.navigation.auth;

import com.welsario.repository.AppRepository;

import d.b_2;

public final class YahooAuthMembersInjector implements b_2<YahooAuthFragment> {

    public static void injectSessionStore(YahooAuthFragment instance, AppRepository sessionStore) {
        instance.sessionStore = sessionStore;
    }
}
