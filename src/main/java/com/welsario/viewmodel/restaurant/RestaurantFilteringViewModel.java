/*
 * Declares an empty ViewModel subclass that adds no state or behaviour.
 */
package com.welsario.viewmodel.restaurant;

import android.arch.lifecycle.ViewModel;

public class RestaurantFilteringViewModel extends ViewModel {

}
