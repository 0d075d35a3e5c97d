package com.welsario.db.repository;

import b.f.a.a.f.f.q;
import b.f.a.a.f.f.v.a_2;

import com.welsario.app.UserTables;
import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.Neighborhood_Table;
import com.welsario.view.util.ResultCallback;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.l.m.e_2;
import com.raizlabs.android.dbflow.structure.l.m.f_2;

import java.util.List;

public class NeighborhoodDbRepository {

    public void saveNeighborhoods(List<Neighborhood> neighborhoods, String cityId, ResultCallback callback) {
        resetDefaultNeighborhood(cityId);
        Neighborhood oldDefaultNeighborhood = getDefaultNeighborhood(cityId);

        e_2.b_2<Neighborhood> iterableTransaction = new e_2.b_2<>((neighborhood, wrapper) -> {
            if (oldDefaultNeighborhood != null && neighborhood.getId().equals(oldDefaultNeighborhood.getId())) {
                neighborhood.setDefault(true);
            }
            neighborhood.setCityId(cityId);
            neighborhood.save();
        });

        iterableTransaction.a(neighborhoods);

        e_2 processModelTransaction = iterableTransaction.a();

        f_2.c_2 transaction = FlowManager.a(UserTables.class).a(processModelTransaction);

        transaction.a(tx -> {
            if (callback != null) callback.onSuccess();
        });

        transaction.a((tx, error) -> {
            if (callback != null) callback.onError();
        });

        transaction.a()
                .b();
    }

    public List<Neighborhood> getNeighborhoodsByCity(String cityId) {
        return q.a(new a_2[0]).a(Neighborhood.class).a(Neighborhood_Table.cityId.b(cityId)).k();
    }

    public Neighborhood getDefaultNeighborhood(String cityId) {
        return q.a(new a_2[0]).a(Neighborhood.class).a(Neighborhood_Table.isDefault.b(true), Neighborhood_Table.cityId.b(cityId)).l();
    }

    public void resetDefaultNeighborhood(String cityId) {
        b.f.a.a.f.f.f_2.a(Neighborhood.class, Neighborhood_Table.cityId.b(cityId), Neighborhood_Table.isDefault.b(false));
    }
}
