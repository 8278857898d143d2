/*
 * Prepares outgoing skin-analysis requests. It forces a URL onto http or https as chosen, and it
 * builds a request signature. The signature is computed by HetSkinAnalysis.nativeMD5 over a
 * canonical string that is made from the path, the sorted parameters and the query.
 */
package com.calsalio.skinanalysis.sdk.util;

import android.net.Uri;

import com.calsalio.skinanalysis.sdk.HetSkinAnalysis;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ApiRequestUtil {

    public static String normalizeScheme(boolean useSSL, String url) {
        if (!url.contains("://")) {
            if (useSSL) {  //支持SSL协议
                url = "https://" + url;
            } else {
                url = "http://" + url;
            }
        }
        if (!useSSL) {
            if (url.contains("://")) {
                url = url.replace("https://", "http://");
            }
        } else {
            if (url.contains("://")) {
                url = url.replace("http://", "https://");
            }
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        return builder.build().toString();
    }


    /**
     * The TreeMap keeps the keys in ascending order, so the string is always built the same way.
     * For example, path "/p", params {b=2, a=1} and query "x=y" give "POST/pa=1&b=2&x=y".
     */
    public static String signRequest(String path, String query, TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder("POST");
        sb.append(path);
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrys.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append(query);
        String decoder = sb.toString();
        try {
            // Decoding is done after everything is joined, so %xx escapes and '+' in values or in
            // the query are signed in decoded form. If decoding throws
            // UnsupportedEncodingException, the raw string is hashed instead.
            decoder = URLDecoder.decode(sb.toString(), Charset.forName("UTF-8").name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return HetSkinAnalysis.nativeMD5(decoder);
    }

}
