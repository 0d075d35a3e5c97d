/*
 * Binds a UserComment, an optional heading string and a boolean flag onto an inflated comment
 * card. The three setters and setVariable store a value, set a dirty bit and ask for a rebind.
 * executeBindings later takes the bits, works out texts and visibilities from the stored values,
 * and pushes them only to the views whose inputs changed. Bit 0x8 stands for a full rebind and is
 * part of every mask, so the first pass after construction applies fonts, elevation and all data.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.model.view.CommentBase;
import com.welsario.model.view.CommentReply;
import com.welsario.model.view.UserComment;
import com.welsario.view.util.FontUtils;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;

import java.util.List;

public class UserCommentBindingImpl extends UserCommentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids that carry no binding tag to fixed slots 14 to 18 in the bindings array, so
     * the super constructor can find those views by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_comment_linear_layout, 14);
        sViewsWithIds.put(R.id.rating_layout, 15);
        sViewsWithIds.put(R.id.photo_view, 16);
        sViewsWithIds.put(R.id.user_comment_info_layout, 17);
        sViewsWithIds.put(R.id.user_comment_divider, 18);
    }
    // dirty bits: 0x1 comment text, 0x2 comment, 0x4 expanded state, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TextView iconText;
    private final TextView replyLabelText;
    private final TextView replyDateText;
    private final TextView replyText;
    private final ImageView logoImage;
    private final TextView commentBodyText;
    public UserCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 19 slots: indexes 0 to 13 come from binding tags in the layout,
        // and 14 to 18 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UserCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[18]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[15]
                , (HorizontalScrollView) bindings[8]
                , (LinearLayout) bindings[9]
                , (RoundRectView) bindings[16]
                , (LinearLayout) bindings[17]
                , (RoundRectView) bindings[2]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // Clears the binding tags that mapBindings used to locate each view, so they don't stay on
        // as ordinary view tags.
        this.dateText.setTag(null);
        this.photoScroll.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.iconText = (TextView) bindings[10];
        this.iconText.setTag(null);
        this.replyLabelText = (TextView) bindings[11];
        this.replyLabelText.setTag(null);
        this.replyDateText = (TextView) bindings[12];
        this.replyDateText.setTag(null);
        this.replyText = (TextView) bindings[13];
        this.replyText.setTag(null);
        this.logoImage = (ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.commentBodyText = (TextView) bindings[7];
        this.commentBodyText.setTag(null);
        this.photosLayout.setTag(null);
        this.profileImage.setTag(null);
        this.restaurantName.setTag(null);
        this.textBody.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 falls inside every mask that
                // executeBindings tests, so the earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout doesn't declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.userFullName == variableId) {
            setCommentText((String) variable);
        }
        else if (BR.userComment == variableId) {
            setComment((UserComment) variable);
        }
        else if (BR.hideRestaurantLogo == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommentText(String CommentText) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after it takes the bits.
        this.mCommentText = CommentText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userFullName);
        super.requestRebind();
    }
    @Override
    public void setComment(UserComment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userComment);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mIsExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hideRestaurantLogo);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the super constructor gets a count of 0), so no field
     * change can ever trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the bits and clears them in one locked step, so a setter that runs while
            // binding is under way marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String commentText = mCommentText;
        UserComment comment = mComment;
        boolean isExpanded = mIsExpanded;
        // 0xb is 0x1|0x2|0x8: the heading text depends on the comment too, because of the
        // restaurant-name fallback. For example, setComment alone gives 0x2 & 0xb = 0x2, which is
        // not zero, so the heading is worked out again.
        long commentTextDirty = dirtyFlags & 0xbL;
        boolean commentTextValid;
        if (commentTextDirty != 0L) {
            commentTextValid = MVariableValidator.isValid(commentText);
            if (commentTextDirty != 0L) {
                if (commentTextValid) {
                    // 0x200 means the heading is valid and 0x100 means it isn't; only 0x100 is
                    // read later, to decide whether to fetch the restaurant name.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            commentTextValid = false;
        }
        // 0xa is 0x2|0x8, so comment-driven views refresh on setComment or a full rebind, but not
        // on the other two setters.
        long commentDirty = dirtyFlags & 0xaL;
        int gone = 8;
        boolean repliesValid;
        int repliesVisibility;
        int textVisibility;
        String date;
        String logo;
        List<CommentReply> replies;
        String text;
        int foodsVisibility;
        int voteNum;
        if (commentDirty != 0L) {
            List<CommentBase.Food> foods;
            if (comment != null) {
                date = comment.getDate();
                logo = comment.getLogo();
                replies = comment.getReplies();
                text = comment.getText();
                foods = comment.getFoods();
                voteNum = comment.getVoteNum();
            } else {
                // A null comment is treated like an empty one: the fields come out null and the
                // vote count comes out 0, so their views are hidden or blanked instead of keeping
                // old data.
                date = null;
                logo = null;
                replies = null;
                text = null;
                foods = null;
                voteNum = 0;
            }
            repliesValid = MVariableValidator.isValid(replies);
            boolean textValid = MVariableValidator.isValid(text);
            boolean foodsValid = MVariableValidator.isValid(foods);
            if (commentDirty != 0L) {
                if (repliesValid) {
                    // 0x2000 and 0x20000 record that the replies are valid, which later allows the
                    // first reply's date and text to be read.
                    dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= textValid ? 32L : 16L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= foodsValid ? 128L : 64L;
            }
            repliesVisibility = repliesValid ? View.VISIBLE : View.GONE;
            textVisibility = textValid ? View.VISIBLE : View.GONE;
            foodsVisibility = foodsValid ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never shown, because the views they feed are only set when
            // the same mask is non-zero.
            replies = null;
            date = null;
            logo = null;
            text = null;
            repliesValid = false;
            foodsVisibility = 0;
            repliesVisibility = 0;
            voteNum = 0;
            textVisibility = 0;
        }
        // 0xc is 0x4|0x8: only the flag setter or a full rebind touches the profile image.
        long expandedDirty = dirtyFlags & 0xcL;
        int profileVisibility;
        if (expandedDirty != 0L) {
            if (expandedDirty != 0L) {
                dirtyFlags |= isExpanded ? 2048L : 1024L;
            }
            // When the flag is true the image is hidden, since gone holds 8, the value of
            // View.GONE; when it is false the image is shown.
            profileVisibility = !isExpanded ? View.VISIBLE : gone;
        } else {
            profileVisibility = 0;
        }
        // The restaurant name is fetched only when the heading string was found invalid, because
        // that is the one case where it is used.
        String restaurantTitle = (dirtyFlags & 0x100L) != 0L && comment != null ? comment.getRestaurantName() : null;
        String replyDate;
        String replyBody;
        // This branch runs only when the replies passed the validity check, since bits 0x2000 and
        // 0x20000 are never set otherwise. Only the first reply in the list is shown.
        if ((dirtyFlags & 0x22000L) != 0L) {
            CommentReply firstReply;
            if (replies != null) {
                firstReply = replies.get(0);
            } else {
                firstReply = null;
            }
            replyDate = (dirtyFlags & 0x2000L) != 0L && firstReply != null ? firstReply.getDate() : null;
            replyBody = (dirtyFlags & 0x20000L) != 0L && firstReply != null ? firstReply.getText() : null;
        } else {
            replyBody = null;
            replyDate = null;
        }
        // The same 0xb mask as the heading check above, so the heading is set whenever the string,
        // the comment or a full rebind is pending.
        long titleDirty = dirtyFlags & 0xbL;
        if (titleDirty != 0L) {
            // fall back to the restaurant name when no comment text is given
            if (!commentTextValid) {
                // When the heading string fails the check, the restaurant name takes its place;
                // this may be null if the comment is null.
                commentText = restaurantTitle;
            }
        } else {
            commentText = null;
        }
        long bindCommentDirty = dirtyFlags & 0xaL;
        String replyTextValue;
        String replyDateValue;
        if (bindCommentDirty != 0L) {
            // With no valid replies, the reply fields get empty strings rather than null, which
            // blanks any text left over from an earlier comment.
            replyTextValue = repliesValid ? replyBody : "";
            replyDateValue = repliesValid ? replyDate : "";
        } else {
            replyDateValue = null;
            replyTextValue = null;
        }
        if (bindCommentDirty != 0L) {
            TextViewBindingAdapter.setText(this.dateText, date);
            this.photoScroll.setVisibility(foodsVisibility);
            TextViewBindingAdapter.setText(this.replyDateText, replyDateValue);
            TextViewBindingAdapter.setText(this.replyText, replyTextValue);
            // Loads the logo URL into the image, with one drawable shown while loading and another
            // shown on error.
            FontUtils.loadImage(this.logoImage, logo, Integer.valueOf(R.drawable.placeholder_restaurant), Integer.valueOf(R.drawable.error_restaurant));
            TextViewBindingAdapter.setText(this.commentBodyText, text);
            this.commentBodyText.setVisibility(textVisibility);
            this.photosLayout.setVisibility(repliesVisibility);
            // Despite the field name, this view shows the comment's vote count.
            FontUtils.setVoteCount(this.restaurantName, voteNum);
        }
        // Fonts and elevation depend on no variable, so they are applied only on a full rebind,
        // not on every change.
        if ((dirtyFlags & 0x8L) != 0L) {
            FontUtils.setElevation(this.contentLayout, 3.0F);
            FontUtils.setFont(this.iconText, this.iconText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.replyLabelText, this.replyLabelText.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.restaurantName, this.restaurantName.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.textBody, this.textBody.getResources().getString(R.string.bold_font));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.profileImage.setVisibility(profileVisibility);
        }
        if (titleDirty != 0L) {
            // commentText now holds either the given heading or the restaurant-name fallback.
            TextViewBindingAdapter.setText(this.textBody, commentText);
        }
    }
}
