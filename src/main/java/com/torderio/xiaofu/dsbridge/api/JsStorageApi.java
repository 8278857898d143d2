/*
 * Exposes a key-value store to WebView JavaScript: each method parses the message JSON into a
 * MyStorage and delegates by its key to the StorageValueService singleton, answering with strings
 * the page reads.
 */
package com.torderio.xiaofu.dsbridge.api;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torderio.xiaofu.db.bean.MyStorage;
import com.torderio.xiaofu.dsbridge.StorageValueService;

import java.lang.reflect.Type;

import org.json.JSONException;

import wendu.dsbridge.CompletionHandler;

public class JsStorageApi {
    private static final String TAG = "JsStorageApi";
    /**
     * Holds the object parsed by the latest set call; each call replaces it.
     */
    private MyStorage myStorage;

    @JavascriptInterface
    public String set(Object msg) throws JSONException {
        Log.d(TAG, "set传过来的参数" + msg);


        Gson gson = new Gson();
        Type type = new TypeToken<MyStorage>() {
        }.getType();
        myStorage = gson.fromJson(msg.toString(), type);

        Log.d(TAG, "set传过来的参数解析之后" + myStorage.getSVal());

        // The service's result is returned as text through String.valueOf.
        return String.valueOf(StorageValueService.getInstance().setStorageValue(myStorage.getSKey(), myStorage.getSVal()));
    }

    @JavascriptInterface
    public String get(Object msg) throws JSONException {
        Log.d(TAG, "get传过来的参数" + msg);
        String value = StorageValueService.getInstance().getStorageValue(new Gson().fromJson(msg.toString(), MyStorage.class).getSKey());
        // A null value comes back as the string "false", which is also what a stored "false" looks
        // like.
        return value == null ? "false" : value;
    }

    @JavascriptInterface
    public String remove(Object msg) throws JSONException {
        Log.d(TAG, "remove传过来的参数" + msg);
        StorageValueService.getInstance().removeStorageValue(new Gson().fromJson(msg.toString(), MyStorage.class).getSKey());

        return "true";
    }

    /**
     * Hands the message back through the handler unchanged.
     */
    @JavascriptInterface
    public void asyn(Object msg, CompletionHandler handler) {
        handler.complete(msg);
    }
}
