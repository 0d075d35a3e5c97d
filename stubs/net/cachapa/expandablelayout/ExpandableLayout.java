// Stand-in for the ExpandableLayout library's ExpandableLayout: a frame that shows the share of its children's size
// given by its expansion (0 collapsed, 1 expanded), animated between the two over its duration.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExpandableLayout extends FrameLayout {

    private final int duration;
    private final boolean vertical;
    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, 300);
        expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
        vertical = a.getInt(R.styleable.ExpandableLayout_android_orientation, LinearLayout.VERTICAL) == LinearLayout.VERTICAL;
        a.recycle();
        expansion = expanded ? 1 : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        setMeasuredDimension(vertical ? width : Math.round(width * expansion), vertical ? Math.round(height * expansion) : height);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(expansion, expand ? 1 : 0);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
            animator.start();
        } else {
            setExpansion(expand ? 1 : 0);
        }
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        requestLayout();
    }
}
