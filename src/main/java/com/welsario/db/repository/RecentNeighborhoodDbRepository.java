/*
 * Keeps a short per-city history of recently chosen neighborhoods. Each save copies the
 * neighborhood into a RecentNeighborhood row stamped with the current local time, then trims that
 * city's history, using the timestamp to find the oldest entry.
 */
package com.welsario.db.repository;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.PropertyFactory;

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
        // Counts only the rows for the given city, so each city's history is trimmed
        // independently.
        return SQLite.select(Method.count(new IProperty[0])).from(RecentNeighborhood.class).where(RecentNeighborhood_Table.cityId.is(cityId)).count();
    }

    public void saveRecentNeighborhood(Neighborhood neighborhood) {

        RecentNeighborhood recentNeighborhood = new RecentNeighborhood(
                neighborhood.getId(), neighborhood.getName(), neighborhood.getSlug(), neighborhood.getMapCenterLatitude(),
                neighborhood.getMapCenterLongitude(), neighborhood.getCityId(), false, true,currentTimestamp());

        // save timestamp for order by
        recentNeighborhood.setTimeStamp(currentTimestamp());
        recentNeighborhood.save();

        // Trimming runs after the save so the new row is counted.
        trimRecentNeighborhoods(neighborhood.getCityId());
    }

    public List<RecentNeighborhood> getRecentNeighborhoods(String cityId) {
        return SQLite.select(new IProperty[0]).from(RecentNeighborhood.class).where(RecentNeighborhood_Table.cityId.is(cityId)).queryList();
    }

    public void trimRecentNeighborhoods(String cityId) {
        // Removes one row per call: with three rows for a city the oldest goes, leaving two; the
        // threshold of 2 is the most kept per city when saves go through saveRecentNeighborhood.
        if (countRecentNeighborhoods(cityId) > 2) {
            From deleteQuery = SQLite.delete(RecentNeighborhood.class);
            Where selectQuery = SQLite.select(RecentNeighborhood_Table.id).from(RecentNeighborhood.class).where(RecentNeighborhood_Table.cityId.is(cityId));
            // Ascending order on the timestamp text puts the oldest entry first, and limit 1 keeps
            // just it; the zero-padded year-to-second format makes text order follow time order.
            selectQuery.orderBy(RecentNeighborhood_Table.timeStamp, true);
            selectQuery.limit(1);
            // The delete matches only that one row's id.
            deleteQuery.where(RecentNeighborhood_Table.id.eq(PropertyFactory.from(((RecentNeighborhood) selectQuery.querySingle()).getId())))
                    .execute();
        }
    }

    private String currentTimestamp() {
        // Second precision, so two saves within the same second have equal timestamps and either
        // may be chosen as oldest.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
