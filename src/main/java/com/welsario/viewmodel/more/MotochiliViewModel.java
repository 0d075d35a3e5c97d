/*
 * Empty ViewModel that adds nothing to its lifecycle base class.
 */
package com.welsario.viewmodel.more;

import android.arch.lifecycle.ViewModel;

public class MotochiliViewModel extends ViewModel {
}
