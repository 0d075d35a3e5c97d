package com.welsario.navigation.auth;

import com.welsario.repository.AppRepository;

import dagger.MembersInjector;

public final class YahooAuthMembersInjector implements MembersInjector<YahooAuthFragment> {

    public static void injectSessionStore(YahooAuthFragment instance, AppRepository sessionStore) {
        instance.sessionStore = sessionStore;
    }
}
