/*
 * A FrameLayout that inflates a text row and shows a count in it, hiding both side panels when the
 * count is zero or below. Each constructor inflates the row first. The attribute constructor then
 * reads a starting count from XML. Taps on the root call hide, taps on the right panel call show.
 */
package com.welsario.view.util.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welsario.R;
import com.welsario.binding.TextRowBinding;
import com.welsario.view.util.VisibilityListener;

public class ChiliEditCountView extends FrameLayout {

    TextRowBinding binding;

    public ChiliEditCountView(Context context) {
        super(context);
        bindViews();
    }


    private void bindViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so addView below is what attaches the row to this layout.
        binding= TextRowBinding.inflate(inflater);
        addView(binding.getRoot());
    }

    private void setAttributes(AttributeSet attrs){
        if(attrs!=null){
            TypedArray attributes=getContext().obtainStyledAttributes(attrs, R.styleable.ChiliEditCountView);
            // Reads the first ChiliEditCountView styleable entry; if it is absent, 0 comes back
            // and the panels start hidden.
            setItemCount(attributes.getInteger(0,0));
            attributes.recycle();
        }
    }

    public void setItemCount(int count){
        if(count>0) {
            binding.titleText.setText(String.valueOf(count));
            binding.rightPanel.setVisibility(VISIBLE);
            binding.leftPanel.setVisibility(VISIBLE);
        }else{
            binding.rightPanel.setVisibility(INVISIBLE);
            binding.leftPanel.setVisibility(INVISIBLE);
        }
    }

    public void setItemEditOnClickListener(VisibilityListener visibilityListener){
        // A null listener returns without touching any click handlers already set.
        if(binding!=null && visibilityListener!=null) {
            binding.rootLayout.setOnClickListener((view)->visibilityListener.hide());
            binding.rightPanel.setOnClickListener((view)->visibilityListener.show());
        }
    }

    public ChiliEditCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        // Must follow bindViews, because setItemCount writes through binding.
        setAttributes(attrs);
    }
}
