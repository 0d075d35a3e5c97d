/*
 * Builds the More screen's menu from string-array resources and sends each tap to a destination.
 * The constructor fills the binding's menuLayout straight away. Each row is inflated by createItem
 * and bound to one of three click handlers. Rows 0 and 2 get nested child rows, which open and
 * close through toggleDetails and setDetailsState. The other handlers show a WebViewFragment with
 * a link, another fragment, or a store app.
 */
package com.welsario.viewmodel.more;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.app.visibility.AppVersionHelper;
import com.welsario.binding.GeneralListItemBinding;
import com.welsario.binding.MoreBinding;
import com.welsario.model.order.ProfileFragment;
import com.welsario.model.util.SessionProvider;
import com.welsario.model.view.GeneralListItem;
import com.welsario.ui.base.WebViewFragment;
import com.welsario.otp.OtpContainerFragment;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.controller.fragment.more.ContactTabsFragment;
import com.welsario.view.controller.fragment.more.MotochiliFragment;
import com.welsario.view.util.AnimationUtil;
import com.welsario.view.util.ItemClickListener;

import ir.ma7.peach2.view.controller.MFragmentTransaction;

public class MoreViewModel extends ViewModel {
    private MFragmentTransaction fragmentTransaction;
    private Activity activity;

    public MoreViewModel(Activity activity, MFragmentTransaction fragmentTransaction,
                         MoreBinding moreBinding) {

        // Both fields must be set before populateList runs, because createItem and the click
        // handlers read them.
        this.activity = activity;
        this.fragmentTransaction = fragmentTransaction;
        populateList(moreBinding.menuLayout);
    }

    private void populateList(LinearLayout layout) {
        // Titles and descriptions are read at the same index. The desc array therefore needs at
        // least as many entries as the title array, or createItem throws
        // ArrayIndexOutOfBoundsException.
        String[] titles = activity.getResources().getStringArray(R.array.more_group_title);
        String[] descriptions = activity.getResources().getStringArray(R.array.more_group_desc);

        for (int i = 0; i < titles.length; i++) {
            GeneralListItemBinding item = createItem(i, titles, descriptions, this::onItemClick,
                    false);
            // Row 5 is still built and added to the layout, but hidden with GONE.
            if (i == 5) {
                item.getRoot().setVisibility(View.GONE);
            }
            // Row 0 gets one child row per legal_title entry. Each child goes into the row's
            // actionsContainer, is wired to onLegalClick and is created with isForIcon true.
            if (i == 0) {

                //legal

                String[] childTitles = activity.getResources().getStringArray(R.array.legal_title);
                String[] childDesc = activity.getResources().getStringArray(R.array.legal_desc);

                for (int j = 0; j < childTitles.length; j++) {
                    item.actionsContainer.addView(createItem(j, childTitles, childDesc, this::onLegalClick, true).getRoot());
                }
            } else if (i == 2) {

                //help

                String[] childTitles = activity.getResources().getStringArray(R.array.help_title);
                String[] childDesc = activity.getResources().getStringArray(R.array.help_desc);

                for (int j = 0; j < childTitles.length; j++) {
                    item.actionsContainer.addView(createItem(j, childTitles, childDesc, this::onHelpClick, true).getRoot());
                }
            } else if (i == titles.length - 1) {
                item.setHighlighted(true);
            }
            layout.addView(item.getRoot());
        }
    }

    /**
     * Types 0 to 2 each put a different static page link under the web_link key and fall through
     * to open a WebViewFragment. Type 3 opens ContactTabsFragment and returns early. Any other
     * type opens a WebViewFragment with an empty bundle.
     */
    public <T> void onLegalClick(View view, T position, int type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case 0: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/about-us?inAppWebView=true");
                break;
            }
            case 1: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/law?inAppWebView=true");
                break;
            }
            case 2: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/privacy?inAppWebView=true");
                break;
            }
            case 3: {
                fragmentTransaction.display(new ContactTabsFragment());
                return;
            }
        }
        fragmentTransaction.display(new WebViewFragment(), bundle);
    }

    /**
     * Types 0 and 1 pick one of two guide pages. The WebViewFragment is shown after the switch for
     * every type, with an empty bundle when neither case matches.
     */
    public <T> void onHelpClick(View view, T position, int type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case 0: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/payment-guide?inAppWebView=true");
                break;
            }
            case 1: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/faq?inAppWebView=true");
                break;
            }
        }
        fragmentTransaction.display(new WebViewFragment(), bundle);
    }

    /**
     * Cases 0 and 2 match the rows that populateList gives children, and they only toggle those
     * rows' details. Every case that shows its own screen returns early, so only cases 3, 4 and
     * unmatched types reach the WebViewFragment at the end.
     */
    public <T> void onItemClick(View view, T position, int type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case 0: {
                toggleDetails(view);
                return;
            }
            // This case opens through MainActivity, not the fragment transaction, so the activity
            // must be a MainActivity or the cast throws ClassCastException.
            case 1: {
                ((MainActivity) activity).openFragment(new MotochiliFragment());
                return;

            }
            case 2: {
                toggleDetails(view);
                return;
            }
            case 3: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/cooperation?inAppWebView=true");
                break;
            }
            case 4: {
                bundle.putString(activity.getString(R.string.web_link), "https://app.example/staticapp/opportunity?inAppWebView=true");
                break;
            }
            case 5: {
                openStore();
                return;
            }
            case 6: {
                // Guests are sent to the OTP flow; signed-in users go to their profile.
                fragmentTransaction.display(SessionProvider.getInstance().isGuest() ? new OtpContainerFragment() : new ProfileFragment());
                return;
            }
        }
        fragmentTransaction.display(new WebViewFragment(), bundle);
    }

    /**
     * The MYKET store opens only when the app was installed by that installer and the store's
     * package is present. A null installer name or any other installer falls back to the default
     * store. The null check runs first so equals is never called on null.
     */
    private void openStore() {
        if (AppVersionHelper.getInstallerPackageName((Context) activity) != null) {
            if (AppVersionHelper.getInstallerPackageName((Context) activity).equals(AppVersionHelper.Installer.MYKET.getInstallerName())
                    && AppVersionHelper.isPackageInstalled(activity, "ir.mservices.market")) {
                AppVersionHelper.openMyket(activity);
            } else {
                AppVersionHelper.openDefaultStore(activity);
            }
        } else {
            AppVersionHelper.openDefaultStore(activity);
        }

    }

    private GeneralListItemBinding createItem(int index, String[] titles, String[] descriptions, ItemClickListener itemClickListener,
                                              boolean isForIcon) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        GeneralListItemBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_icon_title, null, false);
        binding.setStyleInfo(itemClickListener);
        binding.setEnabled(isForIcon);
        binding.setItem(new GeneralListItem(
                titles[index],
                descriptions[index],
                ContextCompat.getColor(activity, R.color.bodyTextColorHint),
                true,
                index
        ));
        return binding;
    }

    // Expands the item's hidden details when they are gone, otherwise collapses them.
    private void toggleDetails(View view) {
        // Returns quietly on null. Otherwise the view must contain a child with id container, or
        // getVisibility is called on null.
        if (view == null) {
            return;
        }
        View detailsView = view.findViewById(R.id.container);

        if (detailsView.getVisibility() == View.GONE) {
            AnimationUtil.expand(detailsView);
            setDetailsState(view, true);
        } else {
            AnimationUtil.collapse(detailsView);
            setDetailsState(view, false);
        }
    }

    /**
     * When expanded, the title and see-details texts turn primaryColor and the label becomes
     * hide_details. When collapsed, they turn bodyTextColorHint and the label becomes see_details.
     * For example, expanding a row gives both texts primaryColor and the hide_details label. Both
     * branches use the same view id; only the color and string differ.
     */
    private void setDetailsState(View view, boolean expanded) {
        int i;
        int i2;
        int i3 = expanded ? R.color.primaryColor : R.color.bodyTextColorHint;
        if (expanded) {
            i2 = R.id.tv_see_details;
            i = R.string.hide_details;
        } else {
            i2 = R.id.tv_see_details;
            i = R.string.see_details;
        }
        ((TextView) view.findViewById(R.id.title)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), i3));
        ((TextView) view.findViewById(i2)).setTextColor(ContextCompat.getColor(activity.getApplicationContext(), i3));
        ((TextView) view.findViewById(i2)).setText(activity.getApplicationContext().getString(i));
    }
}
