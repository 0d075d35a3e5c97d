package com.welsario.db.repository;

import b.f.a.a.f.f.e_2;
import b.f.a.a.f.f.k;
import b.f.a.a.f.f.q;
import b.f.a.a.f.f.t;
import b.f.a.a.f.f.v.a_2;
import b.f.a.a.f.f.v.c_2;

import com.welsario.data.local.db.to.Neighborhood;
import com.welsario.data.local.db.to.RecentNeighborhood;
import com.welsario.data.local.db.to.RecentNeighborhood_Table;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecentNeighborhoodDbRepository {

    private long countRecentNeighborhoods(String cityId) {
        return q.a(k.a(new a_2[0])).a(RecentNeighborhood.class).a(RecentNeighborhood_Table.cityId.b(cityId)).f();
    }

    public void saveRecentNeighborhood(Neighborhood neighborhood) {

        RecentNeighborhood recentNeighborhood = new RecentNeighborhood(
                neighborhood.getId(), neighborhood.getName(), neighborhood.getSlug(), neighborhood.getMapCenterLatitude(),
                neighborhood.getMapCenterLongitude(), neighborhood.getCityId(), false, true,currentTimestamp());

        // save timestamp for order by
        recentNeighborhood.setTimeStamp(currentTimestamp());
        recentNeighborhood.save();

        trimRecentNeighborhoods(neighborhood.getCityId());
    }

    public List<RecentNeighborhood> getRecentNeighborhoods(String cityId) {
        return q.a(new a_2[0]).a(RecentNeighborhood.class).a(RecentNeighborhood_Table.cityId.b(cityId)).k();
    }

    public void trimRecentNeighborhoods(String cityId) {
        if (countRecentNeighborhoods(cityId) > 2) {
            e_2 deleteQuery = q.a(RecentNeighborhood.class);
            t selectQuery = q.a(RecentNeighborhood_Table.id).a(RecentNeighborhood.class).a(RecentNeighborhood_Table.cityId.b(cityId));
            selectQuery.a(RecentNeighborhood_Table.timeStamp, true);
            selectQuery.a(1);
            deleteQuery.a(RecentNeighborhood_Table.id.a(c_2.a(((RecentNeighborhood) selectQuery.l()).getId())))
                    .g();
        }
    }

    private String currentTimestamp() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
