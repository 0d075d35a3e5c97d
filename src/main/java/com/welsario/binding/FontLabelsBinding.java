/*
 * Applies fonts to two labels of an inflated layout through Android data binding. The public
 * constructor gathers the layout's views into seven slots, with the static map placing four of
 * them by view id, and passes them to the private constructor, which hands them to the base class
 * and marks everything dirty. A later executeBindings call reads and clears the dirty bits under
 * the instance lock, then loads font names from string resources and applies them with FontUtils.
 */
package com.welsario.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsario.view.util.FontUtils;

import ir.ma7.peach2.R;

public class FontLabelsBinding extends FontLabelsBindingBase  {


	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEW_ID_MAP;
	static {
		INCLUDES = null;
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put( com.welsario.R.id.status , 3 );
		VIEW_ID_MAP.put( com.welsario.R.id.labelGuideline , 4 );
		VIEW_ID_MAP.put( com.welsario.R.id.detailLayout , 5 );
		VIEW_ID_MAP.put( com.welsario.R.id.line , 6 );
	}
	// views
	
									
	private final LinearLayout rootLayout;
														
	/**
	 * Starts with every bit set, so hasPendingBindings reports true before the first pass;
	 * invalidateAll later narrows it to the single bit 0x1.
	 */
	private long mDirtyFlags = -1;

	public FontLabelsBinding( DataBindingComponent bindingComponent, View root ) {
		this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP ) );
	}
							
	@Override
	protected void executeBindings(){
		
		long dirtyFlags;
		// Copying and zeroing the flags under the lock means a rebind requested while fonts are
		// being applied sets fresh bits rather than being lost.
		synchronized ( this ){
		
			dirtyFlags = mDirtyFlags ;
			mDirtyFlags = 0;
		
		}
										// Bit 0x1 is the only flag tested, so both fonts are
										// applied together or not at all.
										if( ( dirtyFlags  & 0x1L ) != 0)
							{
										final TextView view = this.valueText

		;
									final android.content.res.Resources resources = view.getResources()

		;
									java.lang.String value =  resources.getString( R.string.icon_font )

		;
									FontUtils.setFont( this.valueText , value )

		;
											final TextView view2 = this.titleText

		;
									final android.content.res.Resources resources2 = view2.getResources()

		;
									java.lang.String value2 =  resources2.getString( R.string.normal_font )

		;
									FontUtils.setFont( this.titleText , value2 )

		;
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
		
			mDirtyFlags = 0x1L;
		
		}
		requestRebind();
	
	}
	@Override
	protected boolean onFieldChange( int localFieldId, Object object, int fieldId ){
	
		return false;
	}
	@Override
	public boolean setVariable( int variableId , Object variable ){ 
	
		// Any id is reported as set, and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}
			private FontLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0
			,(TextView) bindings[5], (Guideline) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[3], (View) bindings[6], (TextView) bindings[2]
			);
			this.valueText.setTag( null );
							this.rootLayout = (LinearLayout) bindings[0];
						this.rootLayout.setTag( null );
												this.titleText.setTag( null );
			setRootTag ( root )
		;
			// Runs last so the first binding pass applies both fonts after all views are assigned.
			invalidateAll();
		
	
}
								}
