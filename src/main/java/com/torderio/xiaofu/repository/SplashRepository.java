/*
 * Runs the start-up requests: version info, off-line notice, user info, UI function config and a
 * code-based login. Each public method starts its request and immediately returns the matching
 * LiveData field, which the success callback fills with setValue. Errors from every request go to
 * one shared failed LiveData, so an observer of failed can tell the requests apart only by the
 * text. Repeated calls reuse the same LiveData, so each new response replaces the previous one.
 */
package com.torderio.xiaofu.repository;

import androidx.lifecycle.MutableLiveData;

import com.torderio.xiaofu.api.HttpBaseService;
import com.torderio.xiaofu.api.HttpOauthService;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.FunctionConfigBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.SplashTips;
import com.torderio.xiaofu.network.BaseObserver;
import com.torderio.xiaofu.network.NetworkApi;
import com.torderio.xiaofu.network.utils.KLog;

import javax.inject.Inject;

public class SplashRepository {

    private final String TAG = getClass().getSimpleName();
    /**
     * Each of these five fields belongs to one request and is returned by that request's public
     * method on every call.
     */
    final MutableLiveData<BaseHttpResponse<AppResponse>> baseHttpResponseAppMutableLiveData = new MutableLiveData<>();
    final MutableLiveData<SplashTips> splashTipsResponse = new MutableLiveData<>();
    final MutableLiveData<LoginUserInfoBean> loginUserInfoBeanMutableLiveData = new MutableLiveData<>();
    final MutableLiveData<BaseHttpResponse<FunctionConfigBean>> baseHttpResponseFunctionMutableLiveData = new MutableLiveData<>();
    final MutableLiveData<LoginBeanLa> loginBeanLaMutableLiveData = new MutableLiveData<>();

    /**
     * Receives exception text prefixed with Error, or a fixed message for some cases such as
     * getVersion or getOffLineResponse, always via postValue.
     */
    public final MutableLiveData<String> failed = new MutableLiveData<>();

    @Inject
    public SplashRepository() {
    }

    public MutableLiveData<BaseHttpResponse<AppResponse>> getAppResponse() {
        requestAppResponse();
        return baseHttpResponseAppMutableLiveData;
    }

    /**
     * Returns before the server answers; the tips arrive later in the returned LiveData.
     */
    public MutableLiveData<SplashTips> getOffLineInfo(String appName, String os, String versoin) {
        requestOffLineResponse(appName, os, versoin);
        return splashTipsResponse;
    }

    public MutableLiveData<LoginUserInfoBean> getUserInfo() {
        getUserInfoResponse();
        return loginUserInfoBeanMutableLiveData;
    }

    public MutableLiveData<BaseHttpResponse<FunctionConfigBean>> getFunctionConfig() {
        getFunctionConfigResponse();
        return baseHttpResponseFunctionMutableLiveData;
    }

    /**
     * Starts the code exchange; the login bean arrives later in the returned LiveData, or an error
     * arrives in failed.
     */
    public MutableLiveData<LoginBeanLa> getLoginBeanLa(String code, String code_verifer) {
        getLoginBeanLaResponse(code, code_verifer);
        return loginBeanLaMutableLiveData;
    }

    private void requestAppResponse() {
        HttpBaseService service = NetworkApi.createService(HttpBaseService.class, 10014);

        service.getVersionInfo().compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponse<AppResponse>>() {

            @Override
            public void onSuccess(BaseHttpResponse<AppResponse> appResponseBaseHttpResponse) {
                // Like the function config request and unlike the others, a null result is
                // reported to failed as the text getVersion instead of being dropped.
                if (appResponseBaseHttpResponse.result != null) {
                    baseHttpResponseAppMutableLiveData.setValue(appResponseBaseHttpResponse);
                } else {
                    failed.postValue("getVersion");
                }

            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d(TAG, "异常" + e.toString());
                failed.postValue("Error: " + e.toString());
            }
        }));
    }

    private void requestOffLineResponse(String appName, String os, String version) {
        HttpBaseService service = NetworkApi.createService(HttpBaseService.class, 10014);
        service.getOffLineInfo(appName, os, version).compose(NetworkApi.applySchedulers(new BaseObserver<SplashTips>() {

            @Override
            public void onSuccess(SplashTips splashTips) {
                // A null body is dropped without any notice.
                if (splashTips != null) {
                    splashTipsResponse.setValue(splashTips);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d(TAG, "异常" + e.toString());
                // Failure posts the fixed text getOffLineResponse instead of the exception, so the
                // cause appears only in the log line above.
                failed.postValue("getOffLineResponse");
            }
        }));
    }

    private void getUserInfoResponse() {
        HttpBaseService service = NetworkApi.createService(HttpBaseService.class, 10014);
        service.getLoginUserInfo().compose(NetworkApi.applySchedulers(new BaseObserver<LoginUserInfoBean>() {

            @Override
            public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                // A null bean is dropped without notice, so neither LiveData changes.
                if (loginUserInfoBean != null) {
                    loginUserInfoBeanMutableLiveData.setValue(loginUserInfoBean);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d(TAG, "异常" + e.toString());
                failed.postValue("Error: " + e.toString());
            }
        }));
    }

    private void getFunctionConfigResponse() {
        HttpBaseService service = NetworkApi.createService(HttpBaseService.class, 10014);
        service.getFunctionConfig().compose(NetworkApi.applySchedulers(new BaseObserver<BaseHttpResponse<FunctionConfigBean>>() {

            @Override
            public void onSuccess(BaseHttpResponse<FunctionConfigBean> functionConfigBean) {
                if (functionConfigBean.result != null) {
                    baseHttpResponseFunctionMutableLiveData.setValue(functionConfigBean);
                } else {
                    // A null result is reported with a fixed message naming the config endpoint
                    // instead of being dropped.
                    failed.postValue("Error: v1/system/ui-config--result:null");
                }

            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d(TAG, "异常" + e.toString());
                failed.postValue("Error: " + e.toString());
            }
        }));
    }

    private void getLoginBeanLaResponse(String code, String code_verifer) {
        // The login request goes through HttpOauthService rather than HttpBaseService, with code
        // and code_verifer passed as given.
        HttpOauthService service = NetworkApi.createService(HttpOauthService.class, 10014);
        service.postLoginLa(code, code_verifer).compose(NetworkApi.applySchedulers(new BaseObserver<LoginBeanLa>() {


            @Override
            public void onSuccess(LoginBeanLa beanBaseHttpResponse) {
                if (beanBaseHttpResponse != null) {
                    loginBeanLaMutableLiveData.setValue(beanBaseHttpResponse);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                KLog.d(TAG, "异常" + e.toString());
                failed.postValue("Error: " + e.toString());
            }
        }));
    }
}
