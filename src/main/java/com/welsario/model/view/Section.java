/*
 * Pairs a support-library Fragment with its title; both are fixed at construction and only read
 * after that.
 */
package com.welsario.model.view;

import android.support.v4.app.Fragment;

public class Section {

    private Fragment fragment;

    private String title;

    public Section(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
