/*
 * A general prompt dialog configured through chained setters; each setter reveals the part it
 * fills and returns the dialog. The constructor inflates one layout holding a title, a text body,
 * a WebView, a remind checkbox row, a close icon and single or paired buttons, then hides the
 * optional parts and widens the window. Body text goes to the TextView, or to the WebView when it
 * is long. setHintH5 loads a page into the WebView and, together with showScrollTip, keeps the
 * right button disabled until the page is scrolled to its end. show and dismiss do nothing when
 * the context check fails.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torderio.xiaofu.BuildConfig;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.ui.activity.WebViewActivity;
import com.torderio.xiaofu.utils.ActivityManager;
import com.torderio.xiaofu.utils.DensityUtil;
import com.torderio.xiaofu.utils.LanguageUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.ScreenUtil;
import com.torderio.xiaofu.view.MkWebView;

public class HintDialog extends Dialog {

    TextView tvTitle;
    TextView tvRemind;
    ImageView imgRemindCheck;
    TextView tvContent;
    TextView tvButtonSingle;
    /**
     * Second single-button style; the Style2 setters show it and leave tvButtonSingle as it is.
     */
    TextView tvButtonSingleStyl2;
    LinearLayout llDouble;
    TextView tvButtonDoubleLeft;
    ImageView btnClose;
    TextView tvButtonDoubleRight;
    Context mContext;
    View layRemind;
    /**
     * Shows long text from setHintContent(String) or the page from setHintH5; MkWebView supplies
     * the scroll callback that unlocks the right button.
     */
    MkWebView webView;
    ProgressBar progressView;

    public HintDialog(Context context) {
        super(context, R.style.StyleDialog);
        this.mContext = context;
        // A process-wide static switch: WebView remote debugging follows the build's debug flag,
        // and it is set again each time a dialog is built.
        android.webkit.WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // The back key and outside taps cannot close the dialog; closing is left to button
        // listeners.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_hint);
        webView = findViewById(R.id.webView);
        tvTitle = findViewById(R.id.hint_title_tv);
        progressView = findViewById(R.id.loading_progress);
        layRemind = findViewById(R.id.lay_remind);
        imgRemindCheck = findViewById(R.id.img_remind_check);
        tvRemind = findViewById(R.id.tv_remind_content);
        btnClose = findViewById(R.id.hint_button_close);
        tvContent = findViewById(R.id.hint_content_tv);
        tvButtonSingle = findViewById(R.id.hint_button_single_tv);
        tvButtonSingleStyl2 = findViewById(R.id.hint_button_single_tv_style_2);
        llDouble = findViewById(R.id.hint_button_double_ll);
        tvButtonDoubleLeft = findViewById(R.id.hint_button_double_left_tv);
        tvButtonDoubleRight = findViewById(R.id.hint_button_double_right_tv);

        // Optional parts start hidden so that each setter filling one also makes it visible; a
        // dialog with no setters called shows no title, body or buttons.
        tvTitle.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvButtonSingle.setVisibility(View.GONE);
        tvButtonSingleStyl2.setVisibility(View.GONE);
        llDouble.setVisibility(View.GONE);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // The scroll-tip text stays hidden until showScrollTip; only its color depends on the
        // country check.
        if(CountryConfig.Config.isLa()){
            TextView tvScrollTips = findViewById(R.id.tv_policy_scroll_tips);
            int color = context.getResources().getColor(R.color.color_ff4081);
            tvScrollTips.setTextColor(color);

        }else{
            TextView tvScrollTips = findViewById(R.id.tv_policy_scroll_tips);
            int color = context.getResources().getColor(R.color.cl_666666);
            tvScrollTips.setTextColor(color);
        }

        // Runs after all views are found and colored.
        LanguageUtil.updateConfiguration(context);
    }

    public HintDialog setHintTitle(int hintTitle) {
        this.tvTitle.setVisibility(View.VISIBLE);
        this.tvTitle.setText(hintTitle);
        return this;
    }

    public HintDialog setHintTitle(String hintTitle) {
        this.tvTitle.setVisibility(View.VISIBLE);
        this.tvTitle.setText(hintTitle);
        return this;
    }


    /**
     * 设置dialog的内容
     */
    public HintDialog setHintContent(int hintContent) {
        // The resource overload always uses the TextView, whatever the length of the text.
        this.tvContent.setVisibility(View.VISIBLE);
        this.tvContent.setText(hintContent);
        return this;
    }
    /**
     * The size is applied before delegating because setHintContent(String) measures one line's
     * capacity with this TextView's paint, so a larger size lowers the length at which the WebView
     * takes over.
     */
    public HintDialog setHintContent(String hintContent, int contentSize) {
        tvContent.setTextSize(contentSize);
        return setHintContent(hintContent);
    }

    /**
     * hintContent must not be null, since its length is read. The capacity of one line is the
     * screen width minus 110 dp, divided by the width of "a" in the body paint; text longer than
     * 15 lines' worth goes to the WebView. Example: a 1080 px screen, 110 dp = 330 px at density
     * 3, and an "a" 20 px wide give 37 characters per line and a 555-character limit.
     */
    public HintDialog setHintContent(String hintContent) {
        /**
         * 内容超过约15行时用webView显示，否则用TextView显示
         */
        float oneTextSize = this.tvContent.getPaint().measureText("a");
        int oneRowTextCount = (int) ((ScreenUtil.getScreenWidth()- DensityUtil.dp2px(BaseApplication.getContext(), 110)) /oneTextSize);
        if(hintContent.length() > oneRowTextCount*15){
            int defSize = DensityUtil.sp2px(BaseApplication.getContext(), 16);
            int padding = DensityUtil.dp2px(BaseApplication.getContext(), 12);
            // Newlines become <br> so that line breaks survive HTML rendering; any other markup in
            // the text is rendered as HTML.
            String replaceForHtml= hintContent.replaceAll("\\n","<br>");
            String style = "<style>" +
                    "ul,li,dl,dt,dd,h1,h2,h3,h4,h5,h6,form,p,img,input,body { margin:" + 12 + "; padding:" + 10 + ";} "+
                    "* {font-size:" + 13 + "px;color: #333333;line-height:26px;}"+
                    "</style>";
            tvContent.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // A null base URL loads the styled text as an inline document; the vertical scrollbar
            // is hidden afterwards.
            webView.loadDataWithBaseURL(null, style + replaceForHtml,"text/html", "utf-8", null);
            webView.setVerticalScrollBarEnabled(false);
        }else{

            this.tvContent.setVisibility(View.VISIBLE);
            this.tvContent.setText(hintContent);
        }

        return this;
    }

    /**
     * Applies to the TextView only, so it has no visible effect when long content went to the
     * WebView.
     */
    public HintDialog setContentGravity(int gravity) {
        this.tvContent.setGravity(gravity);
        return this;
    }

    /**
     * Switches the body to a web page: hides the text, turns on JavaScript, DOM storage, zoom and
     * related settings, shows the spinner and starts loading url.
     */
    public HintDialog setHintH5(String url){
        this.tvContent.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
        android.webkit.WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(android.webkit.WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        progressView.setVisibility(View.VISIBLE);
        this.webView.loadUrl(url);
        // Registered on every call; it only ever enables the right button and never disables it
        // again.
        this.webView.setOnCustomScrollChangeListener(new MkWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {

                float webViewContentHeight= webView.getContentHeight() * webView.getScale();
                float webViewCurrentHeight = webView.getHeight() + webView.getScrollY();
                System.out.println("webViewContentHeight=" + webViewContentHeight);
                System.out.println("webViewCurrentHeight=" + webViewCurrentHeight);

                // Content height times scale gives the page height in pixels; within 10 px of the
                // visible bottom (view height plus scrollY) the button is unlocked. Example: 2000
                // × 1.5 = 3000 against 800 + 2195 = 2995 leaves 5, which enables it.
                if((webViewContentHeight - webViewCurrentHeight)<=10){
                    System.out.println("WebView滑动到了底端" );

                    tvButtonDoubleRight.setEnabled(true);
                    tvButtonDoubleRight.setClickable(true);
                    tvButtonDoubleRight.setTextColor(getContext().getResources().getColor(R.color.cl_d11672));
                }

            }
        });
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String url=request.getUrl().toString();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressView.setVisibility(View.GONE);
            }
        });
        return this;
    }

    /**
     * Disables and greys the right button and shows the scroll tip; the scroll listener from
     * setHintH5 is the only code here that enables the button again.
     */
    public void showScrollTip(){
        tvButtonDoubleRight.setEnabled(false);
        tvButtonDoubleRight.setClickable(false);
        tvButtonDoubleRight.setTextColor(getContext().getResources().getColor(R.color.cl_d9d9d9));
        findViewById(R.id.tv_policy_scroll_tips).setVisibility(View.VISIBLE);
    }

    /**
     * 设置dialog的底部单个按钮
     */
    public HintDialog setHintButtonSingle(String hintButtonSingle) {
        // Shows the first single button and hides the pair; the null listener clears any earlier
        // one, so a tap does nothing until a listener overload is called.
        this.tvButtonSingle.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingle.setText(hintButtonSingle);
        this.tvButtonSingle.setOnClickListener(null);
        return this;
    }

    public HintDialog setHintButtonSingle(int hintButtonSingle) {
        this.tvButtonSingle.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingle.setText(hintButtonSingle);
        this.tvButtonSingle.setOnClickListener(null);
        return this;
    }

    /**
     * The Style2 variants show the second single button and hide the pair, but do not hide
     * tvButtonSingle.
     */
    public HintDialog setHintButtonSingleStyle2(String hintButtonSingle) {
        this.tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingleStyl2.setText(hintButtonSingle);
        this.tvButtonSingleStyl2.setOnClickListener(null);
        return this;
    }

    public HintDialog setHintButtonSingleStyle2(int hintButtonSingle) {
        this.tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingleStyl2.setText(hintButtonSingle);
        this.tvButtonSingleStyl2.setOnClickListener(null);
        return this;
    }


    /**
     * 设置dialog的底部单个按钮
     */
    public HintDialog setHintButtonSingle(int hintButtonSingle, View.OnClickListener onClickListenerSingle) {
        this.tvButtonSingle.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingle.setText(hintButtonSingle);
        this.tvButtonSingle.setOnClickListener(onClickListenerSingle);
        return this;
    }

    public HintDialog setHintButtonSingle(String hintButtonSingle, View.OnClickListener onClickListenerSingle) {
        this.tvButtonSingle.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingle.setText(hintButtonSingle);
        this.tvButtonSingle.setOnClickListener(onClickListenerSingle);
        return this;
    }

    public HintDialog setHintButtonSingleStyle2(int hintButtonSingle, View.OnClickListener onClickListenerSingle) {
        this.tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingleStyl2.setText(hintButtonSingle);
        this.tvButtonSingleStyl2.setOnClickListener(onClickListenerSingle);
        return this;
    }

    public HintDialog setHintButtonSingleStyle2(String hintButtonSingle, View.OnClickListener onClickListenerSingle) {
        this.tvButtonSingleStyl2.setVisibility(View.VISIBLE);
        this.llDouble.setVisibility(View.GONE);
        this.tvButtonSingleStyl2.setText(hintButtonSingle);
        this.tvButtonSingleStyl2.setOnClickListener(onClickListenerSingle);
        return this;
    }

    /**
     * 设置dialog的底部左边按钮
     */
    public HintDialog setHintButtonDoubleLeft(int hintButtonDoubleLeft, View.OnClickListener onClickListenerLeft) {
        // Hides tvButtonSingle and shows the pair; tvButtonSingleStyl2 keeps whatever visibility
        // it had.
        this.tvButtonSingle.setVisibility(View.GONE);
        this.llDouble.setVisibility(View.VISIBLE);
        this.tvButtonDoubleLeft.setText(hintButtonDoubleLeft);
        this.tvButtonDoubleLeft.setOnClickListener(onClickListenerLeft);
        return this;
    }

    public HintDialog setHintButtonDoubleLeft(String hintButtonDoubleLeft, View.OnClickListener onClickListenerLeft) {
        this.tvButtonSingle.setVisibility(View.GONE);
        this.llDouble.setVisibility(View.VISIBLE);
        this.tvButtonDoubleLeft.setText(hintButtonDoubleLeft);
        this.tvButtonDoubleLeft.setOnClickListener(onClickListenerLeft);
        return this;
    }

    /**
     * Shows the remind row. Each tap flips the check's selected state and stores the opposite of
     * the new state under spKey in the default SPUtil store: the first tap selects it and stores
     * false, and a second tap stores true. Nothing is stored before the first tap.
     */
    public HintDialog setHintRemind(int remind, String spKey) {
        this.layRemind.setVisibility(View.VISIBLE);
        this.tvRemind.setText(remind);
        this.imgRemindCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgRemindCheck.setSelected(!imgRemindCheck.isSelected());
                SPUtil.getInstance().put(spKey, !imgRemindCheck.isSelected());
            }
        });
        return this;
    }

    public HintDialog setHintRemind(String remind, String spKey) {
        this.layRemind.setVisibility(View.VISIBLE);
        this.tvRemind.setText(remind);
        this.imgRemindCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgRemindCheck.setSelected(!imgRemindCheck.isSelected());
                SPUtil.getInstance().put(spKey, !imgRemindCheck.isSelected());
            }
        });
        return this;
    }

    /**
     * The close icon appears only when this is called; the listener alone decides whether the
     * dialog is dismissed.
     */
    public HintDialog setHintButtonClose(View.OnClickListener onClickListenerLeft) {
        this.btnClose.setVisibility(View.VISIBLE);
        this.btnClose.setOnClickListener(onClickListenerLeft);
        return this;
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved through mContext's
     * resources.
     */
    public HintDialog setHintButtonDoubleLeftTextColor(int colorId){
        this.tvButtonDoubleLeft.setTextColor(mContext.getResources().getColor(colorId));
        return this;
    }

    /**
     * 设置dialog的底部右边按钮
     */
    public HintDialog setHintButtonDoubleRight(int hintButtonDoubleRight, View.OnClickListener onClickListenerRight) {
        // Like the left setter, this shows the pair and hides tvButtonSingle; it does not touch
        // the button's enabled state or color, so a lock set by showScrollTip stays in place.
        this.tvButtonSingle.setVisibility(View.GONE);
        this.llDouble.setVisibility(View.VISIBLE);
        this.tvButtonDoubleRight.setText(hintButtonDoubleRight);
        this.tvButtonDoubleRight.setOnClickListener(onClickListenerRight);
        return this;
    }

    public HintDialog setHintButtonDoubleRight(String hintButtonDoubleRight, View.OnClickListener onClickListenerRight) {
        this.tvButtonSingle.setVisibility(View.GONE);
        this.llDouble.setVisibility(View.VISIBLE);
        this.tvButtonDoubleRight.setText(hintButtonDoubleRight);
        this.tvButtonDoubleRight.setOnClickListener(onClickListenerRight);
        return this;
    }

    /**
     * Also takes a color resource id, resolved through mContext.
     */
    public HintDialog setHintButtonDoubleRightTextColor(int colorId){
        this.tvButtonDoubleRight.setTextColor(mContext.getResources().getColor(colorId));
        return this;
    }

    /**
     * Final so subclasses keep the check; when ActivityManager.isDialogContextExist(mContext)
     * returns false, the call is dropped without error.
     */
    @Override
    public final void dismiss() {
        if(ActivityManager.isDialogContextExist(mContext)){
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        if(ActivityManager.isDialogContextExist(mContext)){
            super.show();
        }
    }


}
