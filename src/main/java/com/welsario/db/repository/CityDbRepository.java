/*
 * Stores and queries City rows through DBFlow. saveCities writes a whole list in one asynchronous
 * transaction and decides which city keeps the default flag, and the other methods are synchronous
 * queries and deletes on the same table.
 */
package com.welsario.db.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.welsario.app.UserTables;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.City_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.List;

public class CityDbRepository {

    public void saveCities(List<City> cities) {
        // Both snapshots are taken before the transaction starts, so the per-city lambda sees the
        // table as it was before any of this batch is saved.
        final long citiesCount = countCities();
        final City oldDefaultCity = getDefaultCity(true);

        ProcessModelTransaction.Builder<City> iterableTransaction = new ProcessModelTransaction.Builder<>((city, wrapper) -> {
            // On an empty table the city with id "2" becomes default; otherwise the city whose id
            // matches the previous default gets the flag again, so a refresh keeps the user's
            // choice.
            if (citiesCount == 0) {
                if (city.getId().equals("2")) city.setDefault(true);
            } else if (oldDefaultCity != null && city.getId().equals(oldDefaultCity.getId())) {
                city.setDefault(true);
            }
            city.save();
        });

        iterableTransaction.addAll(cities);

        ProcessModelTransaction processModelTransaction = iterableTransaction.build();

        Transaction.Builder transaction = FlowManager.getDatabase(UserTables.class).beginTransactionAsync(processModelTransaction);

        // No success or error listener is attached, so callers cannot tell when the save finishes.
        transaction.build()
                .execute();
    }

    public List<City> getAllCities() {
        return SQLite.select(new IProperty[0]).from(City.class).queryList();
    }

    public long countCities() {
        return SQLite.select(new IProperty[0]).from(City.class).count();
    }

    public City getDefaultCity(boolean isDefault) {
        // querySingle yields the first matching row or null when none matches.
        return SQLite.select(new IProperty[0]).from(City.class).where(City_Table.isDefault.is(isDefault)).querySingle();
    }

    public City getCityById(String cityId) {
        return SQLite.select(new IProperty[0]).from(City.class).where(City_Table.id.is(cityId)).querySingle();
    }

    public void resetDefaultCity() {
        // Deletes every city whose isDefault is false, leaving only default rows.
        com.raizlabs.android.dbflow.sql.language.Delete.table(City.class, City_Table.isDefault.is(false));
    }
}
