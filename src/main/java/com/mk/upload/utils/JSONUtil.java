package com.mk.upload.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类
 */
public class JSONUtil {

    private static String TAG           = JSONUtil.class.getName();

    //私有化构造器
    private JSONUtil() {
    }

    /**
     * JSON数组转List
     * @param jsonArray
     * @return List
     */
    public static List<Object> toArrayList(JSONArray jsonArray) {
        // Nested arrays and objects are converted recursively. A JSON null comes back as
        // JSONObject.NULL, not Java null.
        final int length = jsonArray.length();
        final List<Object> result = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            final Object value = jsonArray.opt(i);
            result.add(toJavaObject(value));
        }
        return result;
    }

    /**
     * 将json化为map存储
     * @param jsonObject
     * @return HashMap
     */
    public static Map<String, Object> toHashMap(JSONObject jsonObject) {
        final Map<String, Object> result = new HashMap<String, Object>();
        final Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // The map's iteration order need not follow the key order in the JSON text.
            Object value = jsonObject.opt(key);
            result.put(key, toJavaObject(value));
        }
        return result;
    }

    /**
     * JSON数组字符串转List
     * @param arrayString
     * @return List，字符串为空时返回null
     */
    public static List<Object> toArrayList(String arrayString) {
        // A null or empty string gives null, while malformed JSON gives an empty list, so callers
        // can tell the two cases apart.
        if (StringUtils.isEmpty(arrayString)) {
            return null;
        }
        try {
            return toArrayList(new JSONArray(arrayString));
        } catch (JSONException e) {
            Log.w(TAG, e.getLocalizedMessage(), e);
            return new ArrayList<>();
        }
    }

    /**
     * JSON字符串转Map
     * @param objectString
     * @return Map，字符串为空时返回null
     */
    public static Map<String, Object> toHashMap(String objectString) {
        // A null or empty string gives null, while malformed JSON gives an empty map after the
        // error is logged.
        if (StringUtils.isEmpty(objectString)) {
            return null;
        }
        try {
            return toHashMap(new JSONObject(objectString));
        } catch (JSONException e) {
            Log.w(TAG, e.getLocalizedMessage(), e);
            return new HashMap<>();
        }
    }

    /**
     * 将json转化为Java对象（List或Map）
     * @param object
     * @return 实体
     */
    public static Object toJavaObject(Object object) {
        // Only JSONArray and JSONObject are converted. Everything else, including JSONObject.NULL,
        // is returned unchanged.
        if (object instanceof JSONArray) {
            return toArrayList((JSONArray) object);
        } else if (object instanceof JSONObject) {
            return toHashMap((JSONObject) object);
        } else {
            return object;
        }
    }

    /**
     * 将Map存为json
     * @param map
     * @return JSONObject
     * @throws JSONException
     */
    public static JSONObject fromJavaMap(Map<?, ?> map) throws JSONException {
        final JSONObject json = new JSONObject();
        for (final Map.Entry<?, ?> entry : map.entrySet()) {
            final Object value = fromJavaObject(entry.getValue());
            // putOpt drops an entry whose value is null, so null map values are missing from the
            // result. Keys are written as their toString.
            json.putOpt(entry.getKey().toString(), value);
        }
        return json;
    }

    /**
     * 将List写为JSONArray
     * @param list
     * @return JSONArray
     * @throws JSONException
     */
    public static JSONArray fromJavaList(List<?> list) throws JSONException {
        final JSONArray jsonArray = new JSONArray();
        for (Object obj : list) {
            jsonArray.put(fromJavaObject(obj));
        }
        return jsonArray;
    }

    /**
     * 将对象转化为json形式
     * @param obj
     * @return JSONObject 或 JSONArray
     * @throws JSONException
     */
    public static Object fromJavaObject(Object obj) throws JSONException {
        // Only Map and List are converted recursively. Arrays, sets and other objects are passed
        // through as they are.
        if (obj instanceof Map<?, ?>) {
            return fromJavaMap((Map<?, ?>) obj);
        } else if (obj instanceof List<?>) {
            return fromJavaList((List<?>) obj);
        } else {
            return obj;
        }
    }
}
