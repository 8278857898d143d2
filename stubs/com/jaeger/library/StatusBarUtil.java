// Stand-in for StatusBarUtil (com.jaeger.library; not served): a translucent status bar.
package com.jaeger.library;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
