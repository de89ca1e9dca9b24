package com.privelin.invowifi.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a dot that grows and fades once a second, for as long as it is shown.
 */
public class AVLoadingIndicatorView extends View {
    private static final int PERIOD = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(Color.parseColor("#519fff"));
    }

    protected void onDraw(Canvas canvas) {
        float phase = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        this.paint.setAlpha((int) (255 * (1 - phase / 2)));
        float radius = Math.min(getWidth(), getHeight()) / 2f * (0.5f + phase / 2);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, this.paint);
        // Drawing again next frame keeps it moving; a hidden view is not drawn, so it stops.
        postInvalidateDelayed(16);
    }
}
