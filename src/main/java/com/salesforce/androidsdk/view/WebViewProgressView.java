/*
 * Draws a horizontal progress bar as a filled rectangle that starts at the left edge. Its width is
 * progress percent of the view's width. setProgress stores a value from 0 to 100 and asks for a
 * redraw. onSizeChanged records the dimensions that onDraw uses, so nothing is drawn until the
 * view has been laid out.
 */
package com.salesforce.androidsdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.salesforce.androidsdk.R;

public class WebViewProgressView extends View {

    Context mContext;
    private long progress;
    private Paint mPaint;
    private int mWidth, mHeight;

    public WebViewProgressView(Context context) {
        super(context);
        init(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public WebViewProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors share this setup, so every instance starts at progress 0 with an
     * anti-aliased fill paint.
     */
    private void init(Context context) {
        mContext = context;
        progress = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // This white is replaced on every onDraw by the cl_d85681 color resource.
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Values outside 0–100 are dropped without a redraw, and the earlier progress is kept.
     */
    public void setProgress(long progress) {
        // 避免内部调用传入Progress非法
        if (progress >= 0 && progress <= 100) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both values stay 0 until the first layout, which makes the drawn rectangle empty.
        mWidth = w;
        mHeight = h;
    }

    /**
     * 根据进度画线
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShader(null);
        // Each percent is one hundredth of the width; for example, a width of 500 gives an itemW
        // of 5, so progress 40 fills a rectangle from x 0 to 200 across the full height.
        float itemW = mWidth / 100F;
        mPaint.setStrokeWidth(mHeight);
        mPaint.setColor(mContext.getResources().getColor(R.color.cl_d85681));
        float newProgressW = itemW * (float) progress;

        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = newProgressW;
        rectF.bottom = mHeight;
        canvas.drawRect(rectF, mPaint);
    }
}
