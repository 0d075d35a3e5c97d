/*
 * Binds a toolbar layout to a single String title written through the abstract setTitle. The
 * layout has a back IconTextView, title text and a logo view.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.ma7.peach2.view.widget.IconTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  @Bindable
  protected String title;
  public final Toolbar toolbar;
  public final IconTextView backButton;
  public final RelativeLayout collapsedView;
  public final View toolbarLogo;
  public final TextView titleText;
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View shadow, Toolbar toolbar, IconTextView backButton, RelativeLayout root, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.backButton = backButton;
    // collapsedView holds the RelativeLayout passed as root, and toolbarLogo holds the View passed
    // as divider. The shadow view is not kept.
    this.collapsedView = root;
    this.toolbarLogo = divider;
    this.titleText = titleText;
  }
  public abstract void setTitle(String title);
}
