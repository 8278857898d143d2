package com.torderio.xiaofu.dsbridge;

public interface CallBackFunction {
    /**
     * Js callback method
     * @param jsonResult  callback parameter
     */
    void onCallBack(String jsonResult);
}
