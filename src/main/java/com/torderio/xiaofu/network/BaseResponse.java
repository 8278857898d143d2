/*
 * Gson-mapped base for server replies, carrying a result code and error text.
 */
package com.torderio.xiaofu.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("res_code")
    public Integer responseCode;

    @Expose
    @SerializedName("res_error")
    public String responseError;
}
