/*
 * Abstract binding with no variables for a layout of many views, of which only the root
 * RelativeLayout, a title text and an action button are kept as fields.
 */
package com.welsario.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressLayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * All twenty-one view parameters are positional, so a caller must pass them in this order. Only
   * rootLayout, titleView and actionButton are kept; the rest, such as the progress animation
   * view, cannot be reached through this class afterwards.
   */
  protected ProgressLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout,
      TextView dateText,
      LinearLayout detailLayout,
      TextView packTitleText,
      TextView firstTitleText,
      TextView secondTitleText,
      TextView thirdTitleText,
      TextView fourthTitleText,
      ImageView logoImage,
      TextView fourthValueText,
      TextView firstValueText,
      RelativeLayout rootLayout,
      TextView titleView,
      AppCompatButton actionButton,
      LottieAnimationView progressBar,
      FrameLayout footerLayout,
      TextView secondValueText,
      TextView packNameText,
      TextView thirdLabelText,
      TextView thirdValueText,
      TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.actionButton = actionButton;
  }
}
