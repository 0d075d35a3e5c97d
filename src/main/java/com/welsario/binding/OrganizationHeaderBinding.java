/*
 * Binds an organization header: an organization value drives a logo image and the visibility of
 * its container, and a full invalidation also applies a header elevation and fonts. Setters OR a
 * bit into mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose bits are set.
 */
package com.welsario.binding;

import com.welsario.BR;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsario.model.view.Organization;
import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;
import ir.ma7.peach2.view.widget.IconTextView;

public class OrganizationHeaderBinding extends HeaderContentBinding  {


	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEW_ID_MAP;
	static {
		INCLUDES = null;
		VIEW_ID_MAP = new SparseIntArray();
		// Views reached by id rather than by a binding tag fill slots 6 to 8 of the nine-slot
		// array built by mapBindings.
		VIEW_ID_MAP.put( com.welsario.R.id.org_button_img , 6 );
		VIEW_ID_MAP.put( com.welsario.R.id.org_logo_img , 7 );
		VIEW_ID_MAP.put( com.welsario.R.id.follow_status , 8 );
	}
						
	/**
	 * Bit 0x2 marks a new organization and bit 0x4 a full invalidation. The starting value -1 is
	 * replaced with 0x4 by the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1;

	public OrganizationHeaderBinding( DataBindingComponent bindingComponent, View root ) {
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP ) );
	}
							
	@Override
	public void setOrganization( Organization organization ){

		this.organization = organization;
		synchronized ( this ){

			mDirtyFlags |= 0x2L;

		}

		notifyPropertyChanged( 57 )

		;
		super.requestRebind()

		;
		
	}
							
	@Override
	public void setTitle( String title ){

		 
	}
			@Override
	protected void executeBindings(){
		
		long dirtyFlags;
		synchronized ( this ){
		
			dirtyFlags = mDirtyFlags ;
			mDirtyFlags = 0;
		
		}
		final Organization organization = this.organization;
		String organizationLogo = null;
		// Mask 0x6 lets either a new organization or a full invalidation refresh the logo. For
		// example, after invalidateAll the flags are 0x4, so the organization is still read and
		// bound.
		long organizationFlags = dirtyFlags & 0x6L;
		int visibility = View.VISIBLE;
		if( organizationFlags != 0 )
		{
			boolean hasOrganization = organization != null;
			if( organizationFlags != 0 ) {
				dirtyFlags |= hasOrganization ? 0x10L : 0x8L;
			}
			if( organization != null ) {
				organizationLogo = organization.getLogo();
			}
			// the logo container stays hidden until an organization is set
			if( !hasOrganization ) {
				visibility = View.INVISIBLE;
			}
		}
		// Only invalidateAll sets 0x4, so elevation and fonts are applied once per full
		// invalidation, not on each organization change.
		if( ( dirtyFlags & 0x4L ) != 0 )
		{
			FontUtils.setDimension( this.headerFrame , this.headerFrame.getResources().getDimension( R.dimen.header_elevation ) );
			FontUtils.setFont( this.iconText , this.iconText.getResources().getString( R.string.icon_font ) );
			FontUtils.setFont( this.titleText , this.titleText.getResources().getString( R.string.bold_font ) );
		}
		if( ( dirtyFlags & 0x6L ) != 0 )
		{
			FontUtils.loadImage( this.logoImage , organizationLogo , Integer.valueOf( R.drawable.placeholder_logo ) );
			this.logoLayout.setVisibility( visibility );
		}
		
	}
	@Override
	public boolean hasPendingBindings(){
	
		synchronized ( this ){
		
			if ( mDirtyFlags != 0 ){
			
				return true;
			
			}
		
		}
		return false;
	}

	@Override
	public void invalidateAll(){
		
		synchronized ( this ){
		
			// This assigns rather than ORs, so a pending 0x2 is dropped. The organization is still
			// rebound because the 0x6 mask in executeBindings also covers 0x4.
			mDirtyFlags = 0x4L;
		
		}
		requestRebind();
	
	}
	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ){
	
		// The constructor registers zero observed fields, so no field change ever marks this
		// binding dirty.
		return false;
	}
	@Override
	public boolean setVariable( int variableId , Object variable ){ 
	
		boolean variableSet = true;
		if ( BR.userName == variableId ) {
		
			setTitle( (String) variable );
		}
		else if ( BR.organization == variableId ) {
		
			setOrganization( (Organization)variable );
		}
		else {
		variableSet = false; }
		return variableSet;
	}
						private OrganizationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0
			, (FrameLayout) bindings[4], (TextView) bindings[8], (Toolbar) bindings[0], (RelativeLayout) bindings[6], (IconTextView) bindings[1], (ImageView) bindings[7], (ImageView) bindings[5], (RelativeLayout) bindings[3], (TextView) bindings[2]
			);
			this.headerFrame.setTag( null );
			this.toolbar.setTag( null );
			this.iconText.setTag( null );
			this.logoImage.setTag( null );
			this.logoLayout.setTag( null );
			this.titleText.setTag( null );
			setRootTag ( root )
		;
			// Leaves only 0x4 set, so the first pass applies fonts, elevation and the organization
			// state.
			invalidateAll();
		
	
}
								}
