package com.welsario.view.util;

/**
 * Told when the user taps the wish (favourite) mark of a restaurant.
 */
public interface WishChangeListener {

    void onWishClicked(String slug, String id);
}
