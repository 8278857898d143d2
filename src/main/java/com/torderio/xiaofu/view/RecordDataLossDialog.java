/*
 * A HintDialog preset with a fixed title and one button; the button first dismisses the dialog,
 * then passes the same view to the caller's listener, which must not be null.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.view.View;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.dialog.HintDialog;

public class RecordDataLossDialog extends HintDialog{

    public RecordDataLossDialog(Context context, View.OnClickListener defaultClickListener) {
        super(context);
        setHintTitle(R.string.customer_detail_此测试记录数据已缺失).setHintButtonSingle(R.string.customer_detail_知道了, view -> {
            dismiss();
            defaultClickListener.onClick(view);
        });
    }
}
