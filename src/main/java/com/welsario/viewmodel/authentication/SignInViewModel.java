/*
 * Drives the sign-in screen: it checks the login field as either a mobile number or an e-mail,
 * sends the credentials held in the bound SignInInfo, and on success stores the session and user
 * and publishes the response through signInResult. A second path takes a Google sign-in result,
 * extracts its ID token and feeds the server reply into the same onSuccess handling. The loading
 * flag bound to the layout is raised in onPreRequest and cleared by each outcome callback.
 * Navigation methods swap fragments into the home_body container and, when launched from the main
 * activity, notify it.
 */
package com.welsario.viewmodel.authentication;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welsario.R;
import com.welsario.api.ApiService;
import com.welsario.api.request.AuthRequester;
import com.welsario.binding.SignInBinding2;
import com.welsario.data.util.ApiRequest;
import com.welsario.data.util.GoogleSignInHelper;
import com.welsario.di.ComponentHolder;
import com.welsario.model.request.body.GoogleSignInInfo;
import com.welsario.model.request.body.SignInInfo;
import com.welsario.model.response.AuthenticationResponse;
import com.welsario.model.response.BaseResponse;
import com.welsario.model.util.GlobalProvider;
import com.welsario.model.util.SessionProvider;
import com.welsario.navigation.auth.ForgotPasswordFragment;
import com.welsario.navigation.auth.YahooAuthFragment;
import com.welsario.repository.AppRepository;
import com.welsario.view.controller.activity.MainActivity;
import com.welsario.view.util.SnackbarHelper;
import com.welsario.view.util.ValidationErrorDisplayer;
import com.welsario.view.util.validationrules.EmailRule;
import com.welsario.view.util.validationrules.MobileRule;
import com.welsario.view.util.validationrules.NotEmptyRule;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import ir.ma7.peach2.content.MPermissionHelper;
import ir.ma7.peach2.data.MVariableValidator;
import ir.ma7.peach2.net.web.api.MFailureResponse;
import ir.ma7.peach2.net.web.api.MRequestable;
import ir.ma7.peach2.view.MViewHelper;
import ir.ma7.peach2.view.controller.MFragment;
import ir.ma7.peach2.view.controller.MFragmentTransaction;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import java.util.List;

public class SignInViewModel extends MAndroidViewModel
    implements Validator.ValidationListener,
    MRequestable<BaseResponse<AuthenticationResponse>>,
    GoogleApiClient.OnConnectionFailedListener {
  private SignInBinding2 binding;
  private MFragmentTransaction transaction;
  private MFragment fragment;
  private Validator validator;
  private EmailRule emailRule;
  private MobileRule mobileRule;
  private NotEmptyRule notEmptyRule;
  private ApiRequest<BaseResponse<AuthenticationResponse>> apiRequest;
  private SignInInfo signInInfo;
  private boolean launchedFromMain;
  private EditText loginInput;
  /**
   * Package-private rather than private so SignInViewModelInjector can assign it; onSuccess uses
   * it to persist the session and the user.
   */
  AppRepository userSessionStore;
  private GoogleApiClient googleApiClient;
  /**
   * Receives a response only after saveSession succeeds; failed or session-less responses show a
   * message and leave it unchanged.
   */
  private MutableLiveData<BaseResponse<AuthenticationResponse>> signInResult;
  /**
   * Bound to the layout in the constructor; set true in onPreRequest and back to false in
   * onSuccess, onFail and onError.
   */
  private ObservableBoolean loading;

  public SignInViewModel(
      Application application,
      MFragment fragment,
      SignInBinding2 binding,
      boolean launchedFromMain) {
    super(application);
    this.fragment = fragment;
    this.binding = binding;
    ComponentHolder.getInstance().getComponent().inject(this);
    // Fragments shown by the navigation methods go into R.id.home_body; fragment.getActivity()
    // must be non-null during construction, as it is also used to build the Google client.
    transaction =
        new MFragmentTransactionImpl(
            R.id.home_body, fragment.getActivity().getSupportFragmentManager());
    validator = new Validator(this);
    validator.setValidationListener(this);
    emailRule = new EmailRule(2);
    mobileRule = new MobileRule(2);
    notEmptyRule = new NotEmptyRule(1);
    apiRequest = new ApiRequest<>();
    signInInfo = new SignInInfo();
    this.launchedFromMain = launchedFromMain;
    this.binding.setSignInInfo(signInInfo);
    loginInput = this.binding.loginInputLayout.getTextInputEditText();
    this.binding.passwordInputLayout.getTextInputEditText();
    // Routes onPreRequest, onSuccess, onFail and onError of the request back to this view model;
    // it is set here so it is in place before onValidationSucceeded executes the request.
    apiRequest.setCallback(this);
    if (googleApiClient == null) {
      googleApiClient =
          GoogleSignInHelper.buildClient(fragment.getActivity(), fragment.getActivity(), this);
    }
    signInResult = new MutableLiveData<>();
    loading = new ObservableBoolean(false);
    binding.setLoading(loading);
  }

  /** Validates the login input as a mobile number when it holds only digits, else as an e-mail. */
  public void onSubmitClicked(View view) {
    MViewHelper.hideSoftInput(view);
    // Clears the rules of the previous submit, so switching from an e-mail to digits doesn't leave
    // the e-mail rule on the field. An empty field counts as digits-only, so it takes the mobile
    // branch and is caught by notEmptyRule.
    validator.removeRules(loginInput);
    if (TextUtils.isDigitsOnly(loginInput.getText().toString())) {
      validator.put(loginInput, notEmptyRule);
      validator.put(loginInput, mobileRule);
    } else {
      validator.put(loginInput, notEmptyRule);
      validator.put(loginInput, emailRule);
    }

    // Runs the rules and calls back onValidationSucceeded or onValidationFailed; only the first
    // sends a request.
    validator.validate();
  }

  @Override
  public void onSuccess(BaseResponse<AuthenticationResponse> response) {
    // A response without a result or without a session gets only its server message shown; nothing
    // is stored and signInResult is not set.
    if (response.getResult() != null && response.getResult().getSession() != null) {
      // The user, the providers and signInResult are updated only when the session was saved;
      // otherwise a local error string is shown instead of the server message.
      if (userSessionStore.saveSession(response.getResult().getSession())) {
        userSessionStore.saveUser(response.getResult().getSession().getUser());
        SnackbarHelper.showMessage(fragment.getActivity(), response.getMessage());
        SessionProvider.getInstance().retrieveSession();
        SessionProvider.getInstance().setUserDataToThirdPartyLibraries();
        GlobalProvider.getInstance()
            .setOrClearOrganization(response.getResult().getSession().getUser().getOrganization());
        GlobalProvider.getInstance().setTransferLink(response.getResult().getTransferProcessIsStartedLink());
        // Set last, so observers get the response only after the session, user, organization and
        // transfer link are in place.
        signInResult.setValue(response);

      } else {
        SnackbarHelper.showMessage(
            fragment.getActivity(), getApplication().getApplicationContext().getString(R.string.sign_in_session_error));
      }

    } else {
      SnackbarHelper.showMessage(fragment.getActivity(), response.getMessage());
    }

    // Runs on every branch, including the Google path, where the reply arrives through the
    // AuthRequester callback.
    loading.set(false);
  }

  public void navigateToHome() {
    binding.container.requestFocus();
    // Shows ForgotPasswordFragment in home_body; the MainActivity cast below is made only when
    // launchedFromMain is true.
    transaction.display(new ForgotPasswordFragment());
    if (launchedFromMain) {
      ((MainActivity) fragment.getActivity()).dispatchViewModelAction();
    }
  }

  public void requestGoogleAccount() {
    if (MPermissionHelper.checkGetAccountsPermission(fragment)) {
      // Clearing the default account while connected makes the next sign-in ask for an account
      // instead of reusing the last one; without the permission nothing further happens here.
      if (googleApiClient != null && googleApiClient.isConnected()) {
        googleApiClient.clearDefaultAccountAndReconnect();
      }
      GoogleSignInHelper.startSignIn(fragment, googleApiClient);
    }
  }

  public void disconnectGoogle() {
    if (googleApiClient != null) {
      // stopAutoManage releases the activity's automatic management of the client before the
      // explicit disconnect.
      googleApiClient.stopAutoManage(fragment.getActivity());
      googleApiClient.disconnect();
    }
  }

  public void initGoogleClient() {
    if (googleApiClient == null) {
      googleApiClient =
          GoogleSignInHelper.buildClient(fragment.getActivity(), fragment.getActivity(), this);
    }
  }

  public void navigateToSignUp() {
    binding.container.requestFocus();
    YahooAuthFragment yahooAuthFragment=new YahooAuthFragment();
    // Passes on whether this screen was opened from the main activity.
    yahooAuthFragment.setReturnToPrevious(launchedFromMain);
    transaction.display(yahooAuthFragment);

    if (launchedFromMain) {
      ((MainActivity) fragment.getActivity()).dispatchViewModelAction();
    }
  }


  @Override
  public void onError(Throwable e) {
    SnackbarHelper.showMessage(fragment.getActivity(), e.getMessage());
    loading.set(false);
  }

  @Override
  public void onFail(MFailureResponse<?> response) {
    loading.set(false);
    // The failure payload is cast to BaseResponse to read its message; loading is cleared first.
    SnackbarHelper.showMessage(fragment.getActivity(), ((BaseResponse) response.getResponse()).getMessage());
  }

  @Override
  public void onPreRequest() {
    loading.set(true);
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    ValidationErrorDisplayer.show(fragment.getActivity(), errors);
  }

  @Override
  public void onValidationSucceeded() {
    // Sends the signInInfo instance that was handed to the binding in the constructor.
    apiRequest.setObservable(ApiService.signIn(signInInfo));
    apiRequest.executeInBackground();
  }

  public void onGoogleSignInResult(Intent data) {
    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
    if (result.isSuccess()) {
      GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
      // A failed result, a missing account or an invalid token ends here silently: no message is
      // shown and loading is untouched.
      if (googleSignInAccount != null && MVariableValidator.isValid(googleSignInAccount.getIdToken())) {
        signInWithGoogleToken(googleSignInAccount.getIdToken());
      }
    }
  }

  public MutableLiveData<BaseResponse<AuthenticationResponse>> getSignInResult() {
    return signInResult;
  }

  private void signInWithGoogleToken(String idToken) {
    GoogleSignInInfo googleSignInInfo = new GoogleSignInInfo(fragment.getActivity(), idToken);
    // The reply is routed into onSuccess, so Google sign-in shares session saving, messages and
    // signInResult with the credential path.
    new AuthRequester()
        .signInWithGoogle(
            fragment.getActivity(), googleSignInInfo, response -> onSuccess(response));
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {}
}
