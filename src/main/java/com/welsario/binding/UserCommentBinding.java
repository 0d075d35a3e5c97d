/*
 * Holds the views of one user comment entry and the values its layout binds: the comment model,
 * the text to show and whether the entry is expanded. Constructor parameters are renamed onto the
 * fields: avatarView becomes profileImage, nameText becomes restaurantName and bodyText becomes
 * textBody.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.UserComment;
import com.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class UserCommentBinding extends ViewDataBinding {
  public final View divider;

  public final TextView dateText;

  public final LinearLayout ratingLayout;

  public final HorizontalScrollView photoScroll;

  public final LinearLayout photosLayout;

  public final RoundRectView profileImage;

  public final TextView restaurantName;

  public final TextView textBody;

  @Bindable
  protected UserComment mComment;

  @Bindable
  protected String mCommentText;

  /**
   * This is a primitive boolean, so it starts false until setExpanded is called and can never be
   * null.
   */
  @Bindable
  protected boolean mIsExpanded;

  protected UserCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView dateText, LinearLayout ratingLayout, HorizontalScrollView photoScroll,
      LinearLayout photosLayout, RoundRectView photoView, LinearLayout infoLayout,
      RoundRectView avatarView, LinearLayout linearLayout, TextView nameText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dateText = dateText;
    this.ratingLayout = ratingLayout;
    this.photoScroll = photoScroll;
    this.photosLayout = photosLayout;
    // profileImage takes avatarView, not photoView, even though both parameters are RoundRectView.
    // Swapping them in a subclass call would still compile.
    this.profileImage = avatarView;
    this.restaurantName = nameText;
    this.textBody = bodyText;
  }

  public abstract void setCommentText(String commentText);

  public abstract void setExpanded(boolean expanded);

  public abstract void setComment(UserComment comment);
}
