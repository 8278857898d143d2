package com.torderio.xiaofu.dsbridge;

public interface OnReturnValue<T> {
    /**
     * On return js value.
     *
     * @param retValue The value from js.
     */
    void onValue(T retValue);
}
