/*
 * Binds one comment row to its views. Each setter stores a value, marks a bit in a shared dirty
 * mask and requests a rebind. executeBindings later takes and clears that mask under the instance
 * lock and updates only the views whose inputs changed. The comment supplies the username, text,
 * date, vote count and replies; only its first reply is read, and the actions layout is visible
 * only when replies exist. The constructor maps the inflated view tree into fields and ends with
 * invalidateAll, so the first pass binds every view, including the fonts and corner radius that
 * are applied only on a full invalidation.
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

import com.welsario.model.view.Comment;
import com.welsario.model.view.CommentReply;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.CommentViewModel;
import com.github.florent37.shapeofview.shapes.RoundRectView;

import ir.ma7.peach2.R;

import java.util.List;

public class CommentBindingImpl extends CommentBinding {

    /**
     * No included layouts; the SparseIntArray maps view ids to the slots (13 to 17) where
     * mapBindings stores those views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_foods_names_child, 13);
        sViewsWithIds.put(R.id.actionsScrollView, 14);
        sViewsWithIds.put(R.id.actionsLayout, 15);
        sViewsWithIds.put(R.id.layout_foods, 16);
        sViewsWithIds.put(R.id.main, 17);
    }

    /**
     * Pending-change bits: 0x1 selected, 0x2 the subtitle field (written by setTitle), 0x4
     * comment, 0x8 the title field (written by setSubtitle), 0x20 full invalidation. Higher bits
     * are only ORed into the local copy inside executeBindings to record which branch a value
     * took. The initial -1 (all bits) is replaced with 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout commentLayout;
    private final LinearLayout replyLayout;
    private final TextView replyDateView;
    private final TextView replyTextView;
    private final TextView commentTextView;
    private final TextView iconView;
    private final TextView voteCountView;

    public CommentBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        // 18 is the number of view slots mapBindings fills; the private constructor below casts
        // entries of that array to fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSelected(Boolean selected) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new value;
        // the notification uses BR.displayBottomBlankSpace, the same id setVariable routes to this
        // setter.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.displayBottomBlankSpace);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Stores the argument in the title field and marks 0x8, which executeBindings uses to set
        // voteCountView's text.
        this.title = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.restaurantName);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means setter calls made during this pass
        // mark bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        String subtitle = this.subtitle;
        Comment comment = this.comment;
        String title = this.title;
        // 0x21 means selected changed or a full rebind. A null Boolean unboxes to false, so the
        // divider is hidden (8, View.GONE) unless selected is true, when it is shown (0,
        // View.VISIBLE).
        long selectedDirty = dirtyFlags & 0x21L;
        int dividerVisibility;
        if (selectedDirty != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= selectedValue ? 0x80L : 0x40L;
            }
            if (!selectedValue) {
                dividerVisibility = 8;
            } else {
                dividerVisibility = 0;
            }
        } else {
            dividerVisibility = 0;
        }
        // 0x24 means the comment changed or a full rebind. A null comment yields null strings and
        // a vote count of 0, and a null reply list counts as zero replies.
        long commentDirty = dirtyFlags & 0x24L;
        List<CommentReply> commentReplies;
        boolean hasReplies;
        int actionsVisibility;
        String commentUsername;
        String commentText;
        String commentDate;
        int commentVoteCount;
        if (commentDirty != 0) {
            if (comment != null) {
                commentUsername = comment.getUsername();
                commentText = comment.getText();
                commentDate = comment.getDate();
                commentVoteCount = comment.getVoteNum();
                commentReplies = comment.getReplies();
            } else {
                commentReplies = null;
                commentUsername = null;
                commentText = null;
                commentDate = null;
                commentVoteCount = 0;
            }
            // Example: a comment with 2 replies gives hasReplies true, sets 0x200|0x800|0x2000 and
            // shows the actions layout (0); no replies or a null comment sets 0x100|0x400|0x1000
            // and hides it (8).
            hasReplies = (commentReplies != null ? commentReplies.size() : 0) > 0;
            if (commentDirty != 0) {
                if (hasReplies) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
                }
            }
            actionsVisibility = hasReplies ? 0 : 8;
        } else {
            // When the comment is untouched these placeholders never reach a view, because every
            // use below is guarded by 0x24 or by bits set only in the branch above.
            commentReplies = null;
            commentDate = null;
            commentUsername = null;
            commentText = null;
            commentVoteCount = 0;
            hasReplies = false;
            actionsVisibility = 0;
        }
        // 0x28 means the title field changed or a full rebind.
        long titleDirty = dirtyFlags & 0x28L;
        String replyText;
        String replyDate;
        // the first reply is only read when the comment has replies
        if ((dirtyFlags & 0x2800L) != 0) {
            // Reaching this block needs the 0x800 and 0x2000 bits from the hasReplies branch of
            // this same pass, which means commentReplies is non-null with at least one element
            // before get(0).
            CommentReply firstReply;
            if (commentReplies != null) {
                firstReply = commentReplies.get(0);
            } else {
                firstReply = null;
            }
            replyText = (dirtyFlags & 0x800L) != 0 && firstReply != null ? firstReply.getText() : null;
            replyDate = (dirtyFlags & 0x2000L) != 0 && firstReply != null ? firstReply.getDate() : null;
        } else {
            replyDate = null;
            replyText = null;
        }
        long bindCommentDirty = 0x24L & dirtyFlags;
        String replyTextValue;
        if (bindCommentDirty != 0) {
            // Without replies both reply views are set to empty strings, so text from an earlier
            // bound comment is cleared; with replies they take the first reply's text and date.
            replyTextValue = !hasReplies ? "" : replyText;
            if (!hasReplies) {
                replyDate = "";
            }
        } else {
            replyDate = null;
            replyTextValue = null;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if (bindCommentDirty != 0) {
            // Values go to the views as wired here: nameText shows the date, dateText the vote
            // count through FontUtils.setCount, and bodyText the username.
            TextViewBindingAdapter.setText(this.nameText, commentDate);
            TextViewBindingAdapter.setText(this.replyDateView, replyDate);
            TextViewBindingAdapter.setText(this.replyTextView, replyTextValue);
            TextViewBindingAdapter.setText(this.commentTextView, commentText);
            this.actionsLayout.setVisibility(actionsVisibility);
            FontUtils.setCount(this.dateText, commentVoteCount);
            TextViewBindingAdapter.setText(this.bodyText, commentUsername);
        }
        // 0x20 is set only by invalidateAll, so the corner radius of 3 and the fonts are applied
        // on the first bind and after later full invalidations, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            FontUtils.setCornerRadius(this.replyLayout, 3.0F);
            FontUtils.setFont(this.iconView, this.iconView.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.voteCountView, this.voteCountView.getResources().getString(R.string.bold_font));
            FontUtils.setFont(this.dateText, this.dateText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.bodyText, this.bodyText.getResources().getString(R.string.bold_font));
        }
        // Shows the title field, which setSubtitle writes.
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.voteCountView, title);
        }
        // 0x22 means the subtitle field (written by setTitle) changed or a full rebind; its string
        // is passed to FontUtils.loadImage for the avatar view.
        if ((dirtyFlags & 0x22L) != 0) {
            FontUtils.loadImage(this.avatar, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the constructor leaves
            // 0x20 set, and again after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; no pending change is lost because 0x20 is in every mask
            // executeBindings tests for the stored bits (0x20, 0x21, 0x22, 0x24, 0x28).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this binding does not handle; a value of the wrong type for a
        // known id fails the cast with ClassCastException. Note the routing, e.g.
        // BR.restaurantLogo reaches setTitle and BR.restaurantName reaches setSubtitle.
        boolean variableSet = true;
        if (BR.displayBottomBlankSpace == variableId) {
            setSelected((Boolean) variable);
        } else if (BR.restaurantLogo == variableId) {
            setTitle((String) variable);
        } else if (BR.comment == variableId) {
            setComment((Comment) variable);
        } else if (BR.restaurantName == variableId) {
            setSubtitle((String) variable);
        } else if (BR.handler == variableId) {
            setViewModel((CommentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is constructed with 0 observed local fields, so there are no field
        // changes to handle.
        return false;
    }

    @Override
    public void setTitle(String title) {
        // Stores the argument in the subtitle field and marks 0x2, which drives the avatar image
        // load.
        this.subtitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.restaurantLogo);
        super.requestRebind();
    }

    @Override
    public void setComment(Comment comment) {
        // Bit 0x4 rereads every comment-derived value, including both reply views and the actions
        // layout visibility.
        this.comment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    private CommentBindingImpl(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Each cast must match the slot mapBindings stored that view in; slots 13 to 17 come from
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (View) bindings[12]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[15]
                , (HorizontalScrollView) bindings[14]
                , (LinearLayout) bindings[7]
                , (RoundRectView) bindings[16]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the markers on each bound view; setRootTag then associates the root view with
        // this binding.
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.commentLayout = (LinearLayout) bindings[0];
        this.commentLayout.setTag(null);
        this.replyLayout = (LinearLayout) bindings[1];
        this.replyLayout.setTag(null);
        this.replyDateView = (TextView) bindings[10];
        this.replyDateView.setTag(null);
        this.replyTextView = (TextView) bindings[11];
        this.replyTextView.setTag(null);
        this.commentTextView = (TextView) bindings[5];
        this.commentTextView.setTag(null);
        this.iconView = (TextView) bindings[6];
        this.iconView.setTag(null);
        this.voteCountView = (TextView) bindings[9];
        this.voteCountView.setTag(null);
        this.actionsLayout.setTag(null);
        this.avatar.setTag(null);
        this.dateText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads them
        // all.
        invalidateAll();
    }

    @Override
    public void setViewModel(CommentViewModel viewModel) {

    }
}
