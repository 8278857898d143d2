/*
 * Exposes native Android features to JavaScript in a WebView through DSBridge. Methods marked
 * @JavascriptInterface either return a value at once, or take a CompletionHandler and call
 * complete later, often after an XXPermissions request or a picker result. Work that must touch
 * the window or dialogs is moved to the main thread, either with an empty Observable observed on
 * AndroidSchedulers.mainThread() or with runOnUiThread. Toast text from callbacks goes through
 * sendMsg(ACTION_TOAST, …) and is shown in msgManagement. Cache-file calls are kept inside one
 * root folder by resolveCacheFile, and the contact import ties showDialog, getAllContacts and
 * closeDialog together on a shared dialog field.
 */
package com.torderio.xiaofu.dsbridge.api;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ShareActionProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseJsApi;
import com.torderio.xiaofu.base.GlideEngine;
import com.torderio.xiaofu.model.CacheFileBean;
import com.torderio.xiaofu.model.CustomerBean;
import com.torderio.xiaofu.model.GalleryConfigBean;
import com.torderio.xiaofu.network.download.DownloadUtils;
import com.torderio.xiaofu.network.download.IDownloadlister;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.ui.activity.VideoPlayerActivity;
import com.torderio.xiaofu.utils.ActivityManager;
import com.torderio.xiaofu.utils.AppUtil;
import com.torderio.xiaofu.utils.BitmapUtil;
import com.torderio.xiaofu.utils.CacheDataManager;
import com.torderio.xiaofu.utils.FileUtil;
import com.torderio.xiaofu.utils.ListUtils;
import com.torderio.xiaofu.utils.PreferencesUtil;
import com.torderio.xiaofu.utils.SDCardUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.ScreenUtil;
import com.torderio.xiaofu.utils.StatusBar;
import com.torderio.xiaofu.utils.StringUtil;
import com.torderio.xiaofu.utils.ToastUtil;
import com.torderio.xiaofu.view.dialog.HintDialog;
import com.torderio.xiaofu.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Subclass of BaseJsApi, which supplies sendMsg and the msgManagement hook overridden below. One
 * instance holds state across bridge calls: the last StatusBar built and the loading dialog used
 * during the contact import.
 */
public class JsSystemApi extends BaseJsApi {
    private static final String TAG = "JsSystemApi";

    //toast
    protected static final int ACTION_TOAST = 1000;
    protected static final int ACTION_DOWNLOAD = 1001;
    /**
     * The lambdas in hideStatusBar and showStatusBar read this field when they run on the main
     * thread, not when they are built. They therefore act on whichever StatusBar was stored most
     * recently.
     */
    StatusBar statusBar;

    List<CustomerBean> customerBeans = new ArrayList<>();

    //退出APP
    @JavascriptInterface
    public String exit(Object msg) {
        // Closes every activity tracked by the application's activity manager. JavaScript receives
        // the string "true" instead of a boolean.
        BaseApplication.getActivityManager().finishAllActivity();
        return "true";
    }

    //Android 获取env环境
    @JavascriptInterface
    public String getEnv(Object msg) {
        // Reads the "environment" key from the SPUtil store named "Environment_mk", not from the
        // default store used by the other methods.
        return SPUtil.getInstance("Environment_mk").getString("environment");
    }

    //获取Native版本号
    @JavascriptInterface
    public String getNativeVersion(Object msg) {
        KLog.d(TAG, "remove传过来的参数" + msg);
        // Prepending "" turns the int version code into the String that the bridge returns.
        return "" + AppUtils.getAppVersionCode();
    }

    /**
     * Only logs the argument and answers "true"; nothing is parsed or opened.
     */
    @JavascriptInterface
    public String getSchemeUrl(Object msg) {
        KLog.d(msg.toString());
        return "true";
    }

    //网络状态
    @JavascriptInterface
    public int networkStatus(Object msg) {
        // The same "net_status" value is read twice, once for the log and once for the return.
        // Whatever last wrote that key decides the result.
        KLog.d(TAG, "networkStatus" + SPUtil.getInstance().getInt("net_status"));
        return SPUtil.getInstance().getInt("net_status");
    }

    //隐藏状态栏
    @JavascriptInterface
    public String hideStatusBar(Object msg) {
        // The StatusBar is built on the bridge thread, and hide() is deferred. Observable.empty()
        // completes at once, and observeOn(mainThread) delivers that completion on the main
        // looper, so doOnComplete runs there. "true" is returned before the bar has actually
        // changed.
        statusBar = new StatusBar(ActivityManager.getInstance().getActivity());
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> statusBar.hide())
                .subscribe();
        return "true";
    }

    //显示状态栏
    @JavascriptInterface
    public String showStatusBar(Object msg) {
        // Same main-thread hop as hideStatusBar, but it calls show(). The field is replaced first,
        // so the deferred lambda uses this new instance.
        statusBar = new StatusBar(ActivityManager.getInstance().getActivity());
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> statusBar.show())
                .subscribe();
        return "true";
    }

    //返回设备信息
    @JavascriptInterface
    public Object info(Object msg) {
        // On success the caller gets a JSON object. If any put throws JSONException, it gets the
        // plain string "true" instead, so JavaScript must handle both shapes.
        JSONObject object = new JSONObject();
        try {
            object.put("deviceId", AppUtil.getUUID(BaseApplication.getContext()));
            object.put("deviceModel", AppUtil.getSystemModel());
            // deviceName is a fixed literal and is not read from the device.
            object.put("deviceName", "11");
            object.put("systemName", "Android");
            object.put("systemVersion", AppUtil.getSystemVersion());
            object.put("brand_name", AppUtil.getDeviceBrand());
        } catch (JSONException e) {
            e.printStackTrace();
            return "true";
        }
        return object;
    }

    //是否透明化 true is 沉浸式,false is 不沉浸式
    @JavascriptInterface
    public String isImmersion(Object msg) {
        KLog.d(TAG, "isImmersion传过来的参数" + msg);
        // msg is turned into a String here, on the bridge thread, and initBar then runs on the
        // main thread. Only the exact text "true" enables immersive mode.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> initBar(msg.toString()))
                .subscribe();
        return "true";
    }

    //获取顶部安全区高度
    @JavascriptInterface
    public int getStatusBarHeight(Object msg) {
        // Converts the status-bar height from pixels to dp for web layout. For example, a 72 px
        // bar at density 3.0 becomes 24 dp.
        return SizeUtils.px2dp(ScreenUtil.getStatusBarHeight());
    }

    /**
     * 设置状态栏的字体颜色
     * dark 状态栏字体以及图标为深色（可以较明显分辨状态栏与背景）
     * light 状态栏字体以及图标为浅色（可以较明显分辨状态栏与背景）
     */
    @JavascriptInterface
    public String setStatusBarStyle(Object msg) {
        KLog.d(TAG, "setStatusBarStyle---" + msg);
        // Defers setStatusBar to the main thread, because it changes window decor flags. Any value
        // other than "dark" or "light" restores the default bar.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> setStatusBar(msg.toString()))
                .subscribe();
        return "true";
    }


    //监听滑动开始
    @JavascriptInterface
    public String listenSwipeBegin(Object msg) {
        // Sets LISTEN_SWIPE in the default SPUtil store, and listenSwipeEnd clears it. The two log
        // calls only print the activity cache dir and the cache root.
        SPUtil.getInstance().put("LISTEN_SWIPE", true);
        KLog.d(TAG, "context.getCacheDir()---" + ActivityManager.getInstance().getActivity().getCacheDir());
        // SDCardUtil.getSDPath() + "TordeRio" is the same root expression that resolveCacheFile
        // and saveFileToCache use, so the log shows the real cache root.
        KLog.d(TAG, "SDCardUtil.getSDPath()---" + SDCardUtil.getSDPath() + "TordeRio");
        return "true";
    }

    //监听滑动结束
    @JavascriptInterface
    public String listenSwipeEnd(Object msg) {
        // Clears the flag set by listenSwipeBegin. The method does nothing else.
        SPUtil.getInstance().put("LISTEN_SWIPE", false);
        return "true";

    }


    /**
     * 获取cache文件下总大小
     * 完成设置
     *
     * @param msg
     * @param handler
     * @throws Exception
     */
    @JavascriptInterface
    public void getCacheDirSize(Object msg, CompletionHandler<String> handler) throws Exception {
        // Computed synchronously on the calling bridge thread, and the handler gets whatever
        // string CacheDataManager produces. Any exception thrown while measuring propagates out of
        // the method instead of completing the handler.
        handler.complete(CacheDataManager.getTotalCacheSize(ActivityManager.getInstance().getActivity()));
    }


    /**
     * 清除缓存
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void clearCacheDir(Object msg, CompletionHandler<String> handler) {
        // The clearing runs on the main thread through clearCache, which completes the handler
        // with "true" after CacheDataManager finishes.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> clearCache(handler))
                .subscribe();
    }

    /**
     * 文件是否存在
     *
     * @param msg
     * @return
     */
    @JavascriptInterface
    public Boolean existsFileInCache(Object msg) {
        // resolveCacheFile returns null for a null name or one that points outside the cache root.
        // Such names report false instead of checking a file elsewhere.
        File file = resolveCacheFile(msg.toString());
        if (file == null) {
            return false;
        }
        return FileUtil.isFileExists(file.getPath());
    }

    /**
     * 解析缓存目录下的文件，路径超出缓存目录时返回 null
     */
    private static File resolveCacheFile(String name) {
        // Turns a caller-supplied relative name into a File under the cache root, or returns null.
        // Both paths are made canonical so that "..", "." and symlinks are resolved before the
        // prefix test. Example: "img/a.png" becomes <root>/img/a.png and is returned, while "../x"
        // resolves to the root's parent and gives null.
        if (name == null) {
            return null;
        }
        // The SD path and "TordeRio" are joined by plain string concatenation, matching the
        // directory string handed to FileUtil.base64ToFile in saveFileToCache.
        File base = new File(SDCardUtil.getSDPath() + "TordeRio");
        File file = new File(base, name);
        try {
            // The trailing separator makes the test require a real child. Without it, a sibling
            // such as <root>2/file would pass startsWith. An empty name resolves to the root
            // itself, which lacks the trailing separator, so it also yields null.
            String basePath = base.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            // If canonicalising fails, the exception is only printed and the method falls through
            // to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存储文件到缓存,base64编辑后的
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void saveFileToCache(Object msg, CompletionHandler<String> handler) {
        // The whole save happens inside the permission callback. The handler is completed only on
        // the granted path, with "true" or "false".
        KLog.d(msg.toString());
        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // On a partial grant only a toast is shown, and the handler is not
                        // completed on this path.
                        if (!all) {
                            sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        Type type = new TypeToken<CacheFileBean>() {
                        }.getType();
                        // msg must be JSON that Gson can map onto CacheFileBean, whose filename
                        // and data are read below.
                        CacheFileBean bean = new Gson().fromJson(msg.toString(), type);
                        // The filename is checked with resolveCacheFile before anything is
                        // written, so a name that escapes the root answers "false" and writes
                        // nothing.
                        if (resolveCacheFile(bean.getFilename()) == null) {
                            handler.complete("false");
                            return;
                        }
                        //存储
                        FileUtil.base64ToFile(bean.getData(), bean.getFilename(), SDCardUtil.getSDPath() + "TordeRio");
                        handler.complete("true");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was permanently refused; the user is
                        // then sent to the app settings page. Neither branch completes the
                        // handler.
                        if (never) {
                            openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_存储空间权限));
                        } else {
                            sendMsg(ACTION_TOAST, "获取权限失败");
                        }
                    }
                });
    }

    /**
     * 打开 app 权限设置页
     */
    private void openAppSettings(String res) {
        // Shows the explanation text as a toast, then opens the system app-details screen for this
        // package. The target is built as a "package:" URI from the application context's package
        // name.
        ToastUtil.showToast(ActivityManager.getInstance().getActivity(), res);
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", BaseApplication.getContext().getPackageName(), null));
        ActivityUtils.startActivity(localIntent);
    }


    /**
     * 提取文件从缓存,base64编码前的
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void takeFileFromCache(Object msg, CompletionHandler<String> handler) {
        // msg is a file name relative to the cache root. The contents are returned base64-encoded
        // only after full storage permission is granted.
        KLog.d(msg.toString());
        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // The same containment check as existsFileInCache is applied, so missing
                        // files and names outside the root both answer "false".
                        File file = resolveCacheFile(msg.toString());
                        if (file != null && FileUtil.isFileExists(file.getPath())) {
                            handler.complete(FileUtil.fileToBase64(file));
                        } else {
                            handler.complete("false");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_存储空间权限));
                        } else {
                            sendMsg(ACTION_TOAST, "获取权限失败");
                        }
                    }
                });
    }

    /**
     * 从相册选择单个照片，以文件形式返回
     * 源文件
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void takePhotoFromAlbum(Object msg, CompletionHandler<String> handler) {
        // msg is ignored. Passing isMultiple=false makes setPicSelector force both limits to one,
        // and the handler gets a single CacheFileBean JSON object.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(ActivityManager.mInstance.getActivity())
                .openGallery(PictureMimeType.ofImage());
        setPicSelector(pictureSelectionModel, handler, false, 1, 1);
    }


    /**
     * 从相册选择多个照片，以文件形式返回
     * 源文件
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void takePhotosFromAlbum(Object msg, CompletionHandler<String> handler) {
        // msg is JSON for GalleryConfigBean, whose min and max come back as strings and are parsed
        // to int. A non-numeric value throws NumberFormatException before the picker opens. For
        // example, "2" and "5" let the user pick from two to five images, returned as a JSON
        // array.
        KLog.d(msg.toString());
        Type type = new TypeToken<GalleryConfigBean>() {
        }.getType();
        GalleryConfigBean bean = new Gson().fromJson(msg.toString(), type);
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(ActivityManager.mInstance.getActivity())
                .openGallery(PictureMimeType.ofImage());
        setPicSelector(pictureSelectionModel, handler, true, Integer.parseInt(bean.getMin()), Integer.parseInt(bean.getMax()));
    }


    /**
     * 拍照返回文件 源文件
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void takePhotoFromCamera(Object msg, CompletionHandler<String> handler) {
        // Camera permission is requested before the camera opens. openCamera asks for the storage
        // group again after the photo is taken, so both must be granted before a result reaches
        // the handler.
        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        PictureSelectionModel model = PictureSelector.create(ActivityManager.mInstance.getActivity()).openCamera(PictureMimeType.ofImage());
                        openCamera(model, handler);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_相机权限));
                        } else {
                            sendMsg(ACTION_TOAST, "获取权限失败");
                        }
                    }
                });
    }


    /**
     * 下载线上的图片 存储到相册
     *
     * @param msg
     * @param handler
     */

    @JavascriptInterface
    public void savePhotoToAlbumByUrl(Object msg, CompletionHandler<String> handler) {
        // The image is fetched from the URL with FileUtil.getBitmap on the calling thread, before
        // any permission prompt. An empty msg answers "false" at once.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(msg.toString())) {
            bitmap = FileUtil.getBitmap(msg.toString());
        } else {
            handler.complete("false");
            return;
        }
        // The anonymous callback can only capture effectively final locals, and bitmap is assigned
        // in a branch, so it is copied into a final variable.
        Bitmap finalBitmap = bitmap;
        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // From API 30 (R) the bitmap is saved through FileUtil.saveImageToGallery
                        // with a Context. Earlier versions use FileUtil.saveBitmap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            FileUtil.saveImageToGallery(BaseApplication.getContext(), finalBitmap);
                        } else {
                            FileUtil.saveBitmap(finalBitmap);
                        }
                        handler.complete("true");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Here "false" is completed before the settings page or toast is shown.
                        // savePhotoToAlbum completes after them.
                        handler.complete("false");
                        if (never) {
                            openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_存储空间权限));
                        } else {
                            sendMsg(ACTION_TOAST, "获取权限失败");
                        }
                    }
                });

    }

    /**
     * base64 图片存储到相册
     *
     * @param msg
     * @param handler
     */

    @JavascriptInterface
    public void savePhotoToAlbum(Object msg, CompletionHandler<String> handler) {
        // Same flow as savePhotoToAlbumByUrl, except that msg is image data decoded by
        // FileUtil.stringToBitmap instead of a URL to download.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(msg.toString())) {
            bitmap = FileUtil.stringToBitmap(msg.toString());
        } else {
            handler.complete("false");
            return;
        }
        Bitmap finalBitmap = bitmap;
        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            FileUtil.saveImageToGallery(BaseApplication.getContext(), finalBitmap);
                        } else {
                            FileUtil.saveBitmap(finalBitmap);
                        }
                        handler.complete("true");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_存储空间权限));
                        } else {
                            sendMsg(ACTION_TOAST, "获取权限失败");
                        }
                        // Whether the permission was refused for now or for good, JavaScript
                        // receives "false" after the user has been told.
                        handler.complete("false");
                    }
                });

    }

    /**
     * 调起分享
     *
     * @param msg
     * @param handler
     */
    @JavascriptInterface
    public void share(Object msg, CompletionHandler<String> handler) throws JSONException {
        // msg must be JSON with image, imageType, text and url. getString throws JSONException for
        // a missing key, and that exception leaves the method. An empty msg does nothing and
        // leaves the handler uncompleted.
        if (!TextUtils.isEmpty(msg.toString())) {
            KLog.d(msg.toString());
            JSONObject jsonObject = new JSONObject(msg.toString());
            String image = jsonObject.getString("image");
            String imageType = jsonObject.getString("imageType");
            if (!StringUtil.isEmpty(image)) {
                // "text\nurl" is copied to the clipboard before an image share. The image may not
                // carry that text to the target app, and this gives the user a copy to paste.
                AppUtil.clipboard(jsonObject.getString("text") + "\n" + jsonObject.getString("url"));
                boolean isHttp = image.toLowerCase().startsWith("http://") || image.toLowerCase().startsWith("https://");
                Bitmap bitmap;
                if (isHttp) {
                    bitmap = FileUtil.getBitmap(image);
                } else {
                    bitmap = FileUtil.stringToBitmap(image);
                }
                // imageType "1" shares the picture alone. Any other value shares the picture
                // together with the "text\nurl" string.
                if (imageType.equals("1")) {
                    shareImage(bitmap);
                } else {
                    shareImageText(bitmap, (jsonObject.getString("text") + "\n" + jsonObject.getString("url")));
                }

            } else {
                // With no image, only the "text\nurl" string is shared.
                shareText((jsonObject.getString("text") + "\n" + jsonObject.getString("url")));
            }
            // The literal "data" is sent as soon as the chooser is launched, whatever the user
            // then picks.
            handler.complete("data");
        }

    }

    /**
     * 复制内容到剪切板
     *
     * @param msg
     * @return
     */
    @JavascriptInterface
    public String writePasteboard(Object msg) {
        // An empty string is not copied, but "true" is still returned.
        if (!TextUtils.isEmpty(msg.toString())) {
            AppUtil.clipboard(msg.toString());
        }
        return "true";
    }

    /**
     * 读取剪切板内容
     *
     * @param msg
     * @return
     */
    @JavascriptInterface
    public String readPasteboard(Object msg) {
        // Returns whatever AppUtil.pasteClicks() produces as the current clipboard text.
        return AppUtil.pasteClicks();
    }

    /**
     * Must run on the main thread, because it changes the window's decor view.
     * setSystemUiVisibility replaces the whole flag set on each call. "dark" adds
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons; "light" leaves it out, which gives
     * light icons. Both keep LAYOUT_FULLSCREEN, so the page draws behind the bar.
     */
    private void setStatusBar(String msg) {
        View decorView = ActivityManager.getInstance().getActivity().getWindow().getDecorView();
        switch (msg) {
            case "dark":
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            case "light":
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            default:
                // For any other value the layout flags are cleared and the bar gets the
                // colorPrimaryDark resource color.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                ActivityManager.getInstance().getActivity().getWindow().setStatusBarColor(ActivityManager.getInstance().getActivity().getResources().getColor(R.color.colorPrimaryDark));
                break;
        }
    }

    /**
     * 根据url下载文件，Download目录下已存在同名文件时只做提示
     *
     * @param msg
     * @return
     */
    @JavascriptInterface
    public String downloadFile(Object msg) throws JSONException {
        // msg must be JSON with url and name, and a missing key throws JSONException. An empty url
        // does nothing, and "true" is returned in every non-throwing case, before any download
        // finishes.
        JSONObject jsonObject = new JSONObject(msg.toString());
        if (!StringUtil.isEmpty(jsonObject.getString("url"))) {
            // The existence check looks for the trimmed name in the Download folder under the
            // external storage root. The untrimmed name is the one handed to DownloadUtils. For
            // example, " a.pdf " is checked as Download/a.pdf.
            File externalStoragePublicDirectory = Environment.getExternalStorageDirectory();
            File file2 = new File(externalStoragePublicDirectory, "Download");
            if (FileUtil.isFileExists(file2.getAbsolutePath() + "/" + jsonObject.getString("name").trim())) {
                sendMsg(ACTION_TOAST, "文件已下载");
            } else {
                sendMsg(ACTION_TOAST, "正在下载，请稍后");
                // DownloadUtils gets the current activity, the URL and the name. Its success
                // callback only shows a toast, and no failure listener is set here.
                DownloadUtils.builder().setContext(ActivityManager.mInstance.getActivity(), jsonObject.getString("url"), jsonObject.getString("name"))
                        .setLister(new IDownloadlister() {
                            @Override
                            public void success(Uri uri) {
                                sendMsg(ACTION_TOAST, "下载成功");
                            }
                        }).download();
            }
        }
        return "true";
    }

    /**
     * 导入联系人功能
     *
     * @param msg
     */
    @JavascriptInterface
    public void importContact(Object msg, CompletionHandler<String> handler) {

        // The contacts are returned to JavaScript only after READ_CONTACTS is fully granted and
        // the user confirms the import in the dialog shown by getAllContacts.
        KLog.d(TAG, "准备导入----");

        XXPermissions.with(ActivityManager.getInstance().getActivity())
                .permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast(ActivityManager.getInstance().getActivity(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // showDialog only posts the loading dialog to the UI thread.
                        // getAllContacts then queries on the current thread and later posts
                        // closeDialog, which runs after the show.
                        showDialog();
                        getAllContacts(handler);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Both denial branches only inform the user, and the handler is not
                        // completed.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_电话权限));
                        } else {
                            ToastUtil.showToast(ActivityManager.getInstance().getActivity(), "获取权限失败");
                        }
                    }
                });

    }

    /**
     * msg must be JSON with videoUrl, videoTitle and coverUrl. The player opens only while the
     * "play_splash_video" preference is false, and it counts as false when absent. Nothing in this
     * method sets that preference.
     */
    @JavascriptInterface
    public String getUnboxingVideos(Object msg) throws JSONException {
        if (!TextUtils.isEmpty(msg.toString())) {
            KLog.d(msg.toString());
            JSONObject jsonObject = new JSONObject(msg.toString());
            if (!PreferencesUtil.getBooleanFromPreferences("play_splash_video", false)) {
                Intent intent = new Intent(ActivityManager.getInstance().getActivity(), VideoPlayerActivity.class);
                String videoUrl = jsonObject.getString("videoUrl");
                String videoTitle = jsonObject.getString("videoTitle");
                String coverUrl = jsonObject.getString("coverUrl");
                // These extra keys are the ones VideoPlayerActivity must read. Renaming them here
                // breaks the hand-off.
                intent.putExtra("VIDEO_URL", videoUrl);
                intent.putExtra("VIDEO_TITLE", videoTitle);
                intent.putExtra("VIDEO_COVER_URL", coverUrl);
                ActivityUtils.startActivity(intent);
            }
        }
        return "true";
    }

    /**
     * Runs on the main thread through isImmersion. "true" initialises ImmersionBar on the current
     * activity; anything else clears the decor flags and sets a fixed status-bar color.
     */
    private void initBar(String msg) {
        if (msg.equals("true")) {//是否透明化 true is 沉浸式,false is 不沉浸式
            ImmersionBar.with(ActivityManager.getInstance().getActivity()).init();
        } else {
            final int flags = View.SYSTEM_UI_FLAG_VISIBLE;
            ActivityManager.getInstance().getActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
            ActivityManager.getInstance().getActivity().getWindow().setStatusBarColor(Color.parseColor("#F5AEC4"));
        }

    }

    /**
     * Runs on the main thread through clearCacheDir. The handler always gets "true" once
     * clearAllCache returns.
     */
    private void clearCache(CompletionHandler<String> handler) {
        CacheDataManager.clearAllCache(ActivityManager.getInstance().getActivity());
        handler.complete("true");

    }

    /**
     * For a single pick both limits are forced to one; otherwise min and max come from the caller.
     * selectionMode stays MULTIPLE in both cases, so only maxSelectNum limits the single pick.
     */
    private void setPicSelector(PictureSelectionModel pictureSelectionModel, CompletionHandler<String> handler, boolean isMultiple, int min, int max) {
        pictureSelectionModel.theme(com.luck.picture.lib.R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(!isMultiple ? 1 : max)
                .minSelectNum(!isMultiple ? 1 : min)
                .imageSpanCount(4)
                // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                // PictureConfig.SINGLE 单选，PictureConfig.MULTIPLE 多选
                .previewImage(true)
                // 是否可预览图片
                .isCamera(false)
                // 是否显示拍照按钮
                .isZoomAnim(true)
                // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")
                // 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath(BaseApplication.getContext().getCacheDir().getPath())
                // 拍照后输出路径
                .enableCrop(false)
                // 是否裁剪 true or false
                .compress(true)
                // 是否压缩 true or false
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 默认 0 0为可拉伸
                .hideBottomControls(true)
                // 是否显示uCrop工具栏，默认不显示
                .isGif(false)
                // 是否显示gif格式 默认为false 如果设置了showGif则以showGif为主
                .isWebp(false)
                // 是否显示webp格式
                .freeStyleCropEnabled(true)
                // 裁剪框是否可拖拽 默认true
                .circleDimmedLayer(false)
                // 是否圆形裁剪
                .showCropFrame(true)
                // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)
                // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)
                // 是否开启点击声音
                .minimumCompressSize(200).forResult(new OnResultCallbackListener<LocalMedia>() {
            // Storage permission is requested after the user has picked. Each chosen file is then
            // read from getRealPath and base64-encoded into a CacheFileBean.
            @Override
            public void onResult(List<LocalMedia> result) {
                XXPermissions.with(ActivityManager.getInstance().getActivity())
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }
                                // Multiple mode always answers with a JSON array, even for one
                                // picked image. Single mode answers with one object built from the
                                // first result.
                                if (isMultiple) {
                                    List<CacheFileBean> list = new ArrayList<>();
                                    for (LocalMedia localMedia : result) {
                                        File file = new File(localMedia.getRealPath());
                                        list.add(new CacheFileBean(localMedia.getFileName(), (FileUtil.fileToBase64(file))));
                                    }
                                    String json = new Gson().toJson(list);
                                    handler.complete(json);
                                } else {
                                    File file = new File(result.get(0).getRealPath());
                                    CacheFileBean bean = new CacheFileBean(result.get(0).getFileName(), FileUtil.fileToBase64(file));
                                    String json = new Gson().toJson(bean);
                                    handler.complete(json);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_存储空间权限));
                                } else {
                                    sendMsg(ACTION_TOAST, "获取权限失败");
                                }
                            }
                        });

            }

            // Cancelling the picker does nothing, so the handler is not completed.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Uses the same configuration as setPicSelector but sets no selection counts. After capture,
     * the first result is encoded and returned as one CacheFileBean JSON object.
     */
    private void openCamera(PictureSelectionModel pictureSelectionModel, CompletionHandler<String> handler) {
        pictureSelectionModel.theme(com.luck.picture.lib.R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                // PictureConfig.SINGLE 单选，PictureConfig.MULTIPLE 多选
                .previewImage(true)
                // 是否可预览图片
                .isCamera(false)
                // 是否显示拍照按钮
                .isZoomAnim(true)
                // 图片列表点击 缩放效果 默认true
                .imageFormat(".png")
                // 拍照保存图片格式后缀,默认jpeg
                .setOutputCameraPath(BaseApplication.getContext().getCacheDir().getPath())
                // 拍照后输出路径
                .enableCrop(false)
                // 是否裁剪 true or false
                .compress(true)
                // 是否压缩 true or false
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(16, 9)
                // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 默认 0 0为可拉伸
                .hideBottomControls(true)
                // 是否显示uCrop工具栏，默认不显示
                .isGif(false)
                // 是否显示gif格式 默认为false 如果设置了showGif则以showGif为主
                .isWebp(false)
                // 是否显示webp格式
                .freeStyleCropEnabled(true)
                // 裁剪框是否可拖拽 默认true
                .circleDimmedLayer(false)
                // 是否圆形裁剪
                .showCropFrame(true)
                // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)
                // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)
                // 是否开启点击声音
                .minimumCompressSize(200).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                XXPermissions.with(ActivityManager.getInstance().getActivity())
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    sendMsg(ACTION_TOAST, "获取部分权限成功，但部分权限未正常授予");
                                    return;
                                }
                                // Only the first captured item is used. Its file is read from
                                // getRealPath after full storage permission.
                                File file = new File(result.get(0).getRealPath());
                                String string = FileUtil.fileToBase64(file);
                                CacheFileBean bean = new CacheFileBean(result.get(0).getFileName(), (string));
                                String json = new Gson().toJson(bean);
                                handler.complete(json);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    openAppSettings(ActivityManager.getInstance().getActivity().getResources().getString(R.string.permissions_相机权限));
                                } else {
                                    sendMsg(ACTION_TOAST, "获取权限失败");
                                }
                            }
                        });

            }

            @Override
            public void onCancel() {
            }
        });


    }

    private void shareImageText(Bitmap bitmap, String text) {
        // BitmapUtil turns the bitmap into a content Uri so the receiving app can read it through
        // EXTRA_STREAM.
        Uri bmpUri = BitmapUtil.getImageUri(BaseApplication.getContext(), bitmap);
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        share_intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        share_intent.setType("image/*");
        // The system chooser is always shown, titled "分享到", instead of sending the intent straight
        // to one app.
        Intent chooserIntent = Intent.createChooser(share_intent, "分享到");
        ActivityUtils.startActivity(chooserIntent);
    }

    /**
     * Shares the image alone. The chooser lets the user pick the target app.
     */
    private void shareImage(Bitmap bitmap) {
        Uri bmpUri = BitmapUtil.getImageUri(BaseApplication.getContext(), bitmap);
        Intent shareIntent = new Intent();
        //创建分享的Intent
        shareIntent.setAction(Intent.ACTION_SEND);
        //设置分享文件MIME类型，此处为图片
        shareIntent.setType("image/*");
        // Intent extras are keyed, so the later EXTRA_STREAM put replaces this string and the
        // chooser receives the Uri.
        shareIntent.putExtra(Intent.EXTRA_STREAM, "share");
        //设置分享的文件URI
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        Intent chooserIntent = Intent.createChooser(shareIntent, "share");
        ActivityUtils.startActivity(chooserIntent);
    }

    /**
     * Plain-text share. text/plain and EXTRA_TEXT let any app that accepts text be chosen.
     */
    private void shareText(String text) {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        //创建分享的Intent
        share_intent.putExtra(Intent.EXTRA_TITLE, "share");
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        share_intent.setType("text/plain");
        Intent chooserIntent = Intent.createChooser(share_intent, "share");
        ActivityUtils.startActivity(chooserIntent);

    }

    //处理handler回传数据
    @Override
    protected void msgManagement(int type, Object msg) {
        // The base class handles the message first. Only ACTION_TOAST is acted on here, showing
        // msg as a toast on the current activity; the permission callbacks above send their toast
        // text this way.
        super.msgManagement(type, msg);
        switch (type) {
            case ACTION_TOAST:
                ToastUtil.showToast(ActivityManager.getInstance().getActivity(), msg.toString());
                break;
        }

    }

    private ShareActionProvider shareActionProvider;

    private Intent mShareIntent;
    private List<ResolveInfo> mResolveInfos = new ArrayList<>();

    private AlertDialog selectedEnvDialog;

    private ActivityResultLauncher<String[]> permissionActivityResultLauncher;

    private int choiceType = 0;
    private GestureDetector gestureDetector;

    private int maxSelectNum = 4;

    /**
     * 获取所有的联系人信息
     */
    private void getAllContacts(CompletionHandler<String> handler) {
        // For each contact: blank names and already-seen names are skipped. The first usable phone
        // number, with hyphens removed, is kept; contacts without one, or whose number was already
        // taken, are skipped. The first non-blank email is taken. The handler is completed from
        // the confirmation dialog, except when the contacts query returns null.
        List<CustomerBean> contacts = new ArrayList<>();
        //1.查询联系人表
        Cursor cursor = ActivityManager.getInstance().getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // A null cursor answers at once with the JSON of the empty list, "[]", and dismisses the
        // loading dialog.
        if (cursor == null) {
            ToastUtil.showShort("没有联系人");
            handler.complete(new Gson().toJson(contacts));
            closeDialog();
            return;
        }
        while (cursor.moveToNext()) {

            CustomerBean bean = new CustomerBean();

            //2.开始查询：
            //获取联系人id
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //获取联系人姓名
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //如果非空且没有重复的Name
            if (StringUtil.isTrimEmpty(name)) {
                Log.e("ImportContactUtil", "没有name");
                continue;
            }
            // The first contact with a given display name wins. Two entries named "Ann" yield one
            // record, even if their numbers differ.
            if (existName(contacts, name)) {
                Log.e("ImportContactUtil", "Name 重复" + name);
                continue;
            }
            bean.name = name;
            //3.根据联系人的id查询电话
            Cursor c2 = ActivityManager.getInstance().getActivity().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
            // A null phone cursor skips the contact without adding it.
            if (c2 == null) {
                Log.e("ImportContactUtil", "没有电话" + name);
                continue;
            }
            //4.解析c2
            while (c2.moveToNext()) {
                //获取电话号码
                String phone = c2.getString(c2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Only hyphens are removed: "138-0000-0000" becomes "13800000000", but spaces
                // stay. The second check matters when a number such as "--" turns empty after
                // replace; the loop then goes on to the next number.
                if (!StringUtil.isTrimEmpty(phone)) {
                    bean.mobile = phone.replace("-", "");
                    if (!StringUtil.isTrimEmpty(bean.mobile)) {
                        break;
                    }
                }
            }
            // The phone cursor is closed on each skip path before continuing, because the close
            // below is reached only for contacts that are kept.
            if (StringUtil.isTrimEmpty(bean.mobile)) {
                Log.e("ImportContactUtil", "没有电话" + name);
                c2.close();
                continue;
            }
            // The comparison uses the hyphen-free form, so "138-0000-0000" and "13800000000" count
            // as the same number.
            if (existPhone(contacts, bean.mobile)) {
                Log.e("ImportContactUtil", "电话重复" + name + "-" + bean.mobile);
                c2.close();
                continue;
            }
            //邮箱
            Cursor emailCur = null;
            emailCur = ActivityManager.getInstance().getActivity().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=" + id,
                    null,
                    null);
            if (emailCur != null) {
                // The first non-blank email address is kept. A contact with no email is still
                // added, with its email left as the bean's default.
                while (emailCur.moveToNext()) {
                    String email = emailCur.getString(
                            emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                    if (StringUtil.isTrimEmpty(email)) {
                        continue;
                    }
                    bean.email = email;
                    if (StringUtil.isTrimEmpty(bean.email)) {
                        continue;
                    }
                    break;
                }
                emailCur.close();
            }
            //5.关闭资源
            c2.close();

            contacts.add(bean);
        }
        cursor.close();

        // The loading dialog is closed before the confirmation is built. Both are posted to the UI
        // thread in this order.
        closeDialog();
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HintDialog hintDialog = new HintDialog(ActivityManager.getInstance().getActivity());
                hintDialog.setHintTitle(R.string.customer_list_import);
                // The contact count is passed as a string into the customer_list_import_content
                // format.
                hintDialog.setHintContent(ActivityManager.getInstance().getActivity().getResources().getString(R.string.customer_list_import_content, contacts.size() + ""));
                hintDialog.setHintButtonDoubleRight(R.string.dlg_ok, view -> {
                    // An empty list answers "[]", which is the same text Gson would produce for
                    // it.
                    if (contacts.size() != 0) {
                        String json = new Gson().toJson(contacts);
                        KLog.d("-------联系人" + json);
                        handler.complete(json);
                    } else {
                        handler.complete("[]");
                    }
                    hintDialog.dismiss();
                });
                // Cancelling still completes the handler, with an empty JSON array, so the
                // JavaScript call always ends once the dialog is answered.
                hintDialog.setHintButtonDoubleLeft(R.string.dlg_cancel, (View v) -> {
                    handler.complete("[]");
                    hintDialog.dismiss();
                });
                hintDialog.show();
            }
        });


    }

    /**
     * 判断重复之Name
     *
     * @param contacts
     * @param name
     * @return
     */
    private boolean existName(List<CustomerBean> contacts, String name) {
        // A linear scan per contact, so the import does quadratic work in the number of contacts.
        // Names in the list are non-blank, because beans are added only after the name check.
        if (ListUtils.isEmpty(contacts)) {
            return false;
        }
        for (CustomerBean bean : contacts) {
            if (bean.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断重复之Phone
     *
     * @param contacts
     * @param phone
     * @return
     */
    private boolean existPhone(List<CustomerBean> contacts, String phone) {
        // Same linear scan as existName, but over the hyphen-free numbers stored in mobile.
        if (ListUtils.isEmpty(contacts)) {
            return false;
        }
        for (CustomerBean bean : contacts) {
            if (bean.mobile.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by showDialog and closeDialog. It is read and written only inside the posted
     * runnables, so all access happens on the UI thread.
     */
    public LoadingDialog httpLoadingDialog;

    /**
     * synchronized only covers posting the runnable; the dismissal itself runs later on the UI
     * thread. The field is reset to null only when the dialog was showing, otherwise the old
     * instance is kept for the next showDialog.
     */
    public synchronized void closeDialog() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (httpLoadingDialog != null) {
                    if (httpLoadingDialog.isShowing()) {
                        httpLoadingDialog.dismiss();
                        httpLoadingDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Creates the LoadingDialog on first use, against whatever activity is current at that moment,
     * then shows it unless it is already visible. Repeated calls therefore do not stack dialogs.
     */
    public synchronized void showDialog() {
        BaseApplication.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (httpLoadingDialog == null) {
                    httpLoadingDialog = new LoadingDialog(ActivityManager.getInstance().getActivity());
                }
                if (httpLoadingDialog != null) {
                    if (!httpLoadingDialog.isShowing()) {
                        httpLoadingDialog.show();
                    }
                }
            }
        });
    }
}
