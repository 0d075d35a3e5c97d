/*
 * Binds the VIP payment screen. A fragment handler, a price formatter, a selected package, an
 * error action, a loading flag and a view model feed one root layout and four included layouts: an
 * error view, two progress views and a package card. Setters and observer callbacks each OR one
 * bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under
 * the lock, reads the view model's message, loading and error LiveData, and pushes values only
 * into views whose bits are set. It then runs the included bindings at once, while three click
 * listeners route taps through onItemClick back to the fragment.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.listener.ClickListener;
import com.welsario.model.view.Basket;
import com.welsario.model.view.OnErrorAction;
import com.welsario.view.vip.VipPaymentFragment;
import com.welsario.view.util.FontUtils;
import com.welsario.view.util.PackageTextBuilder;
import com.welsario.viewmodel.user.vip.VipPaymentViewModel;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import ir.ma7.peach2.viewmodel.MAndroidViewModel;

import mehdi.sakout.fancybuttons.FancyButton;

public class VipPaymentBindingImpl extends VipPaymentBinding implements
												ClickListener.ClickCallback {
												
	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEW_ID_MAP;								
	static {
		// Slot 0, the root, includes the error and the two progress layouts at binding slots 12 to
		// 14. Slot 1 includes the package item layout at slot 11, and 42 is the total slot count.
		INCLUDES = new ViewDataBinding.IncludedLayouts( 42 );
		INCLUDES.setIncludes( 0 , new String[]{ "include_error" , "include_progress_bar" , "include_transparent_progress_bar" }, new int[]{ 12, 13, 14 }, new int[]{ R.layout.include_error, R.layout.include_progress_bar, R.layout.include_transparent_progress_bar } );
		INCLUDES.setIncludes( 1 , new String[]{ "list_item_vip_pack" }, new int[]{ 11 }, new int[]{ R.layout.list_item_vip_pack } );
		VIEW_ID_MAP = new SparseIntArray();
		// Views reached by id rather than by binding tag fill slots 15 to 41, after the tagged and
		// included slots.
		VIEW_ID_MAP.put( R.id.troubleShootColumn1 , 15 );
		VIEW_ID_MAP.put( R.id.troubleShootColumn2 , 16 );
		VIEW_ID_MAP.put( R.id.troubleShootColumn3 , 17 );
		VIEW_ID_MAP.put( R.id.vipPaymentAuthorityLayout , 18 );
		VIEW_ID_MAP.put( R.id.vipPaymentAuthorityLayoutClickArea , 19 );
		VIEW_ID_MAP.put( R.id.couponEditText , 20 );
		VIEW_ID_MAP.put( R.id.vipPaymentEditTextLayout , 21 );
		VIEW_ID_MAP.put( R.id.planRetentionPolicy , 22 );
		VIEW_ID_MAP.put( R.id.connectBuyButtonStatusIndicator , 23 );
		VIEW_ID_MAP.put( R.id.couponApplyButtonLayout , 24 );
		VIEW_ID_MAP.put( R.id.couponApplyButton , 25 );
		VIEW_ID_MAP.put( R.id.connectBuyButtonLayoutClickArea , 26 );
		VIEW_ID_MAP.put( R.id.ThinColumnDivider , 27 );
		VIEW_ID_MAP.put( R.id.consumerPlanRequirements , 28 );
		VIEW_ID_MAP.put( R.id.callButtonLinearLayout , 29 );
		VIEW_ID_MAP.put( R.id.chatButtonLayout , 30 );
		VIEW_ID_MAP.put( R.id.chatButton , 31 );
		VIEW_ID_MAP.put( R.id.chatButtonLabel , 32 );
		VIEW_ID_MAP.put( R.id.proLayout , 33 );
		VIEW_ID_MAP.put( R.id.earlyColumnLayout , 34 );
		VIEW_ID_MAP.put( R.id.earlyColumnLabel , 35 );
		VIEW_ID_MAP.put( R.id.planFeatureList , 36 );
		VIEW_ID_MAP.put( R.id.connectBuyButton , 37 );
		VIEW_ID_MAP.put( R.id.connectBuyButtonLayout , 38 );
		VIEW_ID_MAP.put( R.id.confirmButtonLabel , 39 );
		VIEW_ID_MAP.put( R.id.cancelButton , 40 );
		VIEW_ID_MAP.put( R.id.callButton , 41 );
	}								
	// views	
							
	private final RelativeLayout rootLayout;

	private final LinearLayout vipPackLayout;
										
	private final TextView headerText;
																	
	private final TextView footerText;
								
	/**
	 * Each listener is a ClickListener carrying the flag that onItemClick switches on: confirm 3,
	 * cancel 1, retry 2.
	 */
	private final View.OnClickListener confirmClickListener;
							
	private final View.OnClickListener cancelClickListener;
							
	private final View.OnClickListener retryClickListener;

	//dirty	
	private long mDirtyFlags = -1;

	public VipPaymentBindingImpl( DataBindingComponent bindingComponent, View root ) {
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 42, INCLUDES, VIEW_ID_MAP ) );
	}
											
	@Override
	public void setFragment( VipPaymentFragment handler ){ 
	
		this.handler = handler;
		synchronized ( this ){
		
			// No mask in executeBindings contains 0x100, so a new handler updates no view.
			// onItemClick reads the field at click time instead.
			mDirtyFlags |= 0x100;
		
		}
		
		notifyPropertyChanged( 113 )
		
		;
		super.requestRebind()
		
		;
		 
	}
												
	public void setBasket( Basket basket ){ 
		
		 
	}
												
	@Override
	public void setTextBuilder( PackageTextBuilder priceFormatter ){ 
	
		this.priceFormatter = priceFormatter;
		synchronized ( this ){
		
			mDirtyFlags |= 0x400;
		
		}
		
		notifyPropertyChanged( 11 )
		
		;
		super.requestRebind()
		
		;
		 
	}
												
	@Override
	public void setLoading( ObservableBoolean showProgress ){ 
	
		// Registers the new ObservableBoolean as local field 4 in place of the previous one. Later
		// changes then reach onChangeShowProgress and set 0x10 again.
		updateRegistration( 4 , showProgress )
		
		;
		this.showProgress = showProgress;
		synchronized ( this ){
		
			mDirtyFlags |= 0x10;
		
		}
		
		notifyPropertyChanged( 72 )
		
		;
		super.requestRebind()
		
		;
		 
	}
												
	@Override
	public void setErrorAction( OnErrorAction errorAction ){ 
	
		this.errorAction = errorAction;
		synchronized ( this ){
		
			mDirtyFlags |= 0x800;
		
		}
		
		notifyPropertyChanged( 15 )
		
		;
		super.requestRebind()
		
		;
		 
	}
												
	@Override
	public void setPack( com.welsario.model.view.Package vipPackage ){ 
	
		this.vipPackage = vipPackage;
		synchronized ( this ){
		
			mDirtyFlags |= 0x1000;
		
		}
		
		notifyPropertyChanged( 33 )
		
		;
		super.requestRebind()
		
		;
		 
	}
												
	@Override
	public void setViewModel( VipPaymentViewModel viewModel ){ 
	
		this.viewModel = viewModel;
		synchronized ( this ){
		
			mDirtyFlags |= 0x2000;
		
		}
		
		notifyPropertyChanged( 83 )
		
		;
		super.requestRebind()
		
		;
		 
	}

	@Override
	protected void executeBindings(){ 
		
		long dirtyFlags;
		synchronized ( this ){
		
			dirtyFlags = mDirtyFlags ;
			mDirtyFlags = 0;
		
		}
		final PackageTextBuilder priceFormatter = this.priceFormatter;
		final ObservableBoolean showProgress = this.showProgress;
		final OnErrorAction errorAction = this.errorAction;
		final com.welsario.model.view.Package vipPackage = this.vipPackage;
		final MAndroidViewModel viewModel = this.viewModel;
		if( ( dirtyFlags & 0x4010L ) != 0 && showProgress != null ) {
			showProgress.get();
		}
		String messageValue;
		MutableLiveData<Boolean> isLoading;
		MutableLiveData<Boolean> isError;
		// 0x6045 is the union of the three sub-masks below, each pairing the invalidation and
		// view-model bits with one LiveData bit. When none is set the three values stay null, but
		// they are only consumed under those same sub-masks.
		if( ( dirtyFlags & 0x6045L ) != 0 ) {
			if( ( dirtyFlags & 0x6001L ) != 0 ) {
				LiveData<String> message = viewModel != null ? viewModel.getMessage() : null;
				// Registering as local field 0 makes each later message change call onFieldChange
				// with id 0, which sets 0x1. A null view model passes null and so removes the
				// registration.
				updateLiveDataRegistration( 0, message );
				messageValue = message != null ? message.getValue() : null;
			}
			else {
				messageValue = null;
			}
			if( ( dirtyFlags & 0x6004L ) != 0 ) {
				isLoading = viewModel != null ? viewModel.getIsLoading() : null;
				updateLiveDataRegistration( 2, isLoading );
				if( isLoading != null ) {
					isLoading.getValue();
				}
			}
			else {
				isLoading = null;
			}
			if( ( dirtyFlags & 0x6040L ) != 0 ) {
				isError = viewModel != null ? viewModel.getIsError() : null;
				updateLiveDataRegistration( 6, isError );
				if( isError != null ) {
					isError.getValue();
				}
			}
			else {
				isError = null;
			}
		}
		else {
			messageValue = null;
			isLoading = null;
			isError = null;
		}
		// Fonts, the popular flag on the package card and the three click listeners depend on no
		// bound variable, so they are set only on a full invalidation.
		if( ( dirtyFlags & 0x4000L ) != 0 ) {
			FontUtils.setFont( this.iconText , this.iconText.getResources().getString( ir.ma7.peach2.R.string.icon_font ) );
			FontUtils.setFont( this.payableAmountText , this.payableAmountText.getResources().getString( ir.ma7.peach2.R.string.bold_font ) );
			FontUtils.setFont( this.secondIconText , this.secondIconText.getResources().getString( ir.ma7.peach2.R.string.icon_font ) );
			this.retryButton.setOnClickListener( retryClickListener );
			this.packCard.setIsPopular( true );
			FontUtils.setFont( headerText , headerText.getResources().getString( ir.ma7.peach2.R.string.icon_font ) );
			FontUtils.setFont( footerText , footerText.getResources().getString( ir.ma7.peach2.R.string.bold_font ) );
			this.cancelLayout.setOnClickListener( cancelClickListener );
			FontUtils.setFont( this.titleText , this.titleText.getResources().getString( ir.ma7.peach2.R.string.bold_font ) );
			this.walletSwitch.setOnClickListener( confirmClickListener );
		}
		// Each block below combines 0x4000 with one input's bit. For example, 0x5000 = 0x4000 |
		// 0x1000 runs after invalidateAll or setPack.
		if( ( dirtyFlags & 0x4800L ) != 0 ) {
			this.errorInclude.setErrorAction( errorAction );
		}
		if( ( dirtyFlags & 0x6040L ) != 0 ) {
			this.errorInclude.setLiveLoading( isError );
		}
		if( ( dirtyFlags & 0x6001L ) != 0 ) {
			this.errorInclude.setButtonText( messageValue );
		}
		if( ( dirtyFlags & 0x5000L ) != 0 ) {
			this.packCard.setPackageItem( vipPackage );
		}
		if( ( dirtyFlags & 0x4400L ) != 0 ) {
			this.packCard.setViewModel( priceFormatter );
		}
		if( ( dirtyFlags & 0x6004L ) != 0 ) {
			this.progressInclude.setLiveLoading( isLoading );
		}
		if( ( dirtyFlags & 0x4010L ) != 0 ) {
			this.transparentProgressInclude.setIsLoading( showProgress );
		}
			// Runs the included bindings synchronously, so the values just set on them reach their
			// views in this same pass.
			ViewDataBinding.executeBindingsOn( this.packCard )
		;
			ViewDataBinding.executeBindingsOn( this.errorInclude )
		;
			ViewDataBinding.executeBindingsOn( this.progressInclude )
		;
			ViewDataBinding.executeBindingsOn( this.transparentProgressInclude )
		;
		
	}
	@Override
	public boolean hasPendingBindings(){
	
		synchronized ( this ){
		
			if ( mDirtyFlags != 0 ){
			
				return true;
			
			}
		
		}
		// The screen counts as pending while any included binding still has work, even if this
		// binding's own flags are clear.
		if ( this.packCard.hasPendingBindings() ){
		
			return true;
		
		}
		if ( this.errorInclude.hasPendingBindings() ){
		
			return true;
		
		}
		if ( this.progressInclude.hasPendingBindings() ){
		
			return true;
		
		}
		if ( this.transparentProgressInclude.hasPendingBindings() ){
		
			return true;
		
		}
		return false;
	}

	@Override
	public void invalidateAll(){
		
		synchronized ( this ){
		
			// Assigns 0x4000 alone. Every mask in executeBindings contains it, so the next pass
			// rebinds all views and re-reads the view model's LiveData.
			mDirtyFlags = 0x4000L;
		
		}
		this.packCard.invalidateAll();
		this.errorInclude.invalidateAll();
		this.progressInclude.invalidateAll();
		this.transparentProgressInclude.invalidateAll();
		requestRebind();
	
	}
	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ){
	
		// Ids match the registration ids used in executeBindings and setLoading, and each handler
		// sets bit 1 << id. For example, id 2 (isLoading) sets 0x4. Returning true lets the
		// framework schedule a rebind.
		switch ( localFieldId ){
		
			case 0:{
			
				return onChangeMessage( (MutableLiveData<String>) object , fieldId );
			}
			case 1:{
			
				return onChangeItemList( (ErrorButtonBinding3) object , fieldId );
			}
			case 2:{
			
				return onChangeIsLoading( (MutableLiveData<Boolean>) object , fieldId );
			}
			case 3:{
			
				return onChangeBasket( (LottieBinding) object , fieldId );
			}
			case 4:{
			
				return onChangeShowProgress( (ObservableBoolean) object , fieldId );
			}
			case 5:{
			
				return onChangeProgressState( (LoadingBinding) object , fieldId );
			}
			case 6:{
			
				return onChangeIsError( (MutableLiveData<Boolean>) object , fieldId );
			}
			case 7:{
			
				return onChangeVipPack( (PackageItemBinding) object , fieldId );
			}
		
		}
		return false;
	}
	private boolean onChangeMessage( MutableLiveData<String> messageLive , int dirtyFlagId ){
	
		// Only a whole-object change (field id 0) marks the message dirty. Any other field id
		// returns false and triggers no rebind.
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x1L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeItemList( ErrorButtonBinding3 errorBinding , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x2L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeIsLoading( MutableLiveData<Boolean> isLoadingLive , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x4L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeBasket( LottieBinding objectBaseLottie , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x8L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeShowProgress( ObservableBoolean progress , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x10L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeProgressState( LoadingBinding objectBaseLoading , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x20L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeIsError( MutableLiveData<Boolean> isErrorLive , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x40L;
				return true;
			
			}
		
		}
		return false;
	}
	private boolean onChangeVipPack( PackageItemBinding packageBinding , int dirtyFlagId ){
	
		if ( dirtyFlagId == 0 ){
		
			synchronized ( this ){
			
				mDirtyFlags = mDirtyFlags | 0x80L;
				return true;
			
			}
		
		}
		return false;
	}
	@Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the includes' own LiveData observers follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
		this.packCard.setLifecycleOwner( lifecycleOwner );
		this.errorInclude.setLifecycleOwner( lifecycleOwner );
		this.progressInclude.setLifecycleOwner( lifecycleOwner );
		this.transparentProgressInclude.setLifecycleOwner( lifecycleOwner );
    }
	@Override
	public final void onItemClick( int flag, View view ){
	
		// Flag 1 comes from cancelClickListener, 2 from retryClickListener and 3 from
		// confirmClickListener. A click before setFragment, or after the fragment was set to null,
		// does nothing.
		switch ( flag ){
		
			case 1:{
			
				VipPaymentFragment handler = this.handler;
							boolean handlerIsNotNull = ( handler != null )
		
		
		;
				if ( handlerIsNotNull ) { handler.onCouponSubmit( view ); }
				break;
			
			}
			case 2:{
			
				VipPaymentFragment handler = this.handler;
							boolean handlerIsNotNull = ( handler != null )
		
		
		;
				if ( handlerIsNotNull ) { handler.trackScreen(); }
				break;
			
			}
			case 3:{
			
				VipPaymentFragment handler = this.handler;
							boolean handlerIsNotNull = ( handler != null )
		
		
		;
				if ( handlerIsNotNull ) { handler.onWalletToggled( view ); }
				break;
			
			}
		
		}
	
	}
	@Override
	public boolean setVariable( int variableId , Object variable ){ 
	
		boolean variableSet = true;
		// Each recognised id goes to its setter and is reported as handled, basket included. Any
		// other id returns false so the caller knows the variable does not belong here.
		if ( BR.fragment == variableId ) {
		
			setFragment( (VipPaymentFragment)variable );
		}
		else if ( BR.basket == variableId ) {
		
			setBasket( (Basket)variable );
		}
		else if ( BR.vipHelper == variableId ) {
		
			setTextBuilder( (PackageTextBuilder)variable );
		}
		else if ( BR.isTransparentLoading == variableId ) {
		
			setLoading( (ObservableBoolean)variable );
		}
		else if ( BR.action == variableId ) {
		
			setErrorAction( (OnErrorAction)variable );
		}
		else if ( BR.selectedPack == variableId ) {
		
			setPack( (com.welsario.model.view.Package)variable );
		}
		else if ( BR.viewModel == variableId ) {
		
			setViewModel( (VipPaymentViewModel)variable );
		}
		else {
		variableSet = false; }
		return variableSet;
	}
			private VipPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// 8 is the number of locally observed objects, matching onFieldChange cases 0 to 7.
			// Slots 0, 1, 3 and 9 are kept here as private fields, and every other slot goes to
			// the superclass.
			super(bindingComponent, root, 8
			,(TextView) bindings[2], (TextView) bindings[38]
			,(RelativeLayout) bindings[26], (LinearLayout) bindings[37]
			,(TextView) bindings[8], (TextView) bindings[29]
			,(TextView) bindings[23], (TextView) bindings[5]
			,(EditText) bindings[21], (RelativeLayout) bindings[20]
			,(FancyButton) bindings[6], (CircularProgressBar) bindings[22]
			,(RelativeLayout) bindings[24], (TextView) bindings[25]
			,(TextView) bindings[36], (FrameLayout) bindings[18]
			,(AppCompatImageView) bindings[19], (LinearLayout) bindings[34]
			,(TextView) bindings[35], (RecyclerView) bindings[40]
			, (ErrorButtonBinding3) bindings[12], (PackageItemBinding) bindings[11], (LottieBinding) bindings[13], (LoadingBinding) bindings[14], (TextView) bindings[32], (RelativeLayout) bindings[31]
					    , (TextView) bindings[33], (LinearLayout) bindings[30]
			,(ConstraintLayout) bindings[15], (TextView) bindings[17]
			,(LinearLayout) bindings[16], (View) bindings[27]
			,(FrameLayout) bindings[4], (FancyButton) bindings[41]
			,(RelativeLayout) bindings[39], (TextView) bindings[10]
			,(CheckBox) bindings[7], (LinearLayout) bindings[28]
			);
												this.iconText.setTag( null );
												this.payableAmountText.setTag( null );
												this.secondIconText.setTag( null );
												this.retryButton.setTag( null );
							this.rootLayout = (RelativeLayout) bindings[0];
						this.rootLayout.setTag( null );
						this.vipPackLayout = (LinearLayout) bindings[1];
						this.vipPackLayout.setTag( null );
							this.headerText = (TextView) bindings[3];
												this.headerText.setTag( null );
												this.footerText = (TextView) bindings[9];
												this.footerText.setTag( null );
												this.cancelLayout.setTag( null );
												this.titleText.setTag( null );
												this.walletSwitch.setTag( null );
			setRootTag ( root )
		;
			// The listeners are created before invalidateAll, so they exist when the first
			// executeBindings attaches them under 0x4000.
			this.confirmClickListener = new ClickListener( this, 3 )
		;
			this.cancelClickListener = new ClickListener( this, 1 )
		;
			this.retryClickListener = new ClickListener( this, 2 )
		;
			// Leaves only 0x4000 set and invalidates the includes, so the first pass binds every
			// view.
			invalidateAll();
		
	
}
							}
