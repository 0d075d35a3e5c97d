/*
 * Exposes a title row's layout along with its title and subtitle texts, and declares bindable
 * title, count and subtitle values.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TitleBinding2 extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  @Bindable
  protected String title;

  /**
   * A boxed Integer, so the count can be null, which an int field could not hold.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected String subtitle;

  protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, View dividerView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
