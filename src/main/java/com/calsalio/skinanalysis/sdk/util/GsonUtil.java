/*
 * Wraps one shared Gson. It writes whole-number Doubles without a decimal point, writes null
 * fields, and skips final, transient and static fields in both directions. getInstance creates the
 * shared instance lazily with double-checked locking, and the constructor fills the gson field
 * through getGson, which builds it only while it is still null. toJson, toObject and toLongMap all
 * reuse that Gson. formatJson builds its own pretty-printing Gson instead.
 */
package com.calsalio.skinanalysis.sdk.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 封装Google的Gson解析
 */
public class GsonUtil {

    /**
     * Volatile, so a thread that sees the field as non-null also sees a fully constructed
     * instance.
     */
    private static volatile GsonUtil instance;
    private Gson gson = null;

    public GsonUtil() {
        gson = getGson();
    }

    public static GsonUtil getInstance() {
        if (instance == null) {
            synchronized (GsonUtil.class) {
                if (instance == null) {
                    instance = new GsonUtil();
                }
            }
        }
        return instance;
    }

    public String formatJson(String jsonStr) {

        JsonParser parser = new JsonParser();
        // The input must be a JSON object at the top level. An array or a primitive makes
        // getAsJsonObject throw IllegalStateException.
        JsonObject json = parser.parse(jsonStr).getAsJsonObject();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String jsonOutput = gson.toJson(json);

        return jsonOutput;
    }

    public Gson getGson() {

        if (gson == null) {

            gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {

                        @Override
                        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                            // For example, 3.0 equals its long value 3 and is written as 3, while
                            // 3.5 stays 3.5.
                            if (src == src.longValue())
                                return new JsonPrimitive(src.longValue());
                            return new JsonPrimitive(src);
                        }
                    })
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .serializeNulls()
                    .create();
        }
        return gson;
    }


    /** 生成Json串 **/
    public String toJson(Object obj) {
        return gson.toJson(obj);
    }


    /**
     * 将json转成特定的cls的对象
     */
    public <T> T toObject(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }


    /**
     * 将json转成特定的cls的对象
     */
    public <T> T toObject(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Parses into a raw Map with String keys, reading each value as a Long.
     */
    public Map toLongMap(String s) {
        Type type = new TypeToken<Map<String, Long>>() {
        }.getType();
        return gson.fromJson(s, type);
    }
}
