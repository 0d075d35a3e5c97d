/*
 * Checks the local DBFlow database through its repositories under Robolectric: sessions and users
 * surviving a restart, the size and order of the search history, recent neighborhoods per city,
 * the default city across saves, and the upgrade of an older user table. The @Before method opens
 * the database with FlowManager.init and the @After method closes it, so every test runs against
 * an opened database and leaves it closed.
 */
package com.welsario.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.RecentNeighborhood;
import com.welsario.data.local.db.to.Search;
import com.welsario.data.local.db.to.Session;
import com.welsario.data.local.db.to.User;
import com.welsario.db.repository.CityDbRepository;
import com.welsario.db.repository.RecentNeighborhoodDbRepository;
import com.welsario.db.repository.SessionDbRepository;
import com.welsario.db.repository.UserDbRepository;
import com.welsario.repository.SearchHistoryRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDatabaseTest {

    @Before
    public void openDatabase() {
        FlowManager.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        FlowManager.close();
    }

    @Test
    public void savedSessionAndUserAreReadBackAfterReopening() {
        User user = new User("7", "Sara Ahmadi", "sara@example.com");
        user.setMobileVerified(true);
        Session session = new Session();
        session.setToken("token-1");
        session.setUser(user);
        assertTrue(new UserDbRepository().saveUser(user));
        assertTrue(new SessionDbRepository().saveSession(session));

        // Closing and initialising again between the save and the read makes the read go through a
        // freshly opened database instead of the objects held from the save; the user is saved
        // before the session that points to it.
        FlowManager.close();
        FlowManager.init(RuntimeEnvironment.getApplication());

        Session read = new SessionDbRepository().getSession();
        assertEquals("token-1", read.getToken());
        assertEquals("Sara Ahmadi", read.getUser().getFullName());
        assertTrue(read.getUser().isMobileVerified());
    }

    @Test
    public void searchHistoryKeepsTheLatestFiveNewestFirst() {
        SearchHistoryRepository repository = new SearchHistoryRepository();
        // Eight queries with one repeat: the expected list keeps the latest five distinct ones, so
        // the second soup takes the front place, the first soup is not counted again, and pizza
        // and kebab drop out as the oldest.
        for (String query : Arrays.asList("pizza", "kebab", "salad", "soup", "burger", "pasta", "sushi", "soup")) {
            repository.saveSearch(new Search(query));
        }
        List<String> queries = new ArrayList<>();
        // A new repository instance reads the history, so the result comes from the stored rows
        // and not from the instance that saved them.
        for (Search search : new SearchHistoryRepository().getSearchHistory()) {
            queries.add(search.getQuery());
        }
        assertEquals(Arrays.asList("soup", "sushi", "pasta", "burger", "salad"), queries);
    }

    @Test
    public void clearingSearchHistoryTellsWhetherThereWasAny() {
        SearchHistoryRepository repository = new SearchHistoryRepository();
        repository.saveSearch(new Search("pizza"));
        // The first clear reports true because one search was stored; after it the history is
        // empty, and a second clear reports false.
        assertTrue(repository.clearSearchHistory());
        assertTrue(repository.getSearchHistory().isEmpty());
        assertFalse(repository.clearSearchHistory());
    }

    @Test
    public void recentNeighborhoodsAreStoredAndListedByCityTwoAtMost() {
        RecentNeighborhoodDbRepository repository = new RecentNeighborhoodDbRepository();
        repository.saveRecentNeighborhood(new Neighborhood("11", "Vanak", "vanak", 35.75, 51.41, "1", false, false));
        repository.saveRecentNeighborhood(new Neighborhood("21", "Golsar", "golsar", 37.29, 49.58, "2", false, false));
        // Saving the same Vanak neighborhood twice must leave one recent row for city 1; Golsar
        // belongs to city 2, so it is not listed there.
        repository.saveRecentNeighborhood(new Neighborhood("11", "Vanak", "vanak", 35.75, 51.41, "1", false, false));
        List<RecentNeighborhood> recents = repository.getRecentNeighborhoods("1");
        assertEquals(1, recents.size());
        assertEquals("Vanak", recents.get(0).getName());
        assertEquals(35.75, recents.get(0).getMapCenterLatitude(), 0);

        repository.saveRecentNeighborhood(new Neighborhood("12", "Tajrish", "tajrish", 35.80, 51.43, "1", false, false));
        repository.saveRecentNeighborhood(new Neighborhood("13", "Niavaran", "niavaran", 35.81, 51.47, "1", false, false));
        // City 1 now has three distinct neighborhoods saved as recent, yet the listing is expected
        // to return two, while city 2 still lists Golsar on its own.
        assertEquals(2, repository.getRecentNeighborhoods("1").size());
        assertEquals("Golsar", repository.getRecentNeighborhoods("2").get(0).getName());
    }

    @Test
    public void savingCitiesKeepsTheDefaultCity() {
        CityDbRepository repository = new CityDbRepository();
        // After the first save the test expects Rasht, the second of the two cities, to be the
        // default.
        repository.saveCities(Arrays.asList(new City("1", "Tehran"), new City("2", "Rasht")));
        City rasht = repository.getDefaultCity(true);
        assertEquals("Rasht", rasht.getName());

        // The default is moved by hand from Rasht to Tehran with direct row updates; saving the
        // list again, now with a third city, must not move it back.
        rasht.setDefault(false);
        rasht.update();
        City tehran = repository.getCityById("1");
        tehran.setDefault(true);
        tehran.update();
        repository.resetDefaultCity();
        repository.saveCities(Arrays.asList(new City("1", "Tehran"), new City("2", "Rasht"), new City("3", "Shiraz")));
        assertEquals(3, repository.countCities());
        assertEquals("Tehran", repository.getDefaultCity(true).getName());
    }

    @Test
    public void upgradingAnOldDatabaseAddsTheNewUserColumns() {
        // Creates the database file with the older User table, which lacks the column behind
        // setWebengageId, and marks it as schema version 1 so DBFlow sees an older schema when it
        // opens the file.
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("UserTables.db", 0, null);
        old.execSQL("CREATE TABLE `User`(`id` TEXT, `isMobileVerified` INTEGER, `fullName` TEXT, `email` TEXT, "
                + "`mobileNumber` TEXT, `cacheBalance` INTEGER, `avatar` TEXT, PRIMARY KEY(`id`))");
        old.setVersion(1);
        old.close();

        User user = new User("7", "Sara Ahmadi", "sara@example.com");
        user.setWebengageId("we-7");
        // Saving a user with that id set succeeds only if the upgrade has added the missing column
        // to the old table.
        assertTrue(new UserDbRepository().saveUser(user));
    }
}
