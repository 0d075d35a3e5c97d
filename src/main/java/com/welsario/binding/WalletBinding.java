/*
 * Exposes the views of a wallet screen: the balance text, a transaction RecyclerView, amount and
 * code inputs with submit and cancel buttons, and two included layouts, a Lottie one kept as
 * pLoading and a loading one kept as transparentProgressBar. The constructor links both included
 * bindings to this one so their pending bindings run with it. Bindable variables hold the view
 * model, a WalletFragment used as wallet state, a loading flag and an observable error message.
 */
package com.welsario.binding;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsario.model.order.WalletFragment;
import com.welsario.viewmodel.user.WalletViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class WalletBinding extends ViewDataBinding {
  public final TextView balanceText;

  public final RecyclerView transactionList;

  public final LottieBinding pLoading;

  public final LoadingBinding transparentProgressBar;

  public final EditText amountInput;

  public final EditText codeInput;

  public final FancyButton submitButton;

  public final FancyButton cancelButton;

  @Bindable
  protected WalletViewModel mViewModel;

  @Bindable
  protected WalletFragment mWalletState;

  @Bindable
  protected ObservableBoolean mLoading;

  /**
   * Holding the message in an ObservableField lets layout expressions follow changes to its text
   * after the field itself has been set.
   */
  @Bindable
  protected ObservableField<String> mErrorMessage;

  protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBalance, TextView balanceText, RecyclerView transactionList,
      Guideline guideline, Guideline guideline2, Guideline guideline3, LottieBinding footerBinding,
      LoadingBinding headerBinding, EditText amountInput, EditText codeInput,
      FancyButton submitButton, FancyButton cancelButton, AppCompatImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.transactionList = transactionList;
    // The argument named footerBinding becomes pLoading, and the one named headerBinding becomes
    // transparentProgressBar; each is registered right after it is assigned.
    this.pLoading = footerBinding;
    setContainedBinding(this.pLoading);
    this.transparentProgressBar = headerBinding;
    setContainedBinding(this.transparentProgressBar);
    this.amountInput = amountInput;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(WalletViewModel viewModel);

  public abstract void setFragment(WalletFragment walletState);

  public abstract void setLoading(ObservableBoolean loading);

  public abstract void setErrorMessage(ObservableField<String> errorMessage);
}
