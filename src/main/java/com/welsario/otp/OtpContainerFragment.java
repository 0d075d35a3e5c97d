/*
 * Hosts the OTP login steps in a child frame and keeps the toolbar and back key in step with them.
 * onViewCreated installs a transaction bound to this fragment's child manager on MainActivity, and
 * every child step then displays through it. It picks the first step from the register flag and
 * any pending OTP response in GlobalProvider, then starts the back-key and back-stack listeners.
 * Child steps share the public savedPhoneNumber, restoring it in setup and storing it in onPause,
 * and PasswordLoginFragment reads showToolbarAction.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.RainbowLayoutBinding;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.model.util.GlobalProvider;
import com.welsario.view.controller.activity.MainActivity;

import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import org.parceler.Parcels;

public class OtpContainerFragment extends BaseFragment<RainbowLayoutBinding> {
    /**
     * Read from the arguments in initialize and false when none are passed. It picks the first
     * step and decides where a back press on the last step leads.
     */
    public boolean isRegisterFlow;
    /**
     * Phone number shared by the child steps. It starts empty and becomes the pending response's
     * recipient when a verification is resumed.
     */
    public String savedPhoneNumber = "";

    /**
     * When set, PhoneNumberFragment's right toolbar button shows the done icon and triggers the
     * activity's view-model action.
     */
    private boolean showToolbarAction;

    public boolean isShowToolbarAction() {
        return showToolbarAction;
    }

    public void setShowToolbarAction(boolean showToolbarAction) {
        this.showToolbarAction = showToolbarAction;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_container;
    }

    @Override
    public void initializeView(RainbowLayoutBinding binding) {

    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        if (getArguments() != null)
            isRegisterFlow = getArguments().getBoolean(getActivity().getString(R.string.key_is_register_flow));
    }

    @Override
    public void setup() {
        super.setup();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setTransaction(new MFragmentTransactionImpl(getViewBinding().frame.getId(), getChildFragmentManager()));

        // The transaction set just above targets this fragment's frame with the child fragment
        // manager, so displays here and in the child steps land inside this container. Outside the
        // register flow, PhoneNumberFragment comes first, and VerifyOtpFragment goes on top when a
        // response is pending.
        if (!isRegisterFlow) {
            ((MainActivity) getActivity()).getTransaction().display(new PhoneNumberFragment());

            // Resume a pending verification instead of asking for the number again
            if (GlobalProvider.getInstance().getOtpResponse() != null) {
                savedPhoneNumber = GlobalProvider.getInstance().getOtpResponse().getRecipient();

                Bundle bundle = new Bundle();
                bundle.putParcelable(getString(R.string.key_otp_response), Parcels.wrap(GlobalProvider.getInstance().getOtpResponse()));
                ((MainActivity) getActivity()).getTransaction().display(new VerifyOtpFragment(), bundle);
            }
        } else {
            // In the register flow SmsLoginFragment opens directly, and this flag makes it treat
            // the SMS as already sent.
            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.key_is_register_flow), true);
            ((MainActivity) getActivity()).getTransaction().display(new SmsLoginFragment(), bundle);
        }

        listenForBackKey();

        // The listener is reinstalled first so the root view has focus again. Then a synthetic
        // back-key release is sent through the activity to the handler in listenForBackKey.
        getViewBinding().rainbowLayout.setRightToolbarButtonOnClickListener(view1 -> {
            listenForBackKey();
            getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        });

        observeBackStack();

    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

    }

    /**
     * A View.OnKeyListener only receives keys while its view has focus, so the root is made
     * focusable in touch mode and focused each time. Anything that later takes focus stops back
     * handling until this runs again.
     */
    private void listenForBackKey() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP ) {
                    // Every handled back press drops the pending OTP response, so reopening the
                    // container starts at the phone number instead of resuming verification.
                    GlobalProvider.getInstance().setOtpResponse(null);

                    // With at most one child fragment left, the whole container is left: to the
                    // HomeFragment entry outside the register flow, or by popping this fragment
                    // inside it. Otherwise one child step is popped, e.g. VerifyOtpFragment back
                    // to PhoneNumberFragment.
                    if (((MainActivity) getActivity()).getTransaction().getFragmentManager().getFragments().size() <= 1) {
                        if (!isRegisterFlow)
                            ((MainActivity) getActivity()).popBackStackTo(HomeFragment.class.getSimpleName());
                        else
                            popFromBackStack();
                    } else
                        ((MainActivity) getActivity()).getTransaction().popFromBackStack();

                    return true;
                }
                // Only the back-key release is consumed; the press and all other keys go on to
                // default handling.
                return false;
            }
        });
    }

    private void observeBackStack() {
        ((MainActivity) getActivity()).getTransaction().getFragmentManager().addOnBackStackChangedListener(() -> {
            if (getActivity() == null)
                return;

            if (((MainActivity) getActivity()).getTransaction() == null)
                return;

            FragmentManager supportFragmentManager = ((MainActivity) getActivity()).getTransaction().getFragmentManager();

            if (supportFragmentManager == null)
                return;

            if (supportFragmentManager.getBackStackEntryCount() <= 0)
                return;

            // The top step is the fragment whose tag equals the newest back-stack entry's name;
            // results that are not BaseFragment are ignored.
            Fragment fragment = supportFragmentManager.findFragmentByTag(supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 1).getName());

            if (!(fragment instanceof BaseFragment))
                return;

            listenForBackKey();

            if (fragment instanceof PhoneNumberFragment) {
                if (showToolbarAction) {
                    getViewBinding().rainbowLayout.setRightToolbarButtonIcon(R.string.done);
                    getViewBinding().rainbowLayout.setRightToolbarButtonOnClickListener(view1 -> ((MainActivity) getActivity()).dispatchViewModelAction());
                } else {
                    // Without the toolbar action, the click listener is cleared and the icon is
                    // left as it was.
                    getViewBinding().rainbowLayout.setRightToolbarButtonOnClickListener(null);
                }
            } else {
                getViewBinding().rainbowLayout.setRightToolbarButtonIcon(R.string.down_arrow);
                getViewBinding().rainbowLayout.setRightToolbarButtonOnClickListener(view1 -> {
                    getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                });
            }

            getViewBinding().rainbowLayout.setTitle(((BaseFragment) fragment).getTitle());
            // onResume and setup are called on the top step directly, so a step reached by going
            // back restores savedPhoneNumber into its field.
            fragment.onResume();

            ((BaseFragment) fragment).setup();
        });
    }

}
