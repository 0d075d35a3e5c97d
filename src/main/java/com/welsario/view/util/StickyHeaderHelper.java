/*
 * Links a TabLayout to a RecyclerView whose rows run, section by section, as one header row and
 * then one row per food. attach builds one tab per section and both listeners. Tapping a tab
 * scrolls the list to that section's header, and scrolling selects the tab for the first visible
 * row's section. The scrollingToTab flag stops each change echoing back through the other
 * listener.
 */
package com.welsario.view.util;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welsario.model.view.MenuSection;

import java.util.List;

/**
 * Ties the section tabs of a menu to its list (a header row per section, then a row per food): a tab scrolls the
 * list to its section, and scrolling the list selects the tab of the section on top.
 */
public class StickyHeaderHelper {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private List<MenuSection> sections;
    private LinearLayoutManager layoutManager;
    private boolean scrollingToTab;

    public StickyHeaderHelper(TabLayout tabLayout, RecyclerView recyclerView, List<MenuSection> sections, LinearLayoutManager layoutManager) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.sections = sections;
        this.layoutManager = layoutManager;
    }

    public void attach() {
        // Clearing both views first means a repeated attach leaves one tab per section and one
        // listener on each view, with tab index equal to section index.
        tabLayout.clearOnTabSelectedListeners();
        recyclerView.clearOnScrollListeners();
        tabLayout.removeAllTabs();
        for (MenuSection section : sections) {
            tabLayout.addTab(tabLayout.newTab().setText(section.getName()));
        }
        // Added after the tabs, so TabLayout's selection of the first added tab starts no scroll.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                scrollToSection(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // A tap on the already selected tab scrolls back to its header.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToSection(tab.getPosition());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (scrollingToTab) {
                    return;
                }
                int section = sectionAt(layoutManager.findFirstVisibleItemPosition());
                TabLayout.Tab tab = tabLayout.getTabAt(section);
                if (tab != null && !tab.isSelected()) {
                    // Set around select so the resulting scrollToSection returns early and the
                    // list is not pulled back to the header.
                    scrollingToTab = true;
                    tab.select();
                    scrollingToTab = false;
                }
            }
        });
    }

    private void scrollToSection(int index) {
        if (scrollingToTab) {
            return;
        }
        scrollingToTab = true;
        layoutManager.scrollToPositionWithOffset(headerPosition(index), 0);
        // Cleared only on a later main-thread turn, so the onScrolled calls made while that scroll
        // is laid out still see the flag set.
        recyclerView.post(() -> scrollingToTab = false); // after the layout that scrolls
    }

    /** The list position of a section's header row. */
    private int headerPosition(int index) {
        // Sums one header plus the food rows of each earlier section. With sections of 3 and 2
        // foods the headers sit at 0 and 4, and index 2 or more gives 7, the row count.
        int position = 0;
        for (int i = 0; i < index && i < sections.size(); i++) {
            position += 1 + sections.get(i).getFoods().size();
        }
        return position;
    }

    /** The section a list position belongs to. */
    private int sectionAt(int position) {
        // Uses the same running end. For sizes 3 and 2, positions 0 to 3 give 0 and positions 4 to
        // 6 give 1. The -1 of an empty list gives 0, and a later position falls to the last
        // section, or 0 when there are none.
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            start += 1 + sections.get(i).getFoods().size();
            if (position < start) {
                return i;
            }
        }
        return Math.max(0, sections.size() - 1);
    }
}
