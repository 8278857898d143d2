package com.torderio.xiaofu.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.torderio.xiaofu.constant.IntentExtra;
import com.torderio.xiaofu.model.InviteFlow;
import com.torderio.xiaofu.ui.activity.MainActivity;

/**
 * Opens what a page link asks for: a test report (its use-history id) on the dashboard, which
 * shows records. An expired link, or one without a record, opens nothing.
 */
public class JSLogicRouter {
    private DismissDialog dismissDialog;

    public void setDismissDialog(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    public void JumpLogic(Context context, InviteFlow inviteFlow) {
        if (!Boolean.TRUE.equals(inviteFlow.getExpire()) && !TextUtils.isEmpty(inviteFlow.getUseHisId())) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(IntentExtra.PHOTO_ANALYZER_RESULT, inviteFlow.getUseHisId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (dismissDialog != null) {
            dismissDialog.dismissCallBack();
        }
    }

    public interface DismissDialog {
        void dismissCallBack();
    }
}
