/*
 * Reads the device contacts into a list of CustomerBean with duplicates removed, and returns it as
 * JSON through a dsbridge CompletionHandler. importContacts stores the handler and asks for
 * READ_CONTACTS. When everything is granted it starts LoadContactTask, which shows the loading
 * dialog, queries the contacts off the main thread, then closes the dialog and asks the user to
 * confirm before calling the handler. One shared instance holds both the pending handler and the
 * loading dialog, so a second import started before the first ends replaces the handler. The
 * Activity used for queries and dialogs is fetched from ActivityManager at each use.
 */
package com.torderio.xiaofu.utils;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.model.CustomerBean;
import com.torderio.xiaofu.view.dialog.HintDialog;
import com.torderio.xiaofu.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

public class ImportContactUtil {
    private static final String TAG = "ImportContactUtil";
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ImportContactUtil importContactUtil;

    /**
     * Created and shown by showDialog and dismissed and cleared by closeDialog, both on the UI
     * thread.
     */
    public LoadingDialog httpLoadingDialog;
    /**
     * Set by the latest importContacts call and read only when the user confirms the import
     * dialog.
     */
    private CompletionHandler<String> callHandler;


    public static ImportContactUtil getInstance() {
        if (importContactUtil == null) {
            importContactUtil = new ImportContactUtil();
        }
        return importContactUtil;
    }

    public void importContacts(CompletionHandler<String> handler) {
        // The handler is stored before the permission request, so it is in place by the time the
        // result dialog is confirmed.
        this.callHandler = handler;
        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On a partial grant the task is not started and the handler is never
                        // called.
                        if (!all) {
                            ToastUtil.showToast(ActivityManager.getInstance().getActivity(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // AsyncTask.execute has to be called from the main thread, and
                        // onPreExecute runs there before the background query.
                        new LoadContactTask().execute();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast(ActivityManager.getInstance().getActivity(), ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_电话权限));
                            //如果权限被永久拒绝就跳转到应用权限系统设置页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // This builds a "package:" URI for the app, which the app-details
                            // settings screen uses to open this app's page.
                            intent.setData(Uri.fromParts("package", BaseApplication.getContext().getPackageName(), null));
                            ActivityUtils.startActivity(intent);
                        } else {
                            ToastUtil.showToast(ActivityManager.getInstance().getActivity(), "获取权限失败");

                        }
                    }
                });

    }

    //是否有同名
    private boolean existName(List<CustomerBean> list, String name) {
        // The scan is linear and uses exact, case-sensitive equals, so checking the whole contact
        // list takes quadratic time.
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        for (CustomerBean bean : list) {
            if (bean.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有相同的电话号码
     *
     * @param list  列表
     * @param phone 电话
     * @return true 存在 false不存在
     */
    private boolean existPhone(List<CustomerBean> list, String phone) {
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        for (CustomerBean bean : list) {
            // Stored mobiles already have dashes removed, so "12-34" and "1234" count as the same
            // number.
            if (bean.mobile.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    class LoadContactTask extends AsyncTask<Object, Void, ArrayList<CustomerBean>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ImportContactUtil.this.showDialog();

        }

        @Override
        protected ArrayList<CustomerBean> doInBackground(Object[] objects) {
            // Runs on a worker thread, so the content resolver queries do not block the UI.
            return getAllContacts();
        }

        @Override
        protected void onPostExecute(ArrayList<CustomerBean> list) {
            super.onPostExecute(list);

            ImportContactUtil.this.closeDialog();

            HintDialog dialog = new HintDialog(ActivityManager.getInstance().getActivity());
            dialog.setHintTitle(R.string.customer_list_import);
            dialog.setHintContent(ActivityManager.getInstance().getActivity().getResources().getString(R.string.customer_list_import_content, "" + list.size()));
            dialog.setHintButtonDoubleRight(R.string.dlg_ok, v -> {
                // An empty list makes OK only dismiss the dialog, and Cancel never calls the
                // handler, so the web side gets no reply in either case.
                if (list.size() != 0) {
                    String allArrStr = new Gson().toJson(list);
                    callHandler.complete(allArrStr);
                }
                dialog.dismiss();
            });
            dialog.setHintButtonDoubleLeft(R.string.dlg_cancel, v -> {
                dialog.dismiss();
            });
            dialog.show();
        }

        /**
         * 获取所有联系人，同名，同号码，都会被过滤掉
         *
         * @return 不重复的通讯录。
         */
        private ArrayList<CustomerBean> getAllContacts() {
            // The first contact with a given name or phone is kept, and later contacts that repeat
            // either value are dropped.
            ArrayList<CustomerBean> list = new ArrayList<>();
            //  根据CONTENT_URI查询所有联系人的姓名
            Cursor cursor = ActivityManager.getInstance().getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                CustomerBean customerBean = new CustomerBean();
                //  获取联系人ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //  获取联系人姓名
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                //姓名为空，直接过滤掉
                if (StringUtil.isTrimEmpty(name)) {
                    Log.e(TAG, "没有name");
                    continue;
                }

                //名字已存在，直接过滤掉
                if (existName(list, name)) {
                    Log.e(TAG, "Name 重复" + name);
                    continue;
                }

                customerBean.name = name;

                //  根据联系人ID查询该联系人的电话号码
                Cursor phoneCursor = ActivityManager.getInstance().getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phoneCursor == null) {
                    Log.e(TAG, "没有电话" + name);
                    continue;
                }

                // The loop takes the first number that is not blank once dashes are removed; for
                // example "-" becomes "" and the search goes on, while "12-34" becomes "1234" and
                // stops it.
                while (phoneCursor.moveToNext()) {
                    String phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA));
                    if (StringUtil.isTrimEmpty(phone)) {
                        continue;
                    } else {
                        customerBean.mobile = phone.replace("-", "");

                    }
                    if (!StringUtil.isTrimEmpty(customerBean.mobile)) {
                        break;
                    }
                }
                // A contact with no usable number is dropped, and its phone cursor is closed
                // first.
                if (StringUtil.isTrimEmpty(customerBean.mobile)) {
                    Log.e(TAG, "没有电话" + name);
                    phoneCursor.close();
                    continue;
                }

                // A repeated number drops the later contact, even though its name is new.
                if (existPhone(list, customerBean.mobile)) {
                    Log.e(TAG, "电话重复" + name + "-" + customerBean.mobile);
                    phoneCursor.close();
                    continue;
                }

                //获取email
                Cursor emailCursor = ActivityManager.getInstance().getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (emailCursor != null) {
                    while (emailCursor.moveToNext()) {
                        String email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                        if (StringUtil.isTrimEmpty(email)) {
                            continue;
                        } else {
                            customerBean.email = email;
                        }
                        if (!StringUtil.isTrimEmpty(customerBean.email)) {
                            break;
                        }
                    }
                    emailCursor.close();
                }

                phoneCursor.close();
                // A contact reaches the list only after passing the name, phone and duplicate
                // checks.
                list.add(customerBean);
            }
            cursor.close();

            return list;
        }

    }

    /**
     * synchronized guards only the posting; the dismiss runs on the UI thread. Clearing the field
     * makes the next showDialog build a dialog for the current Activity.
     */
    public synchronized void closeDialog() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (httpLoadingDialog != null && httpLoadingDialog.isShowing()) {
                    httpLoadingDialog.dismiss();
                    httpLoadingDialog = null;
                }
            }
        });
    }

    public synchronized void showDialog() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An existing dialog is reused, and it is shown only if it is not already showing.
                if (httpLoadingDialog == null) {
                    httpLoadingDialog = new LoadingDialog(ActivityManager.getInstance().getActivity());
                }
                if (httpLoadingDialog != null && !httpLoadingDialog.isShowing()) {
                    httpLoadingDialog.show();
                }
            }
        });
    }
}
