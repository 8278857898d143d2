/*
 * Shows a new-version prompt built from an AppResponse, either in a forced mode with one button or
 * an optional mode with two. The constructor inflates the layout, blocks cancelling and stretches
 * the window to full width; setAppInfo must then fill the text and wire the buttons before show.
 * Both show and dismiss pass through a check on the owning activity and do nothing when that check
 * fails.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.SDCardUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;

public class AppUpgradeDialog extends Dialog {

    boolean isDownloadApp;
    boolean isForcedUpgrade;//是否为强制更新

    Activity mActivity;
    String downloadUrl;
    String apkPath;
    TextView tvTitle;
    TextView tvContent;
    TextView tvButtonSingle;
    TextView tvDownload;
    TextView tvButtonDoubleLeft;
    TextView tvButtonDoubleRight;


    public AppUpgradeDialog(Activity activity) {
        super(activity, R.style.StyleDialog);

        mActivity = activity;

        // The back key and outside taps cannot close it, so only a button listener can dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_app_upgrade);


        tvTitle = findViewById(R.id.app_upgrade_title_tv);
        tvContent = findViewById(R.id.app_upgrade_content_tv);
        tvButtonSingle = findViewById(R.id.app_upgrade_button_single_tv);
        tvDownload = findViewById(R.id.app_upgrade_download_tv);
        tvButtonDoubleLeft = findViewById(R.id.app_upgrade_button_double_left_tv);
        tvButtonDoubleRight = findViewById(R.id.app_upgrade_button_double_right_tv);


        // Both start hidden; setAppInfo reveals the single button only in forced mode.
        tvButtonSingle.setVisibility(View.GONE);
        tvDownload.setVisibility(View.GONE);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
    }

    public AppUpgradeDialog setAppInfo(AppResponse appVersionBean, int status) {
        isDownloadApp = false;
        // The local APK path is the SDCardUtil directory plus the MD5 string of the download URL,
        // so each URL maps to one file name.
        apkPath = SDCardUtil.getFilePath() + StringUtil.encryptMD5ToString(appVersionBean.url) + ".apk";
        downloadUrl = appVersionBean.url;
        tvTitle.setText(R.string.version_发现新版本);
        tvContent.setText(appVersionBean.description);
        // Status 1304 selects forced mode; any other value gives the optional two-button layout.
        isForcedUpgrade = status == 1304;
        if (isForcedUpgrade) {
            tvButtonSingle.setVisibility(View.VISIBLE);
            tvButtonSingle.setText(R.string.version_下载更新);
            // There is no dismiss here, so in forced mode the dialog stays open after the tap; the
            // store opens only when CountryConfig.Config.isLa() is true, and otherwise the tap
            // does nothing.
            tvButtonSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CountryConfig.Config.isLa()) {
                        AppUtil.gotoGooglePlayStore(getContext());
                    }
                }
            });
        } else {
            tvButtonSingle.setVisibility(View.GONE);
            tvButtonDoubleLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records in the "appversion" preferences that the user chose to postpone,
                    // then closes the dialog.
                    SPUtil.getInstance("appversion").put("version_update_next", true);
                    dismiss();
                }
            });
            tvButtonDoubleRight.setText(R.string.version_下载更新);
            tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CountryConfig.Config.isLa()) {
                        AppUtil.gotoGooglePlayStore(getContext());
                    }
                }
            });
        }
        return this;
    }

    /**
     * Final so subclasses cannot bypass the activity check; when ActivityUtil.isDialogContextExist
     * returns false, the call is silently dropped.
     */
    @Override
    public final void dismiss() {
        if (ActivityUtil.isDialogContextExist(mActivity)) {
            super.dismiss();
        }
    }

    @Override
    public final void show() {
        if (ActivityUtil.isDialogContextExist(mActivity)) {
            super.show();
        }
    }

}
