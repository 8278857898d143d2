package com.salesforce.androidsdk.auth;

import android.accounts.Account;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.salesforce.androidsdk.R;
import com.salesforce.androidsdk.app.SalesforceSDKManager;

import java.util.List;
import java.util.Random;

/**
 * A bound service whose binder is the sync adapter's, so the system can run onPerformSync.
 */
public class AccountSyncService extends Service {

    private static final String TAG = "SyncService";

    private SyncAdapter mSyncAdapter;

    @Override
    public IBinder onBind(Intent intent) {
        return mSyncAdapter.getSyncAdapterBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter is built once per service instance with the application context, so every
        // onBind returns the same binder.
        mSyncAdapter = new SyncAdapter(getApplicationContext(), true);
    }



    public static class SyncAdapter extends AbstractThreadedSyncAdapter {
        Random random = new Random();
        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

            // onPerformSync runs on a worker thread without a Looper. Toast needs one, so it is
            // prepared before anything is shown.
            Looper.prepare();
            Toast.makeText(SalesforceSDKManager.getInstance().getAppContext(), "发现账号同步", Toast.LENGTH_LONG).show();
            Log.d("AccountSyncService", "发现账号同步");

            Notification.Builder builder = new Notification.Builder(getContext());

            sendNotification("账户同步啦", "您的账户同步啦");

            sendService();

            // This runs the thread's message queue so the toasts can be shown, then returns: the
            // looper quits once the messages already queued are handled.
            Looper.myLooper().quitSafely();
            Looper.loop();
        }


        private void sendNotification (String title,  String content) {
            Intent intent = new Intent(SalesforceSDKManager.getInstance().getAppContext(), SalesforceSDKManager.getInstance().getLoginActivityClass());
            intent.setPackage(SalesforceSDKManager.getInstance().getAppContext().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // A random id gives each notification its own slot, so a new one does not replace an
            // earlier one.
            notifyPush(intent, random.nextInt(), title, content);
        }



        /**
         * 自定义一个方法发送通知
         */
        public static void notifyPush(Intent intent, int tempBadgeCount, String title, String content) {
            Notification.Builder builder = new Notification.Builder(SalesforceSDKManager.getInstance().getAppContext());

            if (intent != null) {
                // A random request code keeps this PendingIntent from matching one created earlier
                // for the same intent.
                builder.setContentIntent(PendingIntent.getActivity(SalesforceSDKManager.getInstance().getAppContext(),
                        new Random().nextInt(), intent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE));
            }
            builder
                    .setSmallIcon(R.drawable.sf__icon)
                    .setAutoCancel(true)
                    .setColor(SalesforceSDKManager.getInstance().getAppContext().getResources().getColor(R.color.cl_d85681))
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_ALL);
            NotificationManager manager = (NotificationManager) SalesforceSDKManager.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

            // From API 26 a notification needs a channel. Creating a channel that already exists
            // with this id changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //用于调节推送消息显示的优先级，高优先级的有声音和横幅提醒，低为无声无横幅
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                String channelId = "notification";
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", importance);//渠道名称
                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId(channelId);
            }
            //创建通知
            Notification n = builder.build();
            manager.notify(tempBadgeCount, n);
        }

        private void sendService () {
            ActivityManager am = (ActivityManager) SalesforceSDKManager.getInstance().getAppContext().getSystemService(Context.ACTIVITY_SERVICE);

            Intent lIntent = new Intent();

            // Up to 100 running services are checked. Any one whose process name contains ":test"
            // counts as already running.
            List<ActivityManager.RunningServiceInfo> lProcesses = am.getRunningServices(100);
            boolean sfProcessExist = false;
            for (ActivityManager.RunningServiceInfo process : lProcesses) {

                // 根据进程的信息获取当前进程的名字
                String processName = process.process;


                if (processName.contains(":test")) {

                    Log.e("devuser", "process:" + processName);

                    sfProcessExist = true;

                }

            }

            if (!sfProcessExist) {
                lIntent.setPackage("com.torderio.cn.xiaofu");
                lIntent.setAction("cn.jiguang.user.service.action");

                // From API 26 a background app cannot use startService, so startForegroundService
                // is used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    SalesforceSDKManager.getInstance().getAppContext().startForegroundService(lIntent);
                } else {
                    SalesforceSDKManager.getInstance().getAppContext().startService(lIntent);
                }
                Log.d("AccountSyncService", "开始唤醒 PushServcie");
                sendNotification("账户同步啦", "开始唤醒 PushServcie");
                Toast.makeText(SalesforceSDKManager.getInstance().getAppContext(), "开始唤醒 YibaServcie", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("AccountSyncService", "PushServcie 已启动");
                sendNotification("账户同步啦", "PushServcie 已启动");
                Toast.makeText(SalesforceSDKManager.getInstance().getAppContext(), "YibaServcie 不用唤醒", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
