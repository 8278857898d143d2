/*
 * Wraps five SplashRepository calls used at startup: app version, offline info, user info,
 * function configuration, and a LoginBeanLa request built from a code and a scope. Each method
 * first points the inherited failed field at the repository's failed value, then replaces its own
 * LiveData field with the one the repository returns. The fields start as null, so a caller must
 * run the method before observing its field. A repeat call leaves earlier observers on the
 * previous LiveData.
 */
package com.torderio.xiaofu.viewmodels;

import androidx.lifecycle.LiveData;

import com.torderio.xiaofu.base.BaseViewModel;
import com.torderio.xiaofu.model.AppResponse;
import com.torderio.xiaofu.model.BaseHttpResponse;
import com.torderio.xiaofu.model.FunctionConfigBean;
import com.torderio.xiaofu.model.LoginBeanLa;
import com.torderio.xiaofu.model.LoginUserInfoBean;
import com.torderio.xiaofu.model.SplashTips;
import com.torderio.xiaofu.repository.SplashRepository;

public class SplashViewModel  extends BaseViewModel {
    private final SplashRepository splashRepository;
    public LiveData<BaseHttpResponse<AppResponse>> baseHttpResponseAppLiveData;
    public LiveData<SplashTips> splashTips;
    public LiveData<LoginUserInfoBean> loginUserInfoBeanLiveData;
    public LiveData<BaseHttpResponse<FunctionConfigBean>> baseHttpResponseFunctionLiveData;
    public LiveData<LoginBeanLa> loginBeanLaLiveData;

    public SplashViewModel(SplashRepository splashRepository) {
        this.splashRepository = splashRepository;
    }

    public void getAppVersoin() {
        failed = splashRepository.failed;
        baseHttpResponseAppLiveData = splashRepository.getAppResponse();
    }

    /**
     * The three strings are passed to the repository as they are.
     */
    public void getOffLineInfo(String appName, String os, String versoin) {
        failed = splashRepository.failed;
        splashTips = splashRepository.getOffLineInfo(appName, os, versoin);
    }

    //获取用户信息
    public void getUserInfo() {
        failed = splashRepository.failed;
        loginUserInfoBeanLiveData = splashRepository.getUserInfo();
    }

    //获取功能配置
    public void getFunctionConfig(){
        failed = splashRepository.failed;
        baseHttpResponseFunctionLiveData = splashRepository.getFunctionConfig();
    }

    /**
     * The code and the scope go to the repository unchanged, and the result arrives only through
     * loginBeanLaLiveData.
     */
    public void getLoginBeanLa(String code, String scope) {
        failed = splashRepository.failed;
        loginBeanLaLiveData = splashRepository.getLoginBeanLa(code, scope);
    }
}
