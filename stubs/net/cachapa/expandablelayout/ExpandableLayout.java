// Stand-in for the ExpandableLayout library's ExpandableLayout: a frame that shows the share of its children's size
// given by its expansion (0 collapsed, 1 expanded), animated between the two over its duration; a listener hears each
// step with the state (collapsed, collapsing, expanding, expanded).
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    private final int duration;
    private final boolean vertical;
    private float expansion;
    private int state;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, 300);
        boolean expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
        vertical = a.getInt(R.styleable.ExpandableLayout_android_orientation, LinearLayout.VERTICAL) == LinearLayout.VERTICAL;
        a.recycle();
        expansion = expanded ? 1 : 0;
        state = expanded ? EXPANDED : COLLAPSED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        setMeasuredDimension(vertical ? width : Math.round(width * expansion), vertical ? Math.round(height * expansion) : height);
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            state = expand ? EXPANDING : COLLAPSING;
            animator = ValueAnimator.ofFloat(expansion, expand ? 1 : 0);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
            animator.start();
        } else {
            setExpansion(expand ? 1 : 0);
        }
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, this stub keeps no expansion across a saved and restored instance state,
     * and does not set a fully collapsed layout GONE.
     */
    private void setExpansion(float expansion) {
        if (expansion == this.expansion) {
            return;
        }
        state = expansion == 0 ? COLLAPSED : expansion == 1 ? EXPANDED : expansion < this.expansion ? COLLAPSING : EXPANDING;
        this.expansion = expansion;
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
