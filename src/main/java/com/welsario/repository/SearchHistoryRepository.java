package com.welsario.repository;

import b.f.a.a.f.f.f_2;
import b.f.a.a.f.f.p;
import b.f.a.a.f.f.q;
import b.f.a.a.f.f.t;
import b.f.a.a.f.f.v.a_2;

import com.welsario.data.local.db.to.Search;
import com.welsario.data.local.db.to.Search_Table;

import java.util.List;

public class SearchHistoryRepository {


    public void saveSearch(Search search) {
        search.save();
        t searchIds = q.a(Search_Table.id).a(Search.class).a(Search_Table.id.b());
        searchIds.a(5);
        f_2.a(Search.class, new p[]{Search_Table.id.a(searchIds, new b.f.a.a.f.f.b_2[0])});
    }

    public List<Search> getSearchHistory() {
        return q.a(new a_2[0]).a(Search.class).a(Search_Table.id.b()).k();
    }

    public boolean hasSearchHistory() {
        return new f_2().a(Search.class).j() != 0;
    }
}
