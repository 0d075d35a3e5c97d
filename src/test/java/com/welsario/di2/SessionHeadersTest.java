/*
 * Checks that a session stored in the local database is the one the network layer and
 * SessionProvider use. One test rebuilds the dependency component and records the headers of a
 * real request to the test backend. The other clears the users and expects a guest who keeps the
 * token. Both call retrieveSession after changing the database, so the provider reloads what was
 * stored.
 */
package com.welsario.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.AppStart;
import com.welsario.R;
import com.welsario.app.ChiliApplication;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.di.ComponentHolder;
import com.welsario.model.util.SessionProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored session reaches the server: ChiliApplication's component hands out a Retrofit that sends its token. */
@RunWith(RobolectricTestRunner.class)
public class SessionHeadersTest {
    private final ChiliApplication app = (ChiliApplication) RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    /**
     * Stores the user first, then clears the stored session and saves one that holds this token
     * and user, so a later retrieveSession finds this session rather than one saved before it.
     */
    private static void saveSession(String token, User user) {
        Session session = new Session();
        session.setToken(token);
        session.setUser(user);
        new UserDbRepository().saveUser(user);
        new SessionDbRepository().clearSession();
        new SessionDbRepository().saveSession(session);
    }

    @Test
    public void savedSessionTokenIsSentToTheServer() throws Exception {
        AppStart.backend(AppStart.seed());
        saveSession("token-42", new User("7", "Sara", "sara@example.com"));
        // as SplashViewModel does once a session is stored: reload it, then build the component again
        SessionProvider.getInstance().retrieveSession();
        app.initComponent();

        Retrofit retrofit = ComponentHolder.getInstance().getComponent().getRetrofit();
        List<Request> sent = new ArrayList<>();
        // A network interceptor sees each request as it goes on the wire, after the client's
        // application interceptors have added their headers, so the recorded request shows the
        // token and Authorization headers that were actually sent.
        OkHttpClient watched = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addNetworkInterceptor(chain -> { sent.add(chain.request()); return chain.proceed(chain.request()); }).build();
        // Retrofit's newBuilder keeps the component's base URL and converters and swaps only the
        // client, so the call goes to the same backend through the watched client.
        String name = retrofit.newBuilder().client(watched).build().create(RegionApi.class)
                .getNeighborhoodsByCity("1").blockingFirst().getResult().get(0).getName();

        assertEquals("Vanak", name);
        assertTrue(sent.get(0).url().encodedPath().startsWith("/region/byCity"));
        assertEquals("token-42", sent.get(0).header("token"));
        assertEquals(app.getString(R.string.api_key), sent.get(0).header("Authorization"));
    }

    @Test
    public void clearedUserLeavesAGuestWithTheSessionToken() {
        saveSession("token-9", new User("8", "Reza", "reza@example.com"));
        SessionProvider provider = SessionProvider.getInstance();
        provider.retrieveSession();
        assertFalse(provider.isGuest());
        assertEquals("Reza", provider.getUser().getFullName());

        // The users are removed while the session row stays, which leaves a token with no user;
        // the test expects the provider to read that as a guest that still carries the token.
        new UserDbRepository().clearUsers();
        provider.retrieveSession();

        assertTrue(provider.isGuest());
        assertEquals("token-9", provider.getToken());
    }
}
