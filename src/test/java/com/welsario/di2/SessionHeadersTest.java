package com.welsario.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sun.net.httpserver.HttpServer;
import com.welsario.R;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.data.remote.wish.RegionApi;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.model.util.SessionProvider;

import dagger.internal.DoubleCheck;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored session reaches the server: SessionProvider reads it, NetworkModule puts its token on every request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionHeadersTest {
    private Application app;

    @Before
    public void openDatabase() {
        app = RuntimeEnvironment.getApplication();
        FlowManager.init(app);
    }

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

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
        saveSession("token-42", new User("7", "Sara", "sara@example.com"));
        SessionProvider.getInstance().retrieveSession();

        Map<String, String> seen = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.put("path", exchange.getRequestURI().toString());
            seen.put("token", exchange.getRequestHeaders().getFirst("token"));
            seen.put("Authorization", exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"status\":true,\"result\":[{\"id\":\"3\",\"name\":\"Vanak\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("welsario.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            // the network part of DaggerAppComponent.initialize, with the module ChiliApplication.initComponent hands it
            Provider<Context> context = DoubleCheck.provider(ContextProvider.create(new DeviceInfo2(app)));
            Provider<Headers> headers = DoubleCheck.provider(CacheProvider.create(context));
            Provider<Interceptor> auth = DoubleCheck.provider(HttpClientBuilderProvider.create(headers));
            Provider<OkHttpClient> client = DoubleCheck.provider(OkHttpClientProvider.create(
                    LoggingInterceptorProvider.getInstance(), auth, TimeoutProvider.getInstance(), DebugFlagProvider.getInstance()));
            Provider<Gson> gson = DoubleCheck.provider(GsonProvider.getInstance());
            Retrofit retrofit = RetrofitProvider.create(new NetworkModule(), BaseUrlProvider.getInstance(),
                    GsonConverterFactoryProvider.create(gson), RxCallAdapterFactoryProvider.getInstance(), client).get();

            String name = retrofit.create(RegionApi.class).getNeighborhoodsByCity("12").blockingFirst()
                    .getResult().get(0).getName();

            assertEquals("Vanak", name);
            assertTrue(seen.get("path").startsWith("/region/byCity"));
            assertEquals("token-42", seen.get("token"));
            assertEquals(app.getString(R.string.api_key), seen.get("Authorization"));
        } finally {
            System.clearProperty("welsario.api.url");
            server.stop(0);
        }
    }

    @Test
    public void clearedUserLeavesAGuestWithTheSessionToken() {
        saveSession("token-9", new User("8", "Reza", "reza@example.com"));
        SessionProvider provider = SessionProvider.getInstance();
        provider.retrieveSession();
        assertFalse(provider.isGuest());
        assertEquals("Reza", provider.getUser().getFullName());

        new UserDbRepository().clearUsers();
        provider.retrieveSession();

        assertTrue(provider.isGuest());
        assertEquals("token-9", provider.getToken());
    }
}
