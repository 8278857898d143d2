/*
 * Shares values between callers through a process-wide, in-memory map grouped first by category
 * and then by key, with no persistence. setSharedValue files the whole incoming map under its
 * category and key, then notifies a single IValueChange listener as onSharedValueChange.
 * getSharedValue reads the entry back using the same two fields. The class also carries login user
 * name, cell phone and display-name holders with plain accessors.
 */
package com.torderio.xiaofu.dsbridge;

import android.util.Log;

import com.torderio.xiaofu.jsbridge.IValueChange;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ShareValueService {

  /**
   * Maps a category name to its key-to-data map; being static, entries are shared by every
   * instance.
   */
  public static final Map<String, Map<String, Map>> shareObject = Collections.synchronizedMap(new HashMap<>());

  HashMap<Object, Object> displayName = new HashMap<>();
  String cellPhone;
  static ShareValueService instance;
  private IValueChange valueChange;

  public static synchronized ShareValueService getInstance() {
    if (instance == null) {
      instance = new ShareValueService();
    }
    return instance;
  }

  public void setValueChange(IValueChange valueChange) {
    if (this.valueChange == null) {
      this.valueChange = valueChange;
    }
  }

  public IValueChange getValueChange() {
    return valueChange;
  }

  /**
   * Example: {category:"ui", key:"theme", value:"dark"} is stored as shareObject["ui"]["theme"] =
   * that same map, category and key entries included. A missing or non-String category returns
   * false without storing. A non-String key throws ClassCastException before the put, which is
   * caught and also yields false.
   */
  public boolean setSharedValue(Map<String, Object> data) {
    try {
      Log.d("jsModel", "setSharedValue=" + data.toString());
      Object category = data.get("category");
      if (category instanceof String) {
        Map<String, Map> stringMapMap = shareObject.get(category);
        // The first value for a category creates its inner map, which is then registered in
        // shareObject.
        if (stringMapMap == null) {
          stringMapMap = new HashMap<>();
        }
        stringMapMap.put((String) data.get("key"), data);
        shareObject.put((String) category, stringMapMap);

        onSharedValueChange(data);
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public Map getSharedValue(Map<String, Object> data) {
    try {
      Object category = data.get("category");
      if (category instanceof String) {
        Map<String, Map> stringMapMap = shareObject.get(category);
        if (stringMapMap != null) {
          // Returns the whole map passed to setSharedValue for this category and key, or null if
          // either is absent.
          return stringMapMap.get(data.get("key"));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public HashMap<Object, Object> getDisplayName() {
    return displayName;
  }

  public String getCellPhone() {
    return cellPhone;
  }

  String loginUserName;

  public boolean setLoginUserName(String loginUserName) {
    this.loginUserName = loginUserName;
    return true;
  }

  public String getLoginUserName() {
    return loginUserName;
  }

  private void onSharedValueChange(Object result) {
    if (valueChange != null) {
      valueChange.onValueChange("onSharedValueChange", result);
    }
  }

  public interface ValueCallBackk {

    void returnData(Map op);
  }
}
