/*
 * Persists string key/value pairs in the store returned by SPUtil.getInstanceStorage() and reports
 * writes to a single IValueChange listener as onStorageValueChange. Access goes through the lazily
 * created singleton. Reads and removals send no events.
 */
package com.torderio.xiaofu.dsbridge;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.jsbridge.IValueChange;
import com.torderio.xiaofu.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class StorageValueService {

  private IValueChange valueChange;
  static StorageValueService instance;

  public static synchronized StorageValueService getInstance() {
    if (instance == null) {
      instance = new StorageValueService();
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
   * Unlike setSessionValue, null or empty values are written and still notified, and true is
   * returned unless the store throws.
   */
  public boolean setStorageValue(final String key, final String value) {
    SPUtil.getInstanceStorage().put(key, value);
    Log.d("jsModel", "setStorageValue:key:" + key + ",value:" + value);
    Map<String, String> map = new HashMap<>();
    map.put(key, value);
    onStorageValueChange(map);
    return true;
  }

  public String getStorageValue(final String key) {
    try {
      // Blank keys, and any exception from the store, give null.
      if (!StringUtils.isTrimEmpty(key)) {
        return SPUtil.getInstanceStorage().getString(key);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Removal sends no change event to the listener.
   */
  public void removeStorageValue(final String key) {
    SPUtil.getInstanceStorage().remove(key);
  }

  private void onStorageValueChange(final Object result) {
    if (valueChange != null) {
      valueChange.onValueChange("onStorageValueChange", result);
    }
  }
}
