/*
 * Stores Neighborhood rows per city through DBFlow. saveNeighborhoods first drops a city's
 * non-default rows, then saves the new list in one asynchronous transaction, carrying the default
 * flag over by id and reporting the outcome through an optional callback. The remaining methods
 * are synchronous queries and a delete filtered by cityId.
 */
package com.welsario.db.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.welsario.app.UserTables;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.Neighborhood_Table;
import com.welsario.view.util.ResultCallback;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.List;

public class NeighborhoodDbRepository {

    public void saveNeighborhoods(List<Neighborhood> neighborhoods, String cityId, ResultCallback callback) {
        // The delete leaves only that city's default row, which the next line reads back;
        // reversing the two calls would not change which default is found.
        resetDefaultNeighborhood(cityId);
        Neighborhood oldDefaultNeighborhood = getDefaultNeighborhood(cityId);

        ProcessModelTransaction.Builder<Neighborhood> iterableTransaction = new ProcessModelTransaction.Builder<>((neighborhood, wrapper) -> {
            // Only a neighborhood whose id equals the old default's id is flagged, so if that id
            // is missing from the new list, no row in this batch is marked default.
            if (oldDefaultNeighborhood != null && neighborhood.getId().equals(oldDefaultNeighborhood.getId())) {
                neighborhood.setDefault(true);
            }
            // cityId is stamped on every row so later per-city queries and deletes find them.
            neighborhood.setCityId(cityId);
            neighborhood.save();
        });

        iterableTransaction.addAll(neighborhoods);

        ProcessModelTransaction processModelTransaction = iterableTransaction.build();

        Transaction.Builder transaction = FlowManager.getDatabase(UserTables.class).beginTransactionAsync(processModelTransaction);

        // Both listeners tolerate a null callback, and the error listener discards the error
        // itself.
        transaction.success(tx -> {
            if (callback != null) callback.onSuccess();
        });

        transaction.error((tx, error) -> {
            if (callback != null) callback.onError();
        });

        transaction.build()
                .execute();
    }

    public List<Neighborhood> getNeighborhoodsByCity(String cityId) {
        return SQLite.select(new IProperty[0]).from(Neighborhood.class).where(Neighborhood_Table.cityId.is(cityId)).queryList();
    }

    public Neighborhood getDefaultNeighborhood(String cityId) {
        // Both conditions must hold: default flag true and matching cityId; null when none exists.
        return SQLite.select(new IProperty[0]).from(Neighborhood.class).where(Neighborhood_Table.isDefault.is(true), Neighborhood_Table.cityId.is(cityId)).querySingle();
    }

    public void resetDefaultNeighborhood(String cityId) {
        com.raizlabs.android.dbflow.sql.language.Delete.table(Neighborhood.class, Neighborhood_Table.cityId.is(cityId), Neighborhood_Table.isDefault.is(false));
    }
}
