/*
 * Holds one saved search query as a DBFlow model with an int id. Search(String) sets only the
 * query and leaves the id at 0.
 */
package com.welsario.data.local.db.to;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Search extends BaseModel {
    private int id;
    private String query;

    public Search() {
    }

    public Search(String query) {
        this.query = query;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
