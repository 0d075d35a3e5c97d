/*
 * Forwards BottomNavigationView item selections to a NavigationCallback, adding a position fixed
 * when the listener was made.
 */
package com.welsario.listener;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final NavigationCallback callback;
    final int position;

    public NavigationListener(NavigationCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true lets the view show the tapped item as selected; false leaves the
        // selection unchanged.
        return callback.onItemSelected(position, item);
    }

    public interface NavigationCallback {
        boolean onItemSelected(int position, MenuItem item);
    }
}
