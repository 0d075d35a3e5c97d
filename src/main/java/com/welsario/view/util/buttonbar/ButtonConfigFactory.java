/*
 * Maps the runtime type of a screen object to the ButtonConfigProvider that builds its button bar.
 * Checks run in order and the first match wins. Any type that does not match, including null,
 * falls through to a back-stack provider built from the activity, which is the only case that uses
 * the activity.
 */
package com.welsario.view.util.buttonbar;

import android.support.v4.app.FragmentActivity;

import com.welsario.model.order.OrderDetailFragment;
import com.welsario.model.order.AddressSearchState;
import com.welsario.view.location.neighborhood.MapRouteFragment;
import com.welsario.view.controller.fragment.more.MoreFragment;
import com.welsario.view.controller.fragment.restaurant.RestaurantListFragment;
import com.welsario.view.util.buttonbar.providers.BackButtonProvider;
import com.welsario.view.util.buttonbar.providers.BackStackButtonProvider;
import com.welsario.view.util.buttonbar.providers.EmptyButtonProvider;
import com.welsario.view.util.buttonbar.providers.NextButtonProvider;
import com.welsario.view.util.buttonbar.providers.PrimaryButtonProvider;

public class ButtonConfigFactory {

    /**
     * Each matched source is cast to ButtonListenerSource, so each listed type must implement it
     * or the cast throws ClassCastException. The map-route and order-detail screens share the
     * back-button provider.
     */
    public <T> ButtonConfigProvider createProvider(T source , FragmentActivity activity) {

        if (source instanceof RestaurantListFragment) {
            return new NextButtonProvider((ButtonListenerSource) source);
        }

        if (source instanceof AddressSearchState){
            return new PrimaryButtonProvider((ButtonListenerSource) source);
        }

        if (source instanceof MoreFragment){
            return new EmptyButtonProvider();
        }

        if (source instanceof MapRouteFragment){
            return new BackButtonProvider((ButtonListenerSource) source);
        }

        if (source instanceof OrderDetailFragment){
            return new BackButtonProvider((ButtonListenerSource) source);
        }

        return new BackStackButtonProvider(activity);
    }


}
