/*
 * Binds a profile header layout to three variables: a profile fragment, an organization and a
 * user. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits and redraws only the views tied to them: the organization
 * picks infoLayout's background and the user fills four text views. The fragment is read only when
 * actionButton is clicked, through onItemClick. The constructor ends with invalidateAll, so the
 * first pass also attaches the listener and sets fonts.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.view.View;

import ir.ma7.peach2.R;

public class OrganizationUserBinding extends OrganizationHeaderBinding2 implements com.welsario.listener.ClickListener.ClickCallback {

    /**
     * There are no included layouts; sViewsWithIds maps each view found only by id to its slot, 9
     * to 18, in the array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 9);
        sViewsWithIds.put(R.id.space_view, 10);
        sViewsWithIds.put(R.id.footer_frame, 11);
        sViewsWithIds.put(R.id.logo_container, 12);
        sViewsWithIds.put(R.id.profile_toolbar_content_linear_layout, 13);
        sViewsWithIds.put(R.id.card_shape, 14);
        sViewsWithIds.put(R.id.profile_toolbar_content_rainbow_layout, 15);
        sViewsWithIds.put(R.id.profile_toolbar_content_root_layout, 16);
        sViewsWithIds.put(R.id.profile_toolbar_content_icon_view, 17);
        sViewsWithIds.put(R.id.count_text, 18);
    }
    // views
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText2;
    private final android.widget.TextView nameText2;
    private final android.widget.TextView phoneText;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public OrganizationUserBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count: slots 0 to 8 hold views that carry binding tags in the layout, and
        // slots 9 to 18 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private OrganizationUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must match the view type at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.welsario.view.util.components.ChiliRainbowLinearLayout) bindings[13]
            , (mehdi.sakout.fancybuttons.FancyButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.support.v4.widget.Space) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[16]
            );
        // Clearing the tags removes the markers the layout used to locate bound views, so the
        // views keep no stray tag.
        this.actionButton.setTag(null);
        this.infoLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText2 = (android.widget.TextView) bindings[3];
        this.subtitleText2.setTag(null);
        this.nameText2 = (android.widget.TextView) bindings[5];
        this.nameText2.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.welsario.listener.ClickListener(this, 1);
        // This must come last: it replaces the all-ones start value of mDirtyFlags with just the
        // full-rebind bit 0x8, which matches the masks 0xa, 0xc and 0x8, so the first pass runs
        // every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters may change from any thread while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids make this return false, so a caller can tell that the variable does not
        // belong to this layout.
        if (BR.fragment == variableId) {
            setFragment((com.welsario.model.order.ProfileFragment) variable);
        }
        else if (BR.organization == variableId) {
            setOrganization((com.welsario.model.view.Organization) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.welsario.data.local.db.to.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.welsario.model.order.ProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so changing the fragment redraws
            // nothing; the new value is read on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setOrganization(com.welsario.model.view.Organization Organization) {
        this.mOrganization = Organization;
        synchronized(this) {
            // Bit 0x2 plus the full-rebind bit forms mask 0xa, so setting only the organization
            // rebuilds just the infoLayout background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.organization);
        super.requestRebind();
    }
    @Override
    public void setUser(com.welsario.data.local.db.to.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so the next pass reloads the four user text views and
            // nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsario.model.view.Organization organization = mOrganization;
        android.graphics.drawable.Drawable infoLayoutAndroidDatabindingViewDataBindingGetDrawableFromResourceInfoLayoutR_drawable_detailsInfoLayoutR_drawable_details_meta = null;
        boolean organizationNotNull = false;
        java.lang.String formatResourceGetResourcesGetStringComWelsarioAndroidRStri = null;
        com.welsario.data.local.db.to.User user = mUser;
        int userCacheBalance = 0;
        java.lang.String userEmail = null;
        java.lang.String userMobileNumber = null;
        java.lang.String userFullName = null;


        if ((dirtyFlags & 0xaL) != 0) {

                // Only null versus non-null matters here: a present organization gives infoLayout
                // the details_meta drawable, and a null one gives it the details drawable.
                organizationNotNull = (organization) != (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if ((organizationNotNull)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (organizationNotNull) {
                    infoLayoutAndroidDatabindingViewDataBindingGetDrawableFromResourceInfoLayoutR_drawable_detailsInfoLayoutR_drawable_details_meta = android.databinding.ViewDataBinding.getDrawableFromResource(infoLayout, R.drawable.details_meta);
                }
                else {
                    infoLayoutAndroidDatabindingViewDataBindingGetDrawableFromResourceInfoLayoutR_drawable_detailsInfoLayoutR_drawable_details_meta = android.databinding.ViewDataBinding.getDrawableFromResource(infoLayout, R.drawable.details);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null user the values keep their defaults: null strings clear the texts
                // and the balance stays 0, so a zero balance is still formatted and shown.
                if (user != null) {
                    // read user fields
                    userEmail = user.getEmail();
                    userCacheBalance = user.getCacheBalance();
                    userMobileNumber = user.getMobileNumber();
                    userFullName = user.getFullName();
                }


                // read PriceFormatter.format(nameText, user.getCacheBalance())
                formatResourceGetResourcesGetStringComWelsarioAndroidRStri = com.welsario.view.util.PriceFormatter.format(nameText, userCacheBalance);


                // The organization_label string is placed before the formatted balance, joined by
                // a colon and a space; a label L and a formatted balance B give the text "L: B".
                formatResourceGetResourcesGetStringComWelsarioAndroidRStri = java.lang.String.format("%s: %s", nameText.getResources().getString(R.string.organization_label), formatResourceGetResourcesGetStringComWelsarioAndroidRStri);
        }
        // The listener and fonts depend on no variable, so they are applied only on a full rebind,
        // such as the one started by the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
            com.welsario.view.util.FontUtils.setFont(this.titleText, this.titleText.getResources().getString(R.string.icon_font));
            com.welsario.view.util.FontUtils.setFont(this.subtitleText2, this.subtitleText2.getResources().getString(R.string.bold_font));
            com.welsario.view.util.FontUtils.setFont(this.subtitleText, this.subtitleText.getResources().getString(R.string.bold_font));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.infoLayout, infoLayoutAndroidDatabindingViewDataBindingGetDrawableFromResourceInfoLayoutR_drawable_detailsInfoLayoutR_drawable_details_meta);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText2, userEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, userMobileNumber);
            // nameText shows the labelled balance and subtitleText the full name; nameText2 and
            // phoneText show the email and the mobile number.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, formatResourceGetResourcesGetStringComWelsarioAndroidRStri);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, userFullName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // fragment
        com.welsario.model.order.ProfileFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // sourceId is not checked, since there is only one listener. The fragment is read at click
        // time, so a click before setFragment does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.onEditClick(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): organization
        flag 2 (0x4L): user
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): organization == null
        flag 5 (0x20L): organization != null
    flag mapping end*/
}
