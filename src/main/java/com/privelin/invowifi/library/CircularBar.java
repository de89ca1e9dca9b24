/*
 * Draws a dim background ring with a brighter progress arc over it, and animates the progress with
 * a ValueAnimator whose updates store the value and redraw the view. Listeners collected by
 * addListener are attached to each new animator when animateProgress builds it. A listener added
 * while an animation is running is not attached to that animation.
 */
package com.privelin.invowifi.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring whose arc shows the progress, out of 100; a negative progress runs the arc the other way.
 */
public class CircularBar extends View {
    /**
     * Listeners are kept for the view's lifetime and reused for every later animation.
     */
    private final List<Animator.AnimatorListener> listeners = new ArrayList<Animator.AnimatorListener>();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress = 0;

    public CircularBar(Context context) {
        super(context);
        // The stroke is 10 density-independent pixels, so on a density-2.0 screen it is 20 px
        // wide.
        float stroke = 10 * context.getResources().getDisplayMetrics().density;
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(stroke);
        this.ringPaint.setColor(Color.parseColor("#27466e"));
        // The arc is drawn like the ring, in the brighter colour.
        this.arcPaint.set(this.ringPaint);
        this.arcPaint.setColor(Color.parseColor("#519fff"));
    }

    /**
     * This is package-private, so only code in this package, such as CircularBarPager, can
     * register listeners.
     */
    void addListener(Animator.AnimatorListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Animates the progress from start to end over duration ms, telling each added listener.
     */
    public void animateProgress(int start, int end, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofFloat, so the animated value is always a Float.
                CircularBar.this.progress = (Float) animation.getAnimatedValue();
                CircularBar.this.invalidate();
            }
        });
        for (Animator.AnimatorListener listener : this.listeners) {
            animator.addListener(listener);
        }
        animator.start();
    }

    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view: a 20 px stroke on a 200 px view gives an oval from 10 to 190.
        float inset = this.ringPaint.getStrokeWidth() / 2;
        this.bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(this.bounds, this.ringPaint);
        // The arc starts at -90 degrees, the top, and sweeps 3.6 degrees per unit, so progress 25
        // gives 90 degrees, ending at three o'clock.
        canvas.drawArc(this.bounds, -90, 360 * this.progress / 100, false, this.arcPaint);
    }
}
