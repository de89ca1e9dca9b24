package com.privelin.invowifi.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.Animator;

/**
 * Holds a CircularBar behind the views that the layout puts inside it.
 */
public class CircularBarPager extends FrameLayout {
    private final CircularBar circularBar;

    public CircularBarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.circularBar = new CircularBar(context);
        addView(this.circularBar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CircularBar getCircularBar() {
        return this.circularBar;
    }

    /**
     * The listener is handed to every bar animation started after this call.
     */
    public void addListener(Animator.AnimatorListener listener) {
        this.circularBar.addListener(listener);
    }
}
