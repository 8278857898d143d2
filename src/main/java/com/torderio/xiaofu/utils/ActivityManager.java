package com.torderio.xiaofu.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Open activities, the current (last resumed) one and the network state.
 * The state is also kept in SP "mkl" key "net_status", where system.networkStatus reads it.
 */
public class ActivityManager {
    public static ActivityManager mInstance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();
    private Activity activity;

    public static ActivityManager getInstance() {
        return mInstance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        if (this.activity == activity) {
            this.activity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }

    public void finishAllActivity() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * @param netState 1 none, 2 mobile, 3 wifi
     */
    public void setNetState(int netState) {
        SPUtil.getInstance().put("net_status", netState);
    }

    public static boolean isDialogContextExist(Context context) {
        return ActivityUtil.isDialogContextExist(context);
    }
}
