/*
 * Custom title bar that inflates a shared layout into itself and offers setters for the back icon,
 * the title, a right-hand text button and a row of right-hand images. init finds every child view
 * once, hides the right-side views, and pushes the title below the status bar. The right-side
 * setters make their view visible again and return this for chaining. Image click and selection
 * setters reach only images already added, so setIvRight must come first.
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
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.utils.ScreenUtil;

/**
 * 标题栏.
 */

public class BaseTitleBarLayout extends FrameLayout {

    /**
     * Found once in init and package-private, so classes in this package can reach them directly.
     */
    FrameLayout flContent;
    FrameLayout flTitle;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvRight2;
    /**
     * Used to create the right-hand ImageViews in setIvRight.
     */
    private Context mContext;
    private LinearLayout llRightImgContainer;

    /**
     * Every constructor ends in init, so the child views exist whichever constructor the inflater
     * uses.
     */
    public BaseTitleBarLayout(Context context) {
        super(context);
        init(context);
    }

    public BaseTitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseTitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // attachToRoot true makes the inflated views children of this FrameLayout, so the
        // findViewById calls that follow find them.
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
        llRightImgContainer.setVisibility(GONE);
        // LayoutParams here is FrameLayout's nested type; the cast holds only if flTitle's parent
        // hands out FrameLayout params.
        LayoutParams flTitleLayoutParams = (LayoutParams) flTitle.getLayoutParams();
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        float topmargin = ScreenUtil.dp2px(4);
        // Top margin is the status bar height plus 4dp. For example, a 72px status bar at density
        // 3 gives 72 + 12 = 84px, which keeps the title clear of the status bar.
        flTitleLayoutParams.topMargin = statusBarHeight + (int) topmargin;
        flTitle.setLayoutParams(flTitleLayoutParams);
        flContent.setBackgroundColor(getResources().getColor(R.color.cl_transparent));
        // The back icon variant depends on CountryConfig.Config.isLa(); setTitleBarLeftIcon can
        // replace either one later.
        if (CountryConfig.Config.isLa()) {
            ivBack.setImageResource(R.mipmap.ic_base_title_bar_layout_back_red);
        }   else ivBack.setImageResource(R.mipmap.ic_base_title_bar_layout_back);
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
     * Each right-text setter also makes tvRight visible, undoing the GONE set by init or
     * setTvRightGone.
     */
    public BaseTitleBarLayout setTvRight(int rightText) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(rightText);
        return this;
    }

    public BaseTitleBarLayout setTvRight(String rightText) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(rightText);
        return this;
    }


    public BaseTitleBarLayout setTvRightStatus(boolean isSeclected) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setSelected(isSeclected);
        return this;
    }


    public BaseTitleBarLayout setTvRightClickListener(OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
        return this;
    }

//    ================= ivRight =================

    public void setIvRightGone() {
        llRightImgContainer.setVisibility(GONE);
    }

    /**
     * Appends one ImageView per resource id, each with a 10dp end margin. Earlier images stay, so
     * two calls with two ids each leave four children at positions 0 to 3.
     */
    public BaseTitleBarLayout setIvRight(int... rightImgs) {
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

    public BaseTitleBarLayout setIvRightPadding(int top, int bottom) {
        return this;
    }

    /**
     * Selects or deselects every image in the row together.
     */
    public BaseTitleBarLayout setIvRightStatus(boolean isSeclected) {
        llRightImgContainer.setVisibility(VISIBLE);
        for (int i = 0; i < llRightImgContainer.getChildCount(); i++) {
            llRightImgContainer.getChildAt(i).setSelected(isSeclected);
        }
        return this;
    }

    /**
     * Only the first image, child 0, gets this listener. At least one image must have been added,
     * or getChildAt returns null.
     */
    public BaseTitleBarLayout setIvRightClickListener(OnClickListener listener) {
        llRightImgContainer.setVisibility(VISIBLE);
        llRightImgContainer.getChildAt(0).setOnClickListener(listener);
        return this;
    }

    /**
     * The listener receives the image's index in the row, fixed per image when this method runs.
     * Images added afterwards get no listener.
     */
    public BaseTitleBarLayout setIvRightClickListener(OnRightImgClickListener listener) {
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
