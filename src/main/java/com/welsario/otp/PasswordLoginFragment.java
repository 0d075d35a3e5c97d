/*
 * Signs a user in with an identifier and a password. At each submit the identifier's rules are
 * rebuilt: a digits-only value is checked as a mobile number, and anything else as an email. The
 * password field keeps its annotation rules. On a response it records a sign-in event, enables the
 * toolbar and shows a welcome message with the user's full name. After the inherited viewHelper's
 * temporary display, it either returns to home and opens follow-up screens, or, in inline mode,
 * hands off to the activity. A digits-only identifier is kept in the parent container's
 * savedPhoneNumber across pauses.
 */
package com.welsario.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.welsario.R;
import com.welsario.binding.SignInBinding;
import com.welsario.data.util.analytics.AnalyticsEvent;
import com.welsario.data.util.analytics.AnalyticsTracker;
import com.welsario.ui.base.BaseFragment;
import com.welsario.ui.base.HomeFragment;
import com.welsario.navigation.auth.MobileVerificationFragment;
import com.welsario.model.view.FullScreenMessage;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.TimedViewVisibility;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.welsario.view.util.validationrules.EmailRule;
import com.welsario.view.util.validationrules.MobileRule;
import com.welsario.view.util.validationrules.NotEmptyRule;
import com.welsario.viewmodel.otp.OtpLoginWithPasswordViewModel;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

import java.util.List;

@DeclareViewModel(OtpLoginWithPasswordViewModel.class)
public class PasswordLoginFragment extends BaseFragment<SignInBinding> implements Validator.ValidationListener {
    private Validator validator;
    private OtpLoginWithPasswordViewModel viewModel;
    /**
     * Targets R.id.home_body in the activity's support fragment manager. It is used only for the
     * screens opened after a non-inline login.
     */
    private MFragmentTransaction fragmentTransaction;

    /**
     * Built once in initialize and reattached to identifierField on every submit.
     */
    private EmailRule emailRule;
    private MobileRule mobileRule;
    private NotEmptyRule notEmptyRule;

    // Taken from the parent container; when set, a successful login hands control back to the activity
    private boolean isInlineMode;

    /**
     * Annotation rules apply to passwordField only. identifierField has none and gets its rules at
     * submit time.
     */
    @NotEmpty(messageResId = R.string.validation_flag_required, sequence = 1)
    @Password(messageResId = R.string.validation_flag_password, sequence = 2)
    private EditText passwordField;

    private EditText identifierField;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_login_password;
    }

    @Override
    public void initializeView(SignInBinding binding) {
        binding.setViewModel(this);

        // identifierField comes from the binding's passwordField input and passwordField from its
        // emailField input. setup and onPause also use the binding's passwordField wrapper, which
        // holds the identifier.
        identifierField = binding.passwordField.getTextInputEditText();
        passwordField = binding.emailField.getTextInputEditText();

        passwordField.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                MViewHelper.hideSoftInput(view);
                submitLogin(view);
                return true;
            }
            return false;
        });

        viewHelper = new TimedViewVisibility(binding.fullScreenBinding.root);
    }

    public void cancelAndGoBack(View view) {
        MViewHelper.hideSoftInput(view);
        ((MainActivity) getActivity()).getTransaction().popFromBackStack();
    }

    public void openSmsLogin(View view) {
        MViewHelper.hideSoftInput(view);
        ((MainActivity) getActivity()).getTransaction().display(new SmsLoginFragment(), R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void submitLogin(View view) {
        MViewHelper.hideSoftInput(view);

        // Clearing first keeps rules from piling up across submits, so an identifier changed from
        // digits to an email is no longer checked by the mobile rule.
        validator.removeRules(identifierField);

        // The identifier is validated as a mobile number when it is all digits, otherwise as an email
        if (TextUtils.isDigitsOnly(identifierField.getText().toString())) {
            validator.put(identifierField, notEmptyRule);
            validator.put(identifierField, mobileRule);
        } else {
            validator.put(identifierField, notEmptyRule);
            validator.put(identifierField, emailRule);
        }

        validator.validate();
    }

    @Override
    public String getTitle() {
        return getString(R.string.login);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        validator = new Validator(this);
        validator.setValidationListener(this);

        // The constructor arguments 1 and 2 match the sequence values used on the annotated
        // password field.
        emailRule = new EmailRule(2);
        mobileRule = new MobileRule(2);
        notEmptyRule = new NotEmptyRule(1);

        fragmentTransaction = new MFragmentTransactionImpl(R.id.home_body, getActivity().getSupportFragmentManager());

        Fragment fragment = getParentFragment();
        // Outside an OtpContainerFragment, isInlineMode stays false and success always navigates.
        if (fragment != null && (fragment instanceof OtpContainerFragment))
            isInlineMode = ((OtpContainerFragment) fragment).isShowToolbarAction();
    }

    @Override
    public void setup() {
        super.setup();

        if (getParentFragment() instanceof OtpContainerFragment)
            getViewBinding().passwordField.setText(((OtpContainerFragment) getParentFragment()).savedPhoneNumber);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only a digits-only identifier is shared back, so an email never replaces the saved phone
        // number. An empty field counts as digits-only and is saved too.
        if (TextUtils.isDigitsOnly(identifierField.getText().toString()) && getParentFragment() instanceof OtpContainerFragment) {
            ((OtpContainerFragment) getParentFragment()).savedPhoneNumber = getViewBinding().passwordField.getText();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ValidationErrorDisplayer.show(getActivity(), errors);
    }

    @Override
    public void onValidationSucceeded() {
        // No fields are read here. The view model's sign-in info was set on the binding in
        // subscribeViewModel.
        viewModel.submit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {
        this.viewModel = (OtpLoginWithPasswordViewModel) getViewModel();
        getViewBinding().setSignInInfo(this.viewModel.getSignInInfo());
        getViewBinding().setLoading(this.viewModel.getIsTransparentLoading());

        observeMessages();
        observeResponse();
    }

    private void observeResponse() {
        viewModel.getResponse().observe(this, response -> {
            // Every emission is tracked and treated as a success, and the welcome text is built
            // from the session's user in the response.
            AnalyticsTracker.getInstance().track(AnalyticsEvent.SIGN_IN);

            ((MainActivity) getActivity()).setToolbarEnabled(true);
            getViewBinding().setFullScreenMessage(new FullScreenMessage(R.drawable.ic_welcome, String.format(getString(R.string.welcome_user), response.getResult().getSession().getUser().getFullName())));

            if (viewHelper != null)
                viewHelper.showTemporarily(() -> {
                    if (!isAdded())
                        return;
                    // In non-inline mode the app pops back to the home fragment and shows orders.
                    // It then stacks mobile verification on top when goTo matches the mobile
                    // verify key or the user's mobile is not verified.
                    if (!isInlineMode) {
                        ((MainActivity) getActivity()).popBackStackTo(HomeFragment.class.getSimpleName());
                        fragmentTransaction.display(new com.welsario.model.order.OrdersFragment());

                        if (response.getGoTo().equals(getString(R.string.key_verify_value_mobile)) || !response.getResult().getSession().getUser().isMobileVerified())
                            fragmentTransaction.display(new MobileVerificationFragment(), true);
                    } else {
                        ((MainActivity) getActivity()).dispatchViewModelAction();
                    }
                });
        });
    }

    private void observeMessages() {
        viewModel.getMessageObservable().observe(this, message -> {
            if (MVariableValidator.isValid(message)) {
                SnackbarHelper.showMessage(getActivity(), message);
            }
        });
    }
}
