/*
 * Registers six DBFlow model adapters and two migrations for User on this database definition, and
 * reports the name, version and associated class that DBFlow opens and upgrades it by. All
 * registration happens in the constructor, so any new table or migration has to be added there.
 */
package com.welsario.data.local.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.welsario.app.UserTables;
import com.welsario.data.local.db.to.City_Table;
import com.welsario.data.local.db.to.Neighborhood_Table;
import com.welsario.data.local.db.to.RecentNeighborhood_Table;
import com.welsario.data.local.db.to.Search_Table;
import com.welsario.data.local.db.to.Session_Table;
import com.welsario.data.local.db.to.User;
import com.welsario.data.local.db.to.User_Table;

/** The definition DBFlow generates for the app's database, UserTables: its tables and the migrations of User. */
public final class AppDatabase extends DatabaseDefinition {

    /**
     * Each adapter is given this definition, so every table it describes belongs to this database.
     */
    public AppDatabase(DatabaseHolder holder) {
        addModelAdapter(new User_Table(this), holder);
        addModelAdapter(new Session_Table(this), holder);
        addModelAdapter(new City_Table(this), holder);
        addModelAdapter(new Neighborhood_Table(this), holder);
        addModelAdapter(new RecentNeighborhood_Table(this), holder);
        addModelAdapter(new Search_Table(this), holder);
        // Migrations are keyed by the version they upgrade to. A device still at version 1 runs
        // the one for 2 and then the one for 3 to reach the version of 3 reported below.
        addMigrationToList(2, new UserTables.UserWebengageIdAdapter(User.class));
        addMigrationToList(3, new UserTables.UserSetPasswordAdapter(User.class));
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return UserTables.class;
    }

    @Override
    public String getDatabaseName() {
        return "UserTables";
    }

    @Override
    public int getDatabaseVersion() {
        // Has to be raised together with any migration keyed above 3, since DBFlow only upgrades
        // when this number grows.
        return 3;
    }
}
