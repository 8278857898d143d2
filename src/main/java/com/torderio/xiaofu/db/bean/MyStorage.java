/*
 * Plain data holder for one stored key/value entry, with a numeric uid and a seconds value kept as
 * a string; Gson maps it to and from JSON.
 */
package com.torderio.xiaofu.db.bean;

import com.google.gson.annotations.SerializedName;

public class MyStorage {
    private int uid;
    /**
     * Gson writes this field as sKey but also reads JSON that names it key.
     */
    @SerializedName(value = "sKey", alternate = {"key"})
    private String sKey;
    /**
     * Likewise read from either sVal or value.
     */
    @SerializedName(value = "sVal", alternate = {"value"})
    private String sVal;
    private String seconds;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getSKey() {
        return sKey;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public String getSVal() {
        return sVal;
    }

    public void setSVal(String sVal) {
        this.sVal = sVal;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public MyStorage(int uid, String sKey, String sVal, String seconds) {
        this.uid = uid;
        this.sKey = sKey;
        this.sVal = sVal;
        this.seconds = seconds;
    }

    public MyStorage() {
    }
}
