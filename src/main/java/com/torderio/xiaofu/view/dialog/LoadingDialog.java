/*
 * Shows a full-width, non-cancelable progress dialog with an optional message. Both show and
 * dismiss do nothing unless ActivityUtil.isDialogContextExist accepts the context given to the
 * constructor. The spinner starts hidden and becomes visible, rotated 180 degrees, only after a
 * show that goes through.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.utils.ActivityUtil;

public class LoadingDialog extends Dialog {

    ProgressBar pbLoading;
    TextView tvLoading;
    /**
     * Kept so that show and dismiss can check it before touching the window.
     */
    Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.StyleDialog);

        mContext = context;
        // Neither the back key nor a touch outside closes the dialog, so the caller must call
        // dismiss itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_loading);
        tvLoading = findViewById(R.id.loading_tv);
        pbLoading = findViewById(R.id.loading_pb);
        // Hidden here and revealed in show, so it is never visible before the dialog is on screen.
        pbLoading.setVisibility(View.GONE);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the dialog across the screen width and leaves the other window attributes as
        // they were.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * Both overloads make the text visible and return this, so calls can chain, as in new
     * LoadingDialog(ctx).setLoadingText(id).show().
     */
    public LoadingDialog setLoadingText(int loadRes) {
        tvLoading.setText(loadRes);
        tvLoading.setVisibility(View.VISIBLE);
        return this;
    }

    public LoadingDialog setLoadingText(String loadString) {
        tvLoading.setText(loadString);
        tvLoading.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Final, so a subclass cannot skip the context check.
     */
    @Override
    public final void dismiss() {
        if(ActivityUtil.isDialogContextExist(mContext)) {
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        if(ActivityUtil.isDialogContextExist(mContext)) {
            super.show();
            // Applied on each successful show, after super.show has attached the window.
            pbLoading.setRotation(180);
            pbLoading.setVisibility(View.VISIBLE);
        }
    }
}
