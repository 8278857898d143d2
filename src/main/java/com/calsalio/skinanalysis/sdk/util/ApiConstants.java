/*
 * String constants for the skin-analysis requests: the endpoint URLs and the request parameter key
 * names. Each value is a compile-time constant, so callers get it inlined when they compile.
 */
package com.calsalio.skinanalysis.sdk.util;

public class ApiConstants {

    public static class UrlConstants {
        /**
         * Both endpoint URLs below are this base plus a path, so changing it moves both endpoints.
         */
        public static final String baseUrl="https://skin-service.example";
        public static final String tokenUrl = baseUrl + "/v1/app/open/cloud/token";
        public static final String analysisUrl = baseUrl + "/app/it/photo/chairdressing/skintest/sdk/analysis";
    }

    /**
     * Each key's string value is the same as its field name.
     */
    public static class ParamKeys {
        public static final String timestamp = "timestamp";
        public static final String appId = "appId";
        public static final String appSecret = "appSecret";
        public static final String accessToken = "accessToken";
        public static final String bucketUrl = "bucketUrl";
        public static final String sign = "sign";
        public static final String authMsg = "authMsg";
        public static final String appType = "appType";
        public static final String deviceMac = "deviceMac";
        public static final String imageUrl = "imageUrl";
        public static final String dimensions = "dimensions";
    }
}
