/*
 * Bridges a WebView page to native login state and content services: the synchronous methods hand
 * tokens straight back to JavaScript, while the asynchronous ones take a dsbridge
 * CompletionHandler and answer later with JSON, "true" or "false". Token expiry is tracked as
 * absolute millisecond deadlines in SPUtil under "failureAccessTokenTime" and
 * "failureRefreshTokenTime", which getAccessToken, getRefreshToken, refreshAccessToken,
 * refreshLAOAuthToken and loginOut read, extend or clear. When a refresh cannot be done, the code
 * calls ActivityUtil.logOut on the current activity and returns or completes with "true", so
 * "true" in place of a token marks that logout. Each content method builds an HttpContentApi
 * service, runs the request through NetworkApi.applySchedulers and serializes the response with
 * Gson.
 */
package com.torderio.xiaofu.dsbridge.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.api.HttpContentApi;
import com.torderio.xiaofu.api.HttpOauthService;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.model.BaseHttpResponseData;
import com.torderio.xiaofu.model.GuideReadCountModel;
import com.torderio.xiaofu.model.LoginBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.RefreshTokenBean;
import com.torderio.xiaofu.model.resource.ModuleResource;
import com.torderio.xiaofu.model.resource.PagerResource;
import com.torderio.xiaofu.network.BaseObserver;
import com.torderio.xiaofu.network.NetworkApi;
import com.torderio.xiaofu.network.utils.KLog;
import com.torderio.xiaofu.utils.ActivityManager;
import com.torderio.xiaofu.utils.ActivityUtil;
import com.torderio.xiaofu.utils.SPUtil;
import com.torderio.xiaofu.utils.StringUtil;
import com.salesforce.androidsdk.app.SalesforceSDKManager;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

import wendu.dsbridge.CompletionHandler;

public class JsOauthApi {
    private static final String TAG = "JsOauthApi";
    /**
     * Static copies of the deadlines read from SPUtil; each token call overwrites them from
     * storage first, so the stored values are what the checks below really rely on.
     */
    private static long failureAccessTokenTime;  //access_token过期时间的值
    private static long failureRefreshTokenTime;  //refresh_token过期时间的值

    /**
     * access_token 有效时长
     */
    public static long effectiveAccessTokenTime = 1000 * 1800;

    /**
     * refresh_token 有效时长
     */
    public static long effectiveRefreshTokenTime = 1000 * 86400;

    /**
     * Returns the stored access token, refreshing it first once its deadline has passed; msg is
     * not read. A stored deadline of 1000 or less counts as unset: a stored 0 takes the else
     * branch, which starts a window of now + 1,800,000 ms (30 minutes) and returns the current
     * token without refreshing. A set deadline earlier than now, such as 5,000 against a clock of
     * 9,000, takes the refresh branch.
     */
    @JavascriptInterface
    public String getAccessToken(Object msg) throws JSONException {

        failureAccessTokenTime = SPUtil.getInstance().getLong("failureAccessTokenTime");
        KLog.d(TAG, "getAccessToken（）---System.currentTimeMillis()-----" + System.currentTimeMillis());
        KLog.d(TAG, "getAccessToken（）---failureAccessTokenTime-----" + failureAccessTokenTime);
        if (failureAccessTokenTime < System.currentTimeMillis() && failureAccessTokenTime > 1000) {
            if (LoginBean.get().refresh_token != null) {
                // The deadline is moved forward before the blocking refreshTokenSyc call, so a
                // call arriving while the refresh runs reads a future deadline and returns the
                // current token instead of starting a second refresh.
                SPUtil.getInstance().put("failureAccessTokenTime", System.currentTimeMillis() + effectiveAccessTokenTime);
                String access_token = SalesforceSDKManager.getInstance().refreshTokenSyc();
                if (StringUtil.isEmpty(access_token)) {
                    // An empty token from the refresh logs the user out; control still reaches the
                    // return below, which hands back whatever LoginBean holds at that point.
                    ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
                } else {
                    RefreshTokenBean refreshTokenBean = new RefreshTokenBean();
                    refreshTokenBean.access_token = access_token;
                    // Only access_token is set on the RefreshTokenBean given to
                    // LoginBean.refreshToken; the return below reads the token back through
                    // LoginBean.get().
                    LoginBean.refreshToken(refreshTokenBean);
                    SPUtil.getInstance().put("failureAccessTokenTime", System.currentTimeMillis() + effectiveAccessTokenTime);
                    KLog.d("TokenAuthenticator", "在开屏页刷新token--TokenAuthenticator -> authenticate ->  refreshTokenSyc()");

                }
                return LoginBean.get().access_token;
            } else {
                // With no refresh token no refresh can be attempted, so the user is logged out and
                // "true" is returned instead of a token.
                ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
                return "true";
            }

        } else {
            if (failureAccessTokenTime <= 1000) {
                SPUtil.getInstance().put("failureAccessTokenTime", System.currentTimeMillis() + effectiveAccessTokenTime);
            }
            KLog.d(TAG, "getAccessToken---access_token");
            return LoginBean.get().access_token;
        }
    }

    /**
     * A deadline of 1000 or less, or one still in the future, keeps the session: each such call
     * resets it to now + 86,400,000 ms (24 hours), so regular calls keep pushing it forward as a
     * sliding window. Once a set deadline has passed, the user is logged out and "true" is
     * returned.
     */
    @JavascriptInterface
    public String getRefreshToken(Object msg) throws JSONException {
        failureRefreshTokenTime = SPUtil.getInstance().getLong("failureRefreshTokenTime");
        KLog.d(TAG, "getAccessToken（）---failureAccessTokenTime------" + failureRefreshTokenTime);
        if (failureRefreshTokenTime < System.currentTimeMillis() && failureRefreshTokenTime > 1000) {
            ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
            return "true";
        } else {
            SPUtil.getInstance().put("failureRefreshTokenTime", System.currentTimeMillis() + effectiveRefreshTokenTime);
        }
        return LoginBean.get().refresh_token;
    }

    /**
     * Refreshes regardless of the stored deadline, blocking the calling thread on refreshTokenSyc,
     * then completes with the new token, or with "true" after logging out when the refresh yields
     * an empty token. Success also restarts the 30-minute deadline that getAccessToken checks.
     */
    @JavascriptInterface
    public void refreshAccessToken(Object msg, CompletionHandler<String> handler) throws JSONException, IOException {
        KLog.d("TokenAuthenticator", "------------------------------------------------------调用refreshAccessToken:");
        String access_token = SalesforceSDKManager.getInstance().refreshTokenSyc();
        if (StringUtil.isEmpty(access_token)) {
            ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
            handler.complete("true");
        } else {
            RefreshTokenBean refreshTokenBean = new RefreshTokenBean();
            refreshTokenBean.access_token = access_token;
            LoginBean.refreshToken(refreshTokenBean);
            SPUtil.getInstance().put("failureAccessTokenTime", System.currentTimeMillis() + effectiveAccessTokenTime);
            KLog.d("TokenAuthenticator", "TokenAuthenticator -> authenticate ->  refreshTokenSyc()");
            handler.complete(refreshTokenBean.access_token);
        }

    }

    /**
     * Clears the access deadline first, so the next getAccessToken treats it as unset. The message
     * "expired" logs out at once; any other message posts a confirmation dialog to the UI thread,
     * because JavascriptInterface methods are not called on it. "true" is returned immediately,
     * before the user answers.
     */
    @JavascriptInterface
    public String loginOut(Object msg) {
        SPUtil.getInstance().remove("failureAccessTokenTime");
        if (msg.toString().equals("expired")) {
            KLog.d("调用退出登录");
            ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
        } else {
            BaseApplication.getInstance().runOnUiThread(() -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityManager.getInstance().getActivity());
                builder.setTitle(ActivityManager.getInstance().getActivity().getResources().getString(R.string.main_side_是否退出当前帐号));
                // The current activity is looked up again when the button is pressed, so logout
                // acts on whichever activity is showing at that moment.
                builder.setPositiveButton(ActivityManager.getInstance().getActivity().getResources().getString(R.string.main_确认), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        KLog.d("调用退出登录");
                        ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
                    }
                });
                builder.setNegativeButton(ActivityManager.getInstance().getActivity().getResources().getString(R.string.取消), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            });
        }
        return "true";
    }

    /**
     * Hands the message back through the handler unchanged; no native work is done.
     */
    @JavascriptInterface
    public void asyn(Object msg, CompletionHandler handler) {
        handler.complete(msg);
    }

    /**
     * 获取banner
     */
    @JavascriptInterface
    public void getBanner(Object msg, CompletionHandler<String> handler) {
        // Requests the "AppIndex"/"IndexBanner" module and completes with the whole response
        // envelope serialized by Gson, not just its Data; errors delivered to onFailure complete
        // with "false".
        NetworkApi.createService(HttpContentApi.class, 10015).getModuleDetail("AppIndex", "IndexBanner", "sellingTools")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponseData<PagerResource>>() {
                    @Override
                    public void onSuccess(BaseHttpResponseData<PagerResource> pagerResourceBaseHttpResponse) {
                        if (pagerResourceBaseHttpResponse.Data != null) {
                            String json = new Gson().toJson(pagerResourceBaseHttpResponse);
                            handler.complete(json);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * ai海报
     */
    @JavascriptInterface
    public void getAiPoster(Object msg, CompletionHandler<String> handler) {

        // Same request and reply format as getBanner, for the "Invite"/"AIPoster" module.
        NetworkApi.createService(HttpContentApi.class, 10015).getModuleDetail("Invite", "AIPoster", "sellingTools")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponseData<PagerResource>>() {
                    @Override
                    public void onSuccess(BaseHttpResponseData<PagerResource> pagerResourceBaseHttpResponse) {
                        if (pagerResourceBaseHttpResponse.Data != null) {
                            String json = new Gson().toJson(pagerResourceBaseHttpResponse);
                            handler.complete(json);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * 获取模块列表
     */
    @JavascriptInterface
    public void getAIProductCategories(Object msg, CompletionHandler<String> handler) {

        // Lists the modules of the "AIProduct" page, passing the current access token as the first
        // argument; the reply is the Gson form of the whole response, with a list in Data.
        NetworkApi.createService(HttpContentApi.class, 10015).getPageModules(LoginBean.get().access_token, "AIProduct", "sellingTools")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponseData<List<PagerResource>>>() {
                    @Override
                    public void onSuccess(BaseHttpResponseData<List<PagerResource>> pagerResourceBaseHttpResponse) {
                        if (pagerResourceBaseHttpResponse.Data != null) {
                            String json = new Gson().toJson(pagerResourceBaseHttpResponse);
                            handler.complete(json);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * 获取模块详情
     */
    @JavascriptInterface
    public void getAIProductCategoryDetail(Object msg, CompletionHandler<String> handler) {

        // The message's toString form is used directly as the module key within the "AIProduct"
        // page.
        NetworkApi.createService(HttpContentApi.class, 10015).getModuleDetail("AIProduct", msg.toString(), "sellingTools")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponseData<PagerResource>>() {
                    @Override
                    public void onSuccess(BaseHttpResponseData<PagerResource> pagerResourceBaseHttpResponse) {
                        if (pagerResourceBaseHttpResponse.Data != null) {
                            String json = new Gson().toJson(pagerResourceBaseHttpResponse);
                            handler.complete(json);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * 获取培训页面；参数为"{}"时返回整个模块，否则返回对应文章内容
     */
    @JavascriptInterface
    public void getGuide(Object msg, CompletionHandler<String> handler) {
        KLog.d("参数" + msg.toString());

        NetworkApi.createService(HttpContentApi.class, 10015).getModuleDetail("GUIDE", "Module01", "sellingTools")
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponseData<PagerResource>>() {
                    @Override
                    public void onSuccess(BaseHttpResponseData<PagerResource> pagerResourceBaseHttpResponse) {
                        if (pagerResourceBaseHttpResponse.Data != null) {
                            String json = new Gson().toJson(pagerResourceBaseHttpResponse);
                            KLog.d("返回获取培训页面结果" + json);
                            // Matching compares strings, so a msg of 12 matches an article whose
                            // getId() is 12 and completes with that article's content; the handler
                            // is completed once for each matching article.
                            if (msg.toString().equals("{}")) {
                                handler.complete(json);
                            } else {
                                for (ModuleResource moduleResource : pagerResourceBaseHttpResponse.Data.getModuleResources()) {
                                    if (String.valueOf(moduleResource.getArticleJson().getId()).equals(msg.toString())) {
                                        handler.complete(moduleResource.getArticleJson().getContent());
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * 设置文章已读
     */
    @JavascriptInterface
    public void setArticleRead(Object msg, CompletionHandler<String> handler) {
        KLog.d("参数" + msg.toString());

        // The message string goes to setRed unchanged; any successful response completes with
        // "true" whatever its body holds.
        NetworkApi.createService(HttpContentApi.class, 10015).setRed(msg.toString())
                .compose(NetworkApi.applySchedulers(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        KLog.d("返回已读结果" + result.toString());
                        handler.complete("true");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * 获取文章已读统计
     */
    @JavascriptInterface
    public void getReadCount(Object msg, CompletionHandler<String> handler) {
        KLog.d("参数" + msg.toString());

        // msg is only logged; the id list sent is fixed here, and the reply is a Gson array of
        // GuideReadCountModel entries rather than a response envelope.
        NetworkApi.createService(HttpContentApi.class, 10015).getReadCount("93,94,95,96")
                .compose(NetworkApi.applySchedulers(new BaseObserver<List<GuideReadCountModel>>() {
                    @Override
                    public void onSuccess(List<GuideReadCountModel> dataList) {
                        KLog.d("返回已读列表结果" + dataList.size());
                        String json = new Gson().toJson(dataList);
                        handler.complete(json);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        KLog.d(TAG, "异常" + e.toString());
                        handler.complete("false");
                    }
                }));
    }

    /**
     * Not exposed to JavaScript. Trades the saved refresh token for a new login through
     * HttpOauthService using a synchronous Retrofit execute, so it blocks and cannot run on the
     * main thread; an IOException from the call reaches the caller.
     */
    public String refreshLAOAuthToken() throws IOException {

        Call<LoginBeanLa> call = NetworkApi.createService(HttpOauthService.class, 10014).postRefreshTokenLa(LoginBean.get().refresh_token);
        Response<LoginBeanLa> response = call.execute();
        if (response != null) {
            // Only HTTP 200 counts as success; any other code logs out and returns "true", the
            // same marker the JavaScript-facing methods use.
            if (response.code() == 200) {
                LoginBeanLa loginBeanLa = response.body();
                LoginBean loginBean = new LoginBean();
                loginBean.access_token = loginBeanLa.getAccess_token();
                loginBean.refresh_token = loginBeanLa.getRefresh_token();
                loginBean.expires_in = loginBeanLa.getExpires_in();
                loginBean.scope = loginBeanLa.getScope();
                loginBean.token_type = loginBeanLa.getToken_type();
                loginBean.authorized_consultant_key = loginBeanLa.getAuthorized_consultant_key();
                loginBean.authorized_consultant_subsidiary = loginBeanLa.getAuthorized_consultant_subsidiary();
                // This field is taken from SPUtil rather than the response, so the LoginBean.save
                // below keeps the previously stored suffix.
                loginBean.authorized_consultant_suffix = SPUtil.getInstance().getString("authorized_consultant_suffix");
                loginBean.mac_key = loginBeanLa.getMac_key();
                loginBean.mac_algorithm = loginBeanLa.getMac_algorithm();
                loginBean.authorized_contact_id = loginBeanLa.getAuthorized_contact_id();

                LoginBean.save(loginBean);
                // Restarts the 30-minute access deadline so getAccessToken does not refresh again
                // straight away.
                SPUtil.getInstance().put("failureAccessTokenTime", System.currentTimeMillis() + effectiveAccessTokenTime);

                return loginBean.access_token;
            } else {
                ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
            }

            return "true";
        } else {
            ActivityUtil.logOut(ActivityManager.getInstance().getActivity());
            return "true";
        }
    }
}
