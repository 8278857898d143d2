/*
 * Holds on/off feature flags, a list of device-connection strings and a consultant level. Every
 * flag starts false until a setter runs.
 */
package com.torderio.xiaofu.model;

import com.torderio.xiaofu.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 控制业务员在检测页面需要展示和隐藏的功能
 * <p>
 * A: customerOrder
 * B: deviceTest
 * C: deviceCameraCheck
 * D: salesForceLogin
 * E: hideSkinAge
 */

public class FunctionConfigBean implements Serializable {
    private boolean customerOrder;                  // 查看顾客订单功能
    private boolean deviceTest;                     // 检测仪器功能
    private boolean deviceCameraCheck;              // 摄像头检测
    private boolean salesForceLogin;                // 分销商后台登录
    private boolean offlineSale;                    // 离线销售功能
    private boolean hideSkinAge;                    // 隐藏皮肤年龄
    /**
     * May be left null; read it through getConsultantLevel, which substitutes an empty string.
     */
    private String consultantLevel;

    /**
     * Each boolean getter returns its stored flag directly; none of them consult consultantLevel
     * or deviceConnect.
     */
    public boolean isHideSkinAge() {
        return hideSkinAge;
    }

    public void setHideSkinAge(boolean hideSkinAge) {
        this.hideSkinAge = hideSkinAge;
    }

    public boolean isDeviceTest() {
        return deviceTest;
    }

    public void setDeviceTest(boolean deviceTest) {
        this.deviceTest = deviceTest;
    }

    public boolean isOfflineSale() {
        return offlineSale;
    }

    public void setOfflineSale(boolean offlineSale) {
        this.offlineSale = offlineSale;
    }

    public boolean isCustomerOrder() {
        return customerOrder;
    }

    public void setCustomerOrder(boolean customerOrder) {
        this.customerOrder = customerOrder;
    }

    public boolean isDeviceCameraCheck() {
        return deviceCameraCheck;
    }

    public void setDeviceCameraCheck(boolean deviceCameraCheck) {
        this.deviceCameraCheck = deviceCameraCheck;
    }

    public boolean isSalesForceLogin() {
        return salesForceLogin;
    }

    public void setSalesForceLogin(boolean salesForceLogin) {
        this.salesForceLogin = salesForceLogin;
    }

    public List<String> getDeviceConnect() {
        return deviceConnect;
    }

    public void setDeviceConnect(List<String> deviceConnect) {
        this.deviceConnect = deviceConnect;
    }

    /**
     * Declared after its accessors and starts null. getDeviceConnect returns this same list
     * reference rather than a copy, so changes made by callers show here.
     */
    private List<String> deviceConnect;

    public String getConsultantLevel() {
        // Any value StringUtil.isEmpty reports as empty is replaced with "", otherwise the stored
        // string is returned unchanged.
        if (StringUtil.isEmpty(consultantLevel)) {
            return "";
        }
        return consultantLevel;
    }

    public void setConsultantLevel(String consultantLevel) {
        this.consultantLevel = consultantLevel;
    }
}
