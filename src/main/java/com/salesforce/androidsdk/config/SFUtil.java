package com.salesforce.androidsdk.config;

import android.content.Context;

import com.google.gson.Gson;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.torderio.xiaofu.config.CountryConfig;
import com.torderio.xiaofu.config.EnvironmentConfig;
import com.torderio.xiaofu.model.FunctionConfigBean;
import com.torderio.xiaofu.utils.PreferencesUtil;

public class SFUtil {

    /**
     * Points the SDK at the Salesforce login of the current market and environment.
     */
    public static void initSalesForce(Context context) {
        SalesforceSDKManager.getInstance().setConfig(SFCountryConfig.Companion.getConfig(
                CountryConfig.Config.getCurrentCountry(), EnvironmentConfig.Config.getCurrentEnv()));
    }

    /**
     * Whether the current market signs in through Salesforce, as its saved ui-config says.
     */
    public static boolean isLaOpenSFLogin() {
        String json = PreferencesUtil.getStringFromPreferences("APP_FUNCTION-" + CountryConfig.Config.getCurrentCountryCode());
        if (json == null || json.isEmpty()) {
            return false;
        }
        FunctionConfigBean bean = new Gson().fromJson(json, FunctionConfigBean.class);
        return bean != null && bean.isSalesForceLogin();
    }
}
