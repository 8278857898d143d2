/*
 * Keeps string key/value pairs in the store returned by SPUtil.getInstanceSession() and reports
 * each successful write to one registered IValueChange listener as the event onSessionValueChange.
 * Callers reach it through the lazily created singleton. A write stores the value, logs it, then
 * notifies with a one-entry map.
 */
package com.torderio.xiaofu.dsbridge;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.torderio.xiaofu.jsbridge.IValueChange;
import com.torderio.xiaofu.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

public class SessionValueService {

  private IValueChange valueChange;
  static SessionValueService instance;

  public static synchronized SessionValueService getInstance() {
    if (instance == null) {
      instance = new SessionValueService();
    }
    return instance;
  }

  /**
   * Only the first non-null listener is kept; later calls are ignored while one is already set.
   */
  public void setValueChange(IValueChange valueChange) {
    if (this.valueChange == null) {
      this.valueChange = valueChange;
    }
  }

  public IValueChange getValueChange() {
    return valueChange;
  }

  public boolean setSessionValue(final String key, final String value) {
    // A null or empty value is rejected before storing, so nothing is written and no change event
    // fires; the key itself is not checked here.
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    SPUtil.getInstanceSession().put(key, value);
    Log.d("jsModel", "setSessionValue:key:" + key + ",value:" + value);
    Map<String, String> map = new HashMap<>();
    map.put(key, value);
    onSessionValueChange(map);
    return true;
  }

  public String getSessionValue(final String key) {
    try {
      // A blank or whitespace-only key skips the lookup and yields null, as does any exception
      // thrown by the store.
      if (!StringUtils.isTrimEmpty(key)) {
        String value = SPUtil.getInstanceSession().getString(key);
        Log.d("jsModel", "getSessionValue:key:" + key + ",value:" + value);
        return value;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private void onSessionValueChange(final Object result) {
    if (valueChange != null) {
      valueChange.onValueChange("onSessionValueChange", result);
    }
  }
}
