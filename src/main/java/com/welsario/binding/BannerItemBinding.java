/*
 * Binds a banner row: the banner's name as the subtitle, its data's text as a title shown only
 * when valid, its data's background image, and a click handler on the card. Each setter ORs its
 * bit into mDirtyFlags and requests a rebind. For a banner change or the first bind,
 * executeBindings walks from the banner to its data with null checks before updating the views. A
 * click reaches onItemClick through the ClickListener made in the constructor, which opens the
 * data's link through the adapter. Setting the adapter changes no view, because it is read only on
 * click.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.listener.ClickListener;
import com.welsario.model.response.BannerResponse;
import com.welsario.model.view.Banner;
import com.welsario.view.util.FontUtils;
import com.welsario.viewmodel.adapter.BannerAdapter;

import ir.ma7.peach2.R;
import ir.ma7.peach2.data.MVariableValidator;

public class BannerItemBinding extends BannerBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback2;

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 5 views, cast by index in the private constructor: 0 is the root
        // RelativeLayout, 1 the card, 2 the image, and 3 and 4 text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.card.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.image.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits collapse to 0x4. The banner views still refresh, because the 0x5
                // mask includes this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.banner == variableId) {
            // The generic argument is not checked at this cast. The banner's data must really be a
            // RestaurantsListData, or reading it in executeBindings throws a ClassCastException.
            setBanner((Banner<BannerResponse.RestaurantsListData>) variable);
        }
        else if (BR.adapter == variableId) {
            setViewModel((BannerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(Banner<BannerResponse.RestaurantsListData> Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            // The banner sets 0x1 and the adapter sets 0x2. Only 0x1 and the first-bind bit 0x4
            // reach any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }
    @Override
    public void setViewModel(BannerAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed field by field, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Banner<BannerResponse.RestaurantsListData> banner = mBanner;
        BannerResponse.RestaurantsListData BannerData = null;
        java.lang.String BannerDataBgImageM = null;
        int dataTextEqualsNullDataTextEmptyDataTextEqualsNullDataTextEmpty = 0;
        java.lang.String BannerDataText = null;
        java.lang.String subtitleBannerName = null;
        boolean isValidBannerDataText = false;

        // Mask 0x5 means the banner changed or this is the first bind. Each step is null-guarded,
        // so a null banner or null data leaves the text, image URL and name null rather than
        // throwing.
        if ((dirtyFlags & 0x5L) != 0) {



                if (banner != null) {
                    // read banner.name
                    subtitleBannerName = banner.getName();
                    // read banner.Data
                    BannerData = banner.getData();
                }


                if (BannerData != null) {
                    // read banner.Data.text
                    BannerDataText = BannerData.getText();
                    // read banner.Data.BgImageM
                    BannerDataBgImageM = BannerData.getBgImageM();
                }


                // read MVariableValidator.isValid(banner.Data.text)
                isValidBannerDataText = MVariableValidator.isValid(BannerDataText);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isValidBannerDataText) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read MVariableValidator.isValid(banner.Data.text) ? View.VISIBLE : View.GONE
                    dataTextEqualsNullDataTextEmptyDataTextEqualsNullDataTextEmpty = isValidBannerDataText ? View.VISIBLE : View.GONE;
        }
        // The title's visibility follows MVariableValidator.isValid on the same text that is set
        // into it. A valid text gives VISIBLE, anything else gives GONE, so a rejected title takes
        // no space in the row.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, BannerDataText);
            this.title.setVisibility(dataTextEqualsNullDataTextEmptyDataTextEqualsNullDataTextEmpty);
            FontUtils.loadImage(this.image, BannerDataBgImageM);
            TextViewBindingAdapter.setText(this.subtitle, subtitleBannerName);
        }
        // On the first bind only, the card gets the click listener and the subtitle gets the bold
        // font from a string resource.
        if ((dirtyFlags & 0x4L) != 0) {

            this.card.setOnClickListener(mCallback2);
            FontUtils.setFont(this.subtitle, this.subtitle.getResources().getString(R.string.bold_font));
        }
    }
    /**
     * A click opens the link only when there is an adapter and a banner with non-null data;
     * otherwise it does nothing. The link is read at click time, so it comes from the most
     * recently set banner even if no rebind has run.
     */
    @Override
    public final void onItemClick(int position, View view) {
        Banner<BannerResponse.RestaurantsListData> banner = mBanner;
        BannerAdapter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // banner != null
        boolean bannerJavaLangObjectNull = false;
        // banner.Data
        BannerResponse.RestaurantsListData BannerData = null;
        // banner.Data != null
        boolean bannerDataJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        bannerJavaLangObjectNull = (banner) != (null);
        if ((viewModelJavaLangObjectNull) && (bannerJavaLangObjectNull)) {


            if((viewModelJavaLangObjectNull) && (bannerJavaLangObjectNull)) {



                // read banner.Data
                BannerData = banner.getData();
            }

            // A banner can be present with null data. This check keeps getLink from being called
            // on a null data object.
            bannerDataJavaLangObjectNull = (BannerData) != (null);
            if((viewModelJavaLangObjectNull) && (bannerJavaLangObjectNull) && (bannerDataJavaLangObjectNull)) {



                viewModel.openBannerLink(BannerData.getLink());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
