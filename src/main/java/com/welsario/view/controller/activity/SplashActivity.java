/*
 * Splash screen that opens MainActivity only after two independent events: the loading animation
 * ending and the app-init response being handled. The animation end listener or finishSplash sets
 * splashDone, and the view model's result callback sets updateChecked, either directly or once the
 * user declines an optional update. Each path calls launchMainIfReady, so whichever event comes
 * second starts navigation and passes along any deep-link URI captured at creation. A forced
 * update offers only the link button, so that path leaves the app instead of reaching the main
 * screen.
 */
package com.welsario.view.controller.activity;

import android.animation.Animator;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welsario.R;
import com.welsario.binding.SplashBinding;
import com.welsario.model.response.AppInitResponse;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.util.DialogUtil;
import com.welsario.view.util.PriceFormatter;
import com.welsario.viewmodel.SplashViewModel;

import common.util.callback.ResultCallback;

import ir.ma7.peach2.view.controller.MAppCompatActivity;
import ir.ma7.peach2.viewmodel.DeclareViewModel;

@DeclareViewModel(SplashViewModel.class)
public class SplashActivity extends MAppCompatActivity<SplashBinding> {

    /**
     * Kept from initializeView so setupAnimationListener can reach the animation view; null before
     * then.
     */
    private SplashBinding binding;
    /**
     * Forwarded to MainActivity as a string extra; stays null when the launching intent had no
     * data.
     */
    private Uri launchUri;
    /**
     * Both flags start false and each only ever becomes true, so the order in which they flip does
     * not matter.
     */
    private boolean updateChecked;
    private boolean splashDone;

    private void onAnimationFinished() {
        // If updateChecked is already true, launchMainIfReady starts MainActivity and finishes
        // before the logo is shown; otherwise the logo stays visible while the init result or
        // update dialog is pending.
        getViewBinding().loadingAnimation.cancelAnimation();
        splashDone = true;
        launchMainIfReady();
        getViewBinding().logoAnimation.setVisibility(View.VISIBLE);
    }

    private void handleBranchLink() {
        // Runs on every onStart with the current intent's data; the session result is not read
        // here.
        io.branch.referral.Branch.getInstance().initSession((params, error) -> {

        }, getIntent().getData(), this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Read only once here; an intent delivered later through onNewIntent reaches the
            // Branch session but does not change this value.
            launchUri = getIntent().getData();
        }

        PriceFormatter.init(this);

    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the intent lets the next onStart pass the new data to handleBranchLink.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        handleBranchLink();
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(VM viewModel) {

        SplashViewModel splashViewModel = (SplashViewModel) getViewModel();
        // The init response now arrives through appInitListener, which drives the updateChecked
        // side of the launch.
        splashViewModel.setInitCallback(appInitListener);
        getViewBinding().setViewModel(splashViewModel);
        getViewBinding().setErrorAction(createErrorAction());

    }

    // Opens the main screen once both the splash animation and the update check are done
    private void launchMainIfReady() {
        if (updateChecked && splashDone) {
            Intent intent = new Intent(getApplication(), MainActivity.class);
            // An existing MainActivity in the task is brought forward with the activities above it
            // removed, rather than a second copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (launchUri != null) {
                intent.putExtra(getString(R.string.intent_key_name), launchUri.toString());
            }
            startActivity(intent);
            finish();
        }
    }

    private void setupAnimationListener() {
        binding.loadingAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end event counts, and onAnimationFinished calls cancelAnimation; since
                // onAnimationCancel is empty, that call does not re-enter it.
                onAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Public entry that marks the splash done without waiting for the animation; the layout
     * receives this activity through setActivity.
     */
    public void finishSplash() {
        onAnimationFinished();
    }


    @Override
    public void initializeView(SplashBinding binding) {
        this.binding = binding;
        binding.setActivity(this);
        // The listener is attached before playback starts so the end event cannot be missed.
        setupAnimationListener();
        // Double speed makes the animation end in half its authored duration.
        getViewBinding().loadingAnimation.setSpeed(2.0f);
        getViewBinding().loadingAnimation.playAnimation();
    }

    private void showUpdateDialog(AppInitResponse.Update update) {
        DialogUtil.AlertDialogBuilder builder = new DialogUtil.AlertDialogBuilder(getContext());
        builder.setTitle(update.getTitle());
        builder.setMessage(update.getDescription());
        builder.setPositiveButton(getString(R.string.open_update_link), (dialog, which) -> {
            openLink(update.getLink());
            dialog.dismiss();
        });
        // Back presses and outside touches cannot dismiss the dialog, so only its buttons resolve
        // it.
        builder.setCancelable(false);

        // With a forced update there is no decline button, so nothing here sets updateChecked.
        if (!update.isForce()) {
            builder.setNegativeButton(getString(R.string.no_thanks), (dialog, which) -> {
                updateChecked = true;
                launchMainIfReady();
                dialog.dismiss();
            });
        }
        builder.create().show();
    }

    private void openLink(String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Intent bazaarIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/" + getPackageName()));
            bazaarIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(bazaarIntent);
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }


    /*Callback*/
    private ResultCallback<AppInitResponse> appInitListener = new ResultCallback<AppInitResponse>() {
        @Override
        public void onResult(AppInitResponse response) {
            // A null update means no update is needed, so the launch goes ahead at once.
            if (response.getUpdate() != null) {
                showUpdateDialog(response.getUpdate());
            } else {
                updateChecked = true;
                launchMainIfReady();
            }
        }
    };

    public OnErrorAction createErrorAction() {
        // Retry clears the view model's initialized flag before requesting init again, so the new
        // response again reaches appInitListener.
        return new OnErrorAction(getContext(), v -> {
            ((SplashViewModel) getViewModel()).setInitialized(false);
            ((SplashViewModel) getViewModel()).getLoadingState();
            ((SplashViewModel) getViewModel()).requestAppInit();
        });
    }
}
