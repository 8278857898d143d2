/*
 * Exercises the JavaScript bridge of MainActivity's dashboard WebView end to end. Each test signs
 * in to the Mexico market, launches the app through AppRunner until MainActivity is in front, and
 * wraps its DWebView in a PageBridge. Bridge methods are then called as the page would call them,
 * and answers are read from call, from callAsync, or from lastAnswer when the reply only comes
 * after a dialog, picker or listener fires. Platform side effects such as started intents,
 * inserted media, dialogs and window flags are read back through Robolectric shadows, and backend
 * effects through the StandInBackend rule.
 */
package com.torderio.xiaofu.dashboard;

import static com.torderio.xiaofu.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.torderio.xiaofu.AppRunner;
import com.torderio.xiaofu.PageBridge;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.StandInBackend;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.ui.activity.AppWebActivity;
import com.torderio.xiaofu.ui.activity.FullFaceAnalyticalActivity;
import com.torderio.xiaofu.ui.activity.LoginByOauthPageActivity;
import com.torderio.xiaofu.ui.activity.MainActivity;
import com.torderio.xiaofu.ui.activity.WebViewActivity;
import com.torderio.xiaofu.utils.SPUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import wendu.dsbridge.DWebView;

/**
 * The dashboard page's calls on the objects MainActivity registers, each made as the page makes it:
 * through window._dsbridge.call on the WebView's JavaScript thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardApiTest {
    /**
     * Supplies sign-in, direct backend calls and a file server (server.store) that the bridge's
     * downloads read from.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();
    /**
     * Launches the app; front holds the activity currently in front.
     */
    private final AppRunner app = new AppRunner();
    private MainActivity main;
    private DWebView webView;
    private PageBridge page;

    @Before
    public void signedInOnTheDashboard() throws Exception {
        backend.signInInMexico();
        app.launch();
        // Runs the app until MainActivity is in front, with 10000 as the limit.
        main = (MainActivity) app.runUntil(10000, () -> app.front instanceof MainActivity);
        webView = main.findViewById(R.id.webview);
        page = new PageBridge(webView);
    }

    /**
     * An 8x6 blank PNG; the photo test compares the Base64 of one call with that of another, so
     * the encoding must come out the same each time.
     */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void aDialledNumberWithoutADialerAndABrokenImageLeaveThePageAsItIs() {
        WebView webView = main.findViewById(R.id.webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // tel: must be handled without a dialer being present.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:5512345678"));
        // A 403 on an image sub-resource must not bring up the page's error layout.
        client.onReceivedHttpError(webView, StandInBackend.request("https://cdn.example/a.png", false),
                new WebResourceResponse("image/png", null, 403, "Forbidden", null, null));
        assertEquals(View.GONE, main.findViewById(R.id.errorllyt).getVisibility());
    }

    @Test
    public void storageKeepsAValueUntilRemoved() throws Exception {
        // set and remove answer with the string "true", and a removed key reads back as the empty
        // string.
        assertEquals("true", page.call("storage.set", new JSONObject("{\"key\":\"k1\",\"value\":\"v1\"}")));
        assertEquals("v1", page.call("storage.get", new JSONObject("{\"key\":\"k1\"}")));
        assertEquals("true", page.call("storage.remove", new JSONObject("{\"key\":\"k1\"}")));
        assertEquals("", page.call("storage.get", new JSONObject("{\"key\":\"k1\"}")));
        // storage.asyn answers with the argument it was given.
        assertEquals("echo", page.callAsync("storage.asyn", "echo"));
    }

    @Test
    public void tokensAndARefreshThroughTheSignInSdk() throws Exception {
        // Switches the session to the Salesforce sign-in, so the refresh later goes through
        // SalesforceSDKManager.
        backend.signInWithSalesforce();
        String before = LoginBean.get().access_token;
        assertEquals(before, page.call("oauth.getAccessToken", "{}"));
        // The stored failureAccessTokenTime must be unchanged after a second getAccessToken call.
        long expiry = SPUtil.getInstance().getLong("failureAccessTokenTime");
        // Sleeps, so that any timestamp the second call wrote would differ from the first.
        Thread.sleep(5);
        page.call("oauth.getAccessToken", "{}");
        assertEquals(expiry, SPUtil.getInstance().getLong("failureAccessTokenTime"));
        assertEquals(LoginBean.get().refresh_token, page.call("oauth.getRefreshToken", "{}"));
        // The refreshed token differs from the old one and is written both to LoginBean and to the
        // SDK manager.
        String refreshed = page.callAsync("oauth.refreshAccessToken", "{}");
        assertNotEquals(before, refreshed);
        assertEquals(refreshed, LoginBean.get().access_token);
        assertEquals(SalesforceSDKManager.getInstance().getAccessToken(), refreshed);
    }

    @Test
    public void loginOutConfirmedOnItsDialogEndsOnTheLoginScreen() throws Exception {
        // loginOut answers true at once; the sign-out itself waits for the confirm dialog.
        assertEquals("true", page.call("oauth.loginOut", "{}"));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.main_side_是否退出当前帐号), shadowOf(dialog).getTitle().toString());
        // Only the positive button signs out: it clears the stored access token and starts
        // LoginByOauthPageActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(LoginBean.get().access_token.isEmpty());
        assertEquals(LoginByOauthPageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contentComesFromTheContentService() throws Exception {
        assertTrue(page.callAsync("oauth.getBanner", "{}").contains("Rutina de noche"));
        assertTrue(page.callAsync("oauth.getAIProductCategoryDetail", "Serum").contains("Sérum hidratante"));
        assertTrue(page.callAsync("oauth.getGuide", "{}").contains("Cómo medir la piel"));
        // getGuide with an id answers with that guide's HTML body instead of the guide list.
        assertEquals("<p>Paso a paso</p>", page.callAsync("oauth.getGuide", "402"));
        // setArticleRead gives no useful answer, so the test polls the backend's read count for
        // resource 94 until it reaches 1; the lambda wraps the checked exception, which the
        // condition cannot throw.
        page.callAsync("oauth.setArticleRead", "94");
        await(() -> {
            try {
                return backend.call("GET", "/v1/resources/read?resourceIds=94").contains("\"readCount\":1");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Four read counts come back, and the entry at index 1 has readCount 1.
        JSONArray counts = new JSONArray(page.callAsync("oauth.getReadCount", "{}"));
        assertEquals(4, counts.length());
        assertEquals(1, counts.getJSONObject(1).getInt("readCount"));
    }

    @Test
    public void deviceAndAppInfo() throws Exception {
        assertEquals("prod", page.call("system.getEnv", "{}"));
        assertEquals("210", page.call("system.getNativeVersion", "{}"));
        assertEquals("Android", ((JSONObject) page.call("system.info", "{}")).getString("systemName"));
        // The common query string starts with the platform and the same versionCode, 210, that
        // getNativeVersion reports.
        assertTrue(page.call("app.getCommonQueryParameter", "{}").toString().startsWith("platform=torderio_android&versionCode=210"));
        assertEquals("MX", page.call("app.getMarket", "{}"));
        assertEquals("es", page.call("app.getLang", "{}"));
        assertEquals("android", page.call("app.getPlatform", "{}"));
    }

    @Test
    public void statusBarCalls() throws Exception {
        page.call("system.hideStatusBar", "{}");
        // Window changes are applied later, so each one is awaited rather than asserted at once.
        await(() -> (main.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        page.call("system.showStatusBar", "{}");
        await(() -> (main.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0);
        // dark sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the flag that draws status-bar icons dark.
        page.call("system.setStatusBarStyle", "dark");
        await(() -> (main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // listenSwipeBegin records LISTEN_SWIPE as true in SPUtil.
        assertEquals("true", page.call("system.listenSwipeBegin", "{}"));
        assertTrue(SPUtil.getInstance().getBoolean("LISTEN_SWIPE"));
        // The height comes back as an Integer, and 0 is accepted.
        assertTrue((Integer) page.call("system.getStatusBarHeight", "{}") >= 0);
    }

    @Test
    public void aFileSavedToTheCacheIsFoundReadCountedAndCleared() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page sends file content as Base64 without line breaks, and takeFileFromCache must
        // hand back exactly the same string.
        String data = Base64.encodeToString("hola".getBytes(), Base64.NO_WRAP);
        assertEquals(false, page.call("system.existsFileInCache", "a.txt"));
        assertEquals("true", page.callAsync("system.saveFileToCache", new JSONObject().put("filename", "a.txt").put("data", data)));
        assertEquals(true, page.call("system.existsFileInCache", "a.txt"));
        assertEquals(data, page.callAsync("system.takeFileFromCache", "a.txt"));
        // Flushes the main looper so that any toast would be shown; a successful read shows none.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
        // A name that climbs out of the cache directory with .. is refused with "false".
        assertEquals("false", page.callAsync("system.saveFileToCache", new JSONObject().put("filename", "../a.txt").put("data", data)));

        // A 2048-byte file; formatFileSize gives the size text the bridge is expected to report
        // for that byte count.
        Files.write(new File(main.getCacheDir(), "page.bin").toPath(), new byte[2048]);
        assertEquals(Formatter.formatFileSize(main, 2048), page.callAsync("system.getCacheDirSize", "{}"));
        // After clearing, the size reads as formatFileSize of 0.
        assertEquals("true", page.callAsync("system.clearCacheDir", "{}"));
        assertEquals(Formatter.formatFileSize(main, 0), page.callAsync("system.getCacheDirSize", "{}"));
    }

    @Test
    public void aPickedPhotoComesBackAndSavedPhotosLandInTheGallery() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(main.getCacheDir(), "picked.png");
        Files.write(photo.toPath(), png());
        // Opening the album starts PictureSelectorActivity; the selection is then fed straight to
        // the picker's static result listener.
        page.call("system.takePhotoFromAlbum", "{}");
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        picked.setFileName("picked.png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // The answer carries the file name and the file's bytes as Base64.
        JSONObject returned = new JSONObject(page.lastAnswer());
        assertEquals("picked.png", returned.getString("filename"));
        assertEquals(Base64.encodeToString(png(), Base64.NO_WRAP), returned.getString("data"));

        // savePhotoToAlbumByUrl fetches from the backend's file server, while savePhotoToAlbum
        // takes a data URL.
        backend.server.store("photo.png", "image/png", png());
        assertEquals("true", page.callAsync("system.savePhotoToAlbumByUrl", "https://cdn.example/files/photo.png"));
        assertEquals("true", page.callAsync("system.savePhotoToAlbum", "data:image/png;base64," + Base64.encodeToString(png(), Base64.NO_WRAP)));
        // Each save is one insert into MediaStore's external images table, so two saves give a
        // count of 2.
        long saved = shadowOf(main.getContentResolver()).getInsertStatements().stream()
                .filter(insert -> insert.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)).count();
        assertEquals(2, saved);
    }

    @Test
    public void shareAndClipboard() throws Exception {
        // Writing and reading the pasteboard must round-trip the same text.
        assertEquals("true", page.call("system.writePasteboard", "copiado"));
        assertEquals("copiado", page.call("system.readPasteboard", "{}"));
        // share answers "data" and starts a chooser around a send intent whose text is the text
        // and the url joined by a newline.
        assertEquals("data", page.callAsync("system.share", new JSONObject().put("image", "").put("imageType", "0")
                .put("text", "Mira").put("url", "https://h5.example/p")));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Mira\nhttps://h5.example/p", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aDownloadLandsAsAFile() throws Exception {
        // Serves 8 bytes; the download is awaited until the file in the external Download
        // directory reaches that length.
        backend.server.store("guide.pdf", "application/pdf", "%PDF-1.4".getBytes());
        page.call("system.downloadFile", new JSONObject().put("url", "https://cdn.example/files/guide.pdf").put("name", "guide.pdf"));
        File file = new File(new File(Environment.getExternalStorageDirectory(), "Download"), "guide.pdf");
        await(() -> file.length() == 8);
        assertEquals("%PDF-1.4", new String(Files.readAllBytes(file.toPath())));
    }

    /** The host's contacts: one provider answers the contact, phone and e-mail tables. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Routes on the URI path: phone and e-mail lookups answer according to whether the
         * selection ends in =1, and any other path lists all contacts.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String path = uri.getPath();
            // A null selection counts as contact 1.
            boolean ana = selection == null || selection.endsWith("=1");
            if (path.startsWith("/data/phones")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Numbers contain dashes, and the bridge must answer with digits only:
                // 55-1234-5678 becomes 5512345678.
                c.addRow(new Object[]{ana ? "55-1234-5678" : "55-8765-4321"});
                return c;
            }
            if (path.startsWith("/data/emails")) {
                MatrixCursor c = new MatrixCursor(new String[]{"data4", ContactsContract.CommonDataKinds.Email.ADDRESS});
                // Contact 1 has an address and every other contact an empty one; the data4 column
                // is always null.
                c.addRow(new Object[]{null, ana ? "ana-m@example.com" : ""});
                return c;
            }
            // Three rows, two of them named Ana (ids 1 and 3); the test expects two contacts back,
            // so one Ana row must be dropped.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"1", "Ana"});
            c.addRow(new Object[]{"2", "Beto"});
            c.addRow(new Object[]{"3", "Ana"});
            return c;
        }
        /**
         * The write operations are not used; they return null or 0.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsComeBackAsTheJsonListAfterTheConfirm() throws Exception {
        grant(Manifest.permission.READ_CONTACTS);
        // Registers the provider under the contacts authority, so the bridge's queries reach it.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        page.call("system.importContact", "{}");
        // The import first shows a confirm dialog, and the test waits until its right button
        // exists.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.hint_button_double_right_tv) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right button confirms: the answer is a JSON array of name, mobile and email, and the
        // dialog closes.
        confirm.findViewById(R.id.hint_button_double_right_tv).performClick();
        JSONArray contacts = new JSONArray(page.lastAnswer());
        assertEquals(2, contacts.length());
        assertEquals("Ana", contacts.getJSONObject(0).getString("name"));
        assertEquals("5512345678", contacts.getJSONObject(0).getString("mobile"));
        assertEquals("ana-m@example.com", contacts.getJSONObject(0).getString("email"));
        assertEquals("5587654321", contacts.getJSONObject(1).getString("mobile"));
        assertFalse(confirm.isShowing());

        // A second import shows a new dialog; cancelling it with the left button answers an empty
        // array.
        page.call("system.importContact", "{}");
        await(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.hint_button_double_left_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.hint_button_double_left_tv).performClick();
        assertEquals("[]", page.lastAnswer());
    }

    @Test
    public void cameraInstallAndCancellationOpenTheirScreens() throws Exception {
        // laTestCamera stores customerUserid in SPUtil and opens the camera screen with oriName
        // set to MainActivity, the same extra CameraScreenTest passes.
        page.call("app.laTestCamera", new JSONObject().put("customerUserid", "C9").put("sex", "F").put("age", "30"));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(FullFaceAnalyticalActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("MainActivity", camera.getStringExtra("oriName"));
        assertEquals("C9", SPUtil.getInstance().getString("customerUserid"));

        // Type 1 starts an intent whose data is the downloadUrl; type 2 opens the redirectUrl in
        // AppWebActivity.
        page.call("app.goInstall", new JSONObject().put("type", "1").put("appId", "com.example.shop").put("downloadUrl", "https://store.example/shop"));
        assertEquals(Uri.parse("https://store.example/shop"), shadowOf(main).getNextStartedActivity().getData());
        page.call("app.goInstall", new JSONObject().put("type", "2").put("redirectUrl", "https://h5.example/app"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/app", web.getStringExtra("url"));

        // jumpCancellation opens WebViewActivity with the given title.
        page.call("app.jumpCancellation", new JSONObject().put("title", "Baja").put("url", "https://h5.example/baja"));
        Intent cancellation = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), cancellation.getComponent().getClassName());
        assertEquals("Baja", cancellation.getStringExtra("title"));
    }
}
