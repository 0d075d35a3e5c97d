/*
 * Binds a collapsible form to four bindable properties: loading, deliveryOption, expanded and
 * enabled. The form has three radio buttons in an MRadioGroup, a note field, an ExpandableLayout,
 * a list layout and four included sub-layouts. A concrete subclass implements the abstract setters
 * that write these properties. The constructor stores the views it keeps as final fields and
 * registers each included binding with this one as it goes.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welsario.model.order.ReviewFragment;
import com.welsario.view.util.components.ChiliEditText;
import com.welsario.view.util.components.MRadioGroup;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableFormBinding extends ViewDataBinding {
  /**
   * loading and expanded are ObservableBoolean rather than boolean, so the layout can follow later
   * changes to the same object after it has been set.
   */
  @Bindable
  protected ObservableBoolean loading;
  @Bindable
  protected ReviewFragment deliveryOption;
  @Bindable
  protected ObservableBoolean expanded;
  /**
   * enabled is a boxed Boolean, so it is null until setEnabled runs.
   */
  @Bindable
  protected Boolean enabled;
  public final ChiliEditText noteField;
  public final RadioButton radioFirst;
  public final ExpandableLayout expandableLayout;
  public final ContainedItemBinding includeFirst;
  public final LinearLayout listLayout;
  public final ContainedItemBinding includeSecond;
  public final LoadingBinding includeThird;
  public final RadioButton radioSecond;
  public final ContainedItemBinding includeFourth;
  public final RadioButton radioThird;
  public final MRadioGroup radioGroup;
  protected ExpandableFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ChiliEditText noteField, ConstraintLayout tableLayout, RadioButton radioFirst, ExpandableLayout expandableLayout, ContainedItemBinding includeFirst, LinearLayout listLayout, ContainedItemBinding includeSecond, Guideline titleText, LoadingBinding includeThird, LinearLayout thirdLayout, RadioButton radioSecond, ContainedItemBinding includeFourth, RadioButton radioThird, MRadioGroup radioGroup, TextView included, View included2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteField = noteField;
    this.radioFirst = radioFirst;
    this.expandableLayout = expandableLayout;
    // Each include is passed to setContainedBinding right after it is assigned, which ties the
    // included binding to this parent. Three of the includes are ContainedItemBinding and one is a
    // LoadingBinding.
    this.includeFirst = includeFirst;
    setContainedBinding(this.includeFirst);
    this.listLayout = listLayout;
    this.includeSecond = includeSecond;
    setContainedBinding(this.includeSecond);
    this.includeThird = includeThird;
    setContainedBinding(this.includeThird);
    this.radioSecond = radioSecond;
    this.includeFourth = includeFourth;
    setContainedBinding(this.includeFourth);
    this.radioThird = radioThird;
    this.radioGroup = radioGroup;
  }
  public abstract void setLoading(ObservableBoolean loading);
  public abstract void setDeliveryOption(ReviewFragment deliveryOption);
  public abstract void setExpanded(ObservableBoolean expanded);
  public abstract void setEnabled(Boolean enabled);
}
