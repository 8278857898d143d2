/*
 * Wraps one private SharedPreferences file, "mkl", which is opened from the application instance
 * when the class loads. Boolean, Long, Float, String and Integer values go into native preference
 * entries; any other object, and every list and map, is stored as a Gson JSON string and parsed
 * back with a given class or default. Each write ends with apply, which updates the in-memory
 * values at once and writes to disk in the background. A reader has to ask for the same type the
 * writer used, because each call decides the type for itself.
 */
package com.torderio.xiaofu.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderio.xiaofu.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpUtil {
    /** SharedPreferences文件名 */
    private static final String FILE_NAME = "mkl";

    /** SharedPreferences */
    private static SharedPreferences sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    /**
     * 保存数据
     * @param key
     * @param data
     */
    public static boolean putData(String key, Object data) {
        boolean isSave = false;
        SharedPreferences.Editor editor = sp.edit();
        // Null is stored as an empty string, so a later String read returns "".
        data = data == null ? "" : data;
        try {
            switch (data.getClass().getSimpleName()) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) data);
                    break;
                case "Long":
                    editor.putLong(key, (Long) data);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) data);
                    break;
                case "String":
                    editor.putString(key, (String) data);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) data);
                    break;
                default:
                    // Types not named above, such as Double, are stored as JSON: putData("d", 2.5)
                    // stores "2.5", and getData("d", 0d) parses that back to 2.5.
                    Gson gson = new Gson();
                    editor.putString(key, gson.toJson(data));
                    break;
            }
            // True means the editor accepted the value, not that the disk write has finished.
            isSave = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return isSave;
    }

    /**
     * 得到数据
     *
     * @param key
     * @param defaultObject
     * @return Object(转换成自己需要的类型)
     */
    public static Object getData(String key, Object defaultObject) {
        Object object = null;
        try {
            // A null default throws NullPointerException here, which is caught, so the result is
            // null.
            switch (defaultObject.getClass().getSimpleName()) {
                case "Boolean":
                    // If the key was stored with a different native type, SharedPreferences throws
                    // ClassCastException; it is caught, so the caller gets null rather than the
                    // default.
                    object = sp.getBoolean(key, (Boolean) defaultObject);
                    break;
                case "Long":
                    object = sp.getLong(key, (Long) defaultObject);
                    break;
                case "Float":
                    object = sp.getFloat(key, (Float) defaultObject);
                    break;
                case "String":
                    object = sp.getString(key, (String) defaultObject);
                    break;
                case "Integer":
                    object = sp.getInt(key, (Integer) defaultObject);
                    break;
                default:
                    Gson gson = new Gson();
                    // In this branch the default only supplies the class, so a missing key returns
                    // null instead of defaultObject.
                    String tempStr = sp.getString(key, "");
                    if (!tempStr.equals("") && tempStr.length() > 0) {
                        object = gson.fromJson(tempStr, defaultObject.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 保存List数据
     *
     * @param tag
     * @param dataList
     * @return
     */
    public static <T> boolean putListData(String tag, List<T> dataList) {
        // A null or empty list removes any earlier value under tag and returns true.
        boolean isSave = true;
        if (dataList != null && dataList.size() != 0) {
            // The first element's type decides the casts for all elements; a later element of
            // another type throws ClassCastException, so the old value stays as it was and false
            // is returned.
            String type = dataList.get(0).getClass().getSimpleName();
            SharedPreferences.Editor editor = sp.edit();
            JsonArray array = new JsonArray();
            try {
                switch (type) {
                    case "Boolean":
                        for (int i = 0; i < dataList.size(); i++) {
                            array.add((Boolean) dataList.get(i));
                        }
                        break;
                    case "Long":
                        for (int i = 0; i < dataList.size(); i++) {
                            array.add((Long) dataList.get(i));
                        }
                        break;
                    case "Float":
                        for (int i = 0; i < dataList.size(); i++) {
                            array.add((Float) dataList.get(i));
                        }
                        break;
                    case "String":
                        for (int i = 0; i < dataList.size(); i++) {
                            array.add((String) dataList.get(i));
                        }
                        break;
                    case "Integer":
                        for (int i = 0; i < dataList.size(); i++) {
                            array.add((Integer) dataList.get(i));
                        }
                        break;
                    default:
                        Gson gson = new Gson();
                        for (int i = 0; i < dataList.size(); i++) {
                            // Objects become JSON trees, so a list of beans is stored as an array
                            // of JSON objects.
                            JsonElement jsonElement = gson.toJsonTree(dataList.get(i));
                            array.add(jsonElement);
                        }
                        break;
                }
                // The whole list goes into a single string entry, e.g. [1,2,3] for Integers.
                editor.putString(tag, array.toString());
            } catch (Exception e) {
                isSave = false;
                e.printStackTrace();
            }
            editor.apply();
        } else {
            sp.edit().remove(tag).apply();
        }
        return isSave;
    }

    /**
     * 获取List数据
     *
     * @param key
     * @param cls
     * @return list
     */
    public static <T> List<T> getListData(String key, Class<T> cls) {
        // The result is never null and is empty when the key is missing; a stored value that is
        // not a JSON array makes getAsJsonArray throw, and that exception reaches the caller.
        List<T> datalist = new ArrayList<>();
        String strJson = sp.getString(key, "");
        if (!strJson.equals("") && strJson.length() > 0) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(strJson).getAsJsonArray();
            for (JsonElement elem : array) {
                datalist.add(gson.fromJson(elem, cls));
            }
        }
        return datalist;
    }


    /**
     * 保存Map数据
     *
     * @param key
     * @param data
     * @return
     */
    public static <K, V> boolean putMapData(String key, Map<K, V> data) {
        boolean isSave = true;
        // As with lists, a null or empty map removes the old value.
        if (data != null && data.size() != 0) {
            SharedPreferences.Editor editor = sp.edit();
            try {
                Gson gson = new Gson();
                // Gson writes map keys as JSON field names in string form, so getMapData returns
                // them as Strings, e.g. an Integer key 7 comes back as "7".
                editor.putString(key, gson.toJson(data));
            } catch (Exception e) {
                isSave = false;
                e.printStackTrace();
            }
            editor.apply();
        } else {
            sp.edit().remove(key).apply();
        }
        return isSave;
    }

    /**
     * 得到Map数据
     *
     * @param key
     * @param clsV
     * @return
     */
    public static <V> ArrayMap<String, V> getMapData(String key, Class<V> clsV) {
        String strJson = sp.getString(key, "");
        // An empty map, never null, is returned when the key is missing.
        ArrayMap<String, V> datas = new ArrayMap<>();
        if (!strJson.equals("") && strJson.length() > 0) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonObject object = parser.parse(strJson).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                datas.put(entry.getKey(), gson.fromJson(entry.getValue(), clsV));
            }
        }
        return datas;
    }

    public static void clear() {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in "mkl", including the primary keys DiskCache stores, but no database
        // rows.
        editor.clear();
        editor.apply();
    }
}
