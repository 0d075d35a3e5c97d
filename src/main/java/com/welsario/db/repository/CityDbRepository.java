package com.welsario.db.repository;

import b.f.a.a.f.f.q;
import b.f.a.a.f.f.v.a_2;

import com.welsario.app.UserTables;
import com.welsario.data.local.db.to.City;
import com.welsario.data.local.db.to.City_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.l.m.e_2;
import com.raizlabs.android.dbflow.structure.l.m.f_2;

import java.util.List;

public class CityDbRepository {

    public void saveCities(List<City> cities) {
        final long citiesCount = countCities();
        final City oldDefaultCity = getDefaultCity(true);

        e_2.b_2<City> iterableTransaction = new e_2.b_2<>((city, wrapper) -> {
            if (citiesCount == 0) {
                if (city.getId().equals("2")) city.setDefault(true);
            } else if (oldDefaultCity != null && city.getId().equals(oldDefaultCity.getId())) {
                city.setDefault(true);
            }
            city.save();
        });

        iterableTransaction.a(cities);

        e_2 processModelTransaction = iterableTransaction.a();

        f_2.c_2 transaction = FlowManager.a(UserTables.class).a(processModelTransaction);

        transaction.a()
                .b();
    }

    public List<City> getAllCities() {
        return q.a(new a_2[0]).a(City.class).k();
    }

    public long countCities() {
        return q.a(new a_2[0]).a(City.class).f();
    }

    public City getDefaultCity(boolean isDefault) {
        return q.a(new a_2[0]).a(City.class).a(City_Table.isDefault.b(isDefault)).l();
    }

    public City getCityById(String cityId) {
        return q.a(new a_2[0]).a(City.class).a(City_Table.id.b(cityId)).l();
    }

    public void resetDefaultCity() {
        b.f.a.a.f.f.f_2.a(City.class, City_Table.isDefault.b(false));
    }
}
