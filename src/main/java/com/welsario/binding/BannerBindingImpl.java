/*
 * Binds one optional Banner object to a banner layout. The root is shown only while a banner is
 * set, the banner's name and message text fill two text views, and the background and message
 * colours come from colour strings in the banner data, with colour resources used when a string is
 * missing. setBanner and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, works out every value from the current banner
 * and pushes the values to the views. Fonts are applied only on the full pass that invalidateAll
 * starts.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.response.BannerResponse;
import com.welsario.model.view.Banner;
import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class BannerBindingImpl extends BannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two views that have ids but no binding expressions go into slots 5 and 6 of the
        // bindings array, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.bannerContainer, 6);
    }

    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces the value with
     * REBIND_STATIC alone. Bits 4/8, 16/32 and 0x40/0x80 are only ever set on executeBindings'
     * local copy, to record which side of each condition was taken.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final LinearLayout bannerRoot;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView messageText;
    /**
     * setBanner sets REBIND_BANNER. REBIND_STATIC marks a full pass, which also reapplies the
     * fonts.
     */
    private static final int REBIND_BANNER = 1;
    private static final int REBIND_STATIC = 2;


    public BannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 come from views tagged in the layout, and
        // slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, and this binding watches none. That is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[5]
        );
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.bannerBackground.setTag(null);
        this.iconText.setTag(null);
        this.bannerRoot = (LinearLayout) bindings[0];
        this.bannerRoot.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules a first pass so that fonts, colours and visibility are set even before any
        // banner is given. With no banner, the root ends up GONE.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until an executeBindings pass clears the flags. The
            // read takes the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only REBIND_STATIC is left. executeBindings tests
            // REBIND_BANNER | REBIND_STATIC together, so this still refreshes every value that
            // comes from the banner.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.banner is accepted. Any other id returns false and changes nothing.
        if (BR.banner == variableId) {
            setBanner((Banner<BannerResponse.VerifyMobileData>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banner<BannerResponse.VerifyMobileData> Banner) {
        // The field is written before the flag is set, so the pass that follows sees the new
        // banner. A null banner is allowed and hides the root.
        this.banner = Banner;
        synchronized (this) {
            mDirtyFlags |= REBIND_BANNER;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // The flags are read and cleared under one lock. A setter that runs during this pass
            // sets fresh bits and gets its own later pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Banner<BannerResponse.VerifyMobileData> banner = this.banner;
        // Both bits count: a full pass with REBIND_STATIC recomputes everything, just like a
        // banner change.
        long bannerDirty = dirtyFlags & (REBIND_BANNER | REBIND_STATIC);
        String barColorBgColor = null;
        boolean hasTextColor;
        String barColorTextColor;
        String bannerText;
        boolean hasBgColor;
        int rootVisibility;
        String barColorName;
        if (bannerDirty != 0) {
            BannerResponse.VerifyMobileData barColorData;
            if (banner != null) {
                barColorData = banner.getData();
                barColorName = banner.getName();
            } else {
                barColorData = null;
                barColorName = null;
            }
            // With a null banner the root becomes GONE, and the name, the text and both colours
            // stay null.
            boolean hasBanner = (banner) != (null);
            if (bannerDirty != 0) {
                if (hasBanner) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // When the data is null, barColorBgColor keeps the null it was given at the top of the
            // method, so the background falls back to the resource colour.
            if (barColorData != null) {
                bannerText = barColorData.getText();
                barColorBgColor = barColorData.getBgColor();
                barColorTextColor = barColorData.getTextColor();
            } else {
                bannerText = null;
                barColorTextColor = null;
            }
            rootVisibility = hasBanner ? View.VISIBLE : View.GONE;
            hasBgColor = barColorBgColor != null;
            hasTextColor = barColorTextColor != null;
            // Worked example: after setBanner with a background of "#FF0000" and no text colour,
            // dirtyFlags is 1. The branches add 32, 8 and 0x40, so the background string gets
            // parsed and the text colour comes from R.color.text_dark.
            if ((dirtyFlags & (REBIND_BANNER | REBIND_STATIC)) != 0) {
                if (hasBgColor) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((dirtyFlags & (REBIND_BANNER | REBIND_STATIC)) != 0) {
                if (hasTextColor) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            barColorName = null;
            bannerText = null;
            barColorTextColor = null;
            rootVisibility = 0;
            hasBgColor = false;
            hasTextColor = false;
        }
        // Bit 0x80 is set only when a text colour string is present, so Color.parseColor is never
        // handed null here. A string it cannot parse makes it throw IllegalArgumentException, and
        // the same holds for the background on the next line.
        int textColor = (dirtyFlags & 0x80L) != 0 ? Color.parseColor(barColorTextColor) : 0;
        int bgColor = (dirtyFlags & 8L) != 0 ? Color.parseColor(barColorBgColor) : 0;
        long colorDirty = dirtyFlags & (REBIND_BANNER | REBIND_STATIC);
        // This uses the same mask as bannerDirty, so the fallbacks run in exactly the passes that
        // computed hasBgColor and hasTextColor.
        if (colorDirty != 0) {
            // fall back to resource colors when the banner gives none
            if (!hasBgColor) {
                bgColor = getColorFromResource(bannerBackground, R.color.banner_background);
            }
            if (!hasTextColor) {
                textColor = getColorFromResource(messageText, R.color.text_dark);
            }
        } else {
            // These zeros are never shown, because the view updates below are guarded by the same
            // mask.
            textColor = 0;
            bgColor = 0;
        }
        if (colorDirty != 0) {
            ViewBindingAdapter.setBackground(this.bannerBackground
                    , Converters.convertColorToDrawable(bgColor));
            // Visibility, both texts and the text colour are all written together whenever either
            // bit is set, even if only one of them changed.
            this.bannerRoot.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.nameText
                    , barColorName);
            TextViewBindingAdapter.setText(this.messageText
                    , bannerText);
            this.messageText.setTextColor(textColor);
        }
        // Only a full pass reapplies the fonts. A setBanner call on its own leaves them as they
        // are.
        if ((dirtyFlags & REBIND_STATIC) != 0) {
            FontUtils.setFont(this.iconText
                    , iconText.getResources().getString(R.string.icon_font));
            FontUtils.setFont(this.nameText
                    , nameText.getResources().getString(R.string.bold_font));
        }
    }
}
