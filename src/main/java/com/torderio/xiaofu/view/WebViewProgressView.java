/*
 * Draws a bar filled from the left edge, whose width is the current progress as a percentage of
 * the view's width. setProgress stores a value and requests a redraw, and onSizeChanged records
 * the size that onDraw uses.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torderio.xiaofu.R;

public class WebViewProgressView extends View {

    private Paint mPaint;
    private long progress;
    private int  mWidth;
    private int  mHeight;
    Context mContext;

    public WebViewProgressView(Context context) {
        super(context);
        init(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Starts empty; the white color set below is replaced by the resource color on every draw.
        progress = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Values outside 0..100 are ignored and the previous progress is kept, so the bar never draws
     * past the right edge.
     */
    public void setProgress(long progress) {
        if (progress < 0L || progress > 100L) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShader(null);
        // One percent of the width in pixels; for example, a width of 1080 and a progress of 40
        // give a rect 432 px wide and the full height tall.
        float length = (float) mWidth / 100F;
        mPaint.setStrokeWidth(mHeight);
        mPaint.setColor(mContext.getResources().getColor(R.color.cl_d85681));
        float prog = length * progress;
        RectF rect = new RectF();
        rect.left = 0F;
        rect.top = 0F;
        rect.right = prog;
        rect.bottom = this.mHeight;
        canvas.drawRect(rect, mPaint);
    }
}
