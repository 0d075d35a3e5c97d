/*
 * Keeps a short search history in the Search table through DBFlow and reads it back highest id
 * first.
 */
package com.welsario.repository;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import com.welsario.data.local.db.to.Search;
import com.welsario.data.local.db.to.Search_Table;

import java.util.List;

public class SearchHistoryRepository {


    public void saveSearch(Search search) {
        search.save();
        // After each save, keeps the five highest ids and deletes the rest. With ids 1 to 6, rows
        // 2 to 6 stay and row 1 is removed.
        Where searchIds = SQLite.select(Search_Table.id).from(Search.class).orderBy(Search_Table.id.desc());
        searchIds.limit(5);
        Delete.table(Search.class, new SQLOperator[]{Search_Table.id.notIn(searchIds, new com.raizlabs.android.dbflow.sql.language.BaseModelQueriable[0])});
    }

    public List<Search> getSearchHistory() {
        return SQLite.select(new IProperty[0]).from(Search.class).orderBy(Search_Table.id.desc()).queryList();
    }

    public boolean clearSearchHistory() {
        // Returns true only if at least one row was deleted, so an already empty history gives
        // false.
        return new Delete().from(Search.class).executeUpdateDelete() != 0;
    }
}
