/*
 * Mutable paging state: a page number and a search mode string, each changed through its own
 * setter.
 */
package com.welsario.model.view;

public class Paging {

    private int page;

    private String searchMode;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(String searchMode) {
        this.searchMode = searchMode;
    }
}
