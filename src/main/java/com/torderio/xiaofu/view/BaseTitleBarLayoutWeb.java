/*
 * Title bar with the same inflated layout, setters and chaining as BaseTitleBarLayout. Its init
 * adds no status-bar offset, leaving the title where the layout puts it, and always uses the
 * default back icon. The right text views and the image row start hidden, and their setters make
 * them visible and return this. Image listeners and selected states reach only images already
 * added by setIvRight, so that call has to come first.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torderio.xiaofu.R;

/**
 * 标题栏.
 */
public class BaseTitleBarLayoutWeb extends FrameLayout {

    /**
     * Found once in init and visible to classes in this package.
     */
    FrameLayout flContent;
    FrameLayout flTitle;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvRight2;
    /**
     * Context used to create the right-hand ImageViews.
     */
    private Context mContext;
    private LinearLayout llRightImgContainer;

    /**
     * All four constructors call init, so the child views are built on any inflation path.
     */
    public BaseTitleBarLayoutWeb(Context context) {
        super(context);
        init(context);
    }

    public BaseTitleBarLayoutWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTitleBarLayoutWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseTitleBarLayoutWeb(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates into this view with attachToRoot true, so the findViewById calls that follow
        // resolve against the new children.
        LayoutInflater.from(context).inflate(R.layout.widget_base_title_bar_layout, this, true);
        flContent = findViewById(R.id.base_title_bar_layout_content_fl);
        flTitle = findViewById(R.id.base_title_bar_layout_fl);
        ivBack = findViewById(R.id.base_title_bar_layout_back_iv);
        tvTitle = findViewById(R.id.base_title_bar_layout_tv);
        tvRight = findViewById(R.id.base_title_bar_layout_right_tv);
        tvRight2 = findViewById(R.id.base_title_bar_layout_right_tv_2);
        llRightImgContainer = findViewById(R.id.ll_right_img_container_base_title_bar);
        tvRight.setVisibility(GONE);
        tvRight2.setVisibility(GONE);
        // The right-side controls stay GONE until a setter shows them.
        llRightImgContainer.setVisibility(GONE);

        flContent.setBackgroundColor(getResources().getColor(R.color.cl_transparent));
        // A fixed default back icon with no country check; setTitleBarLeftIcon can swap it.
        ivBack.setImageResource(R.mipmap.ic_base_title_bar_layout_back);
    }

    public void setTitleBarBackground(Drawable drawable) {
        flContent.setBackground(drawable);
    }

    public void setTitleBarLeftIcon(int resourceId) {
        ivBack.setImageResource(resourceId);
    }

    public void hideTitleBarLeftIcon() {
        ivBack.setVisibility(GONE);
    }

//    ============background==========

    public void setTitleBarBackgroundColor(int color) {
        flContent.setBackgroundColor(color);
    }

//    =========back===========

    public void setOnBack(OnClickListener pListener) {
        ivBack.setOnClickListener(pListener);
    }

//    ==========  title  ===========

    public void setTvTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTvTitle(int title) {
        tvTitle.setText(title);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    //    ============= tvRight =============
    public void setTvRightGone() {
        tvRight.setVisibility(GONE);
    }

    public void setTvRightSize(int rightTextSize) {
        tvRight.setTextSize(rightTextSize);
    }

    // 按钮2
    public void setTvRight2Gone() {
        tvRight2.setVisibility(GONE);
    }

    /**
     * Showing tvRight here reverses setTvRightGone as well as the initial GONE.
     */
    public BaseTitleBarLayoutWeb setTvRight(int rightText) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(rightText);
        return this;
    }

    public BaseTitleBarLayoutWeb setTvRight(String rightText) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(rightText);
        return this;
    }


    /**
     * Makes tvRight visible even when only its selected state changes.
     */
    public BaseTitleBarLayoutWeb setTvRightStatus(boolean isSeclected) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setSelected(isSeclected);
        return this;
    }


    public BaseTitleBarLayoutWeb setTvRightClickListener(OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
        return this;
    }

//    ================= ivRight =================

    public void setIvRightGone() {
        llRightImgContainer.setVisibility(GONE);
    }

    /**
     * Adds images after any already present, each wrap-content with a 10dp end margin. For
     * example, setIvRight(a) then setIvRight(b, c) leaves three images at positions 0, 1 and 2.
     */
    public BaseTitleBarLayoutWeb setIvRight(int... rightImgs) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int rightImg : rightImgs) {
            ImageView ivRight = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(ConvertUtils.dp2px(10));
            ivRight.setLayoutParams(layoutParams);
            ivRight.setImageResource(rightImg);
            llRightImgContainer.addView(ivRight);
        }
        return this;
    }

    public BaseTitleBarLayoutWeb setIvRightPadding(int top, int bottom) {
        return this;
    }

    /**
     * Applies one selected state to every image in the row.
     */
    public BaseTitleBarLayoutWeb setIvRightStatus(boolean isSeclected) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int i = 0; i < llRightImgContainer.getChildCount(); i++) {
            llRightImgContainer.getChildAt(i).setSelected(isSeclected);
        }
        return this;
    }

    public BaseTitleBarLayoutWeb setIvRightClickListener(OnClickListener listener) {
        llRightImgContainer.setVisibility(VISIBLE);
        // Needs at least one image, since only child 0 receives the listener and an empty row
        // makes getChildAt return null.
        llRightImgContainer.getChildAt(0).setOnClickListener(listener);
        return this;
    }

    /**
     * Each image reports the row index captured in j when this method runs. Images added later are
     * not wired.
     */
    public BaseTitleBarLayoutWeb setIvRightClickListener(OnRightImgClickListener listener) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int i = 0; i < llRightImgContainer.getChildCount(); i++) {
            final int j = i;
            llRightImgContainer.getChildAt(i).setOnClickListener(v -> listener.onRightImgClick(j));
        }
        return this;
    }

//    ================= OnRightImgClickListener =================

    public interface OnRightImgClickListener {
        void onRightImgClick(int position);
    }

}
