/*
 * Declares a key-based cache for single values, lists and string-keyed maps, plus clearing; Class
 * arguments are required because generic types are erased at runtime.
 */
package com.torderio.xiaofu.cache;

import android.util.ArrayMap;

import java.util.List;
import java.util.Map;

public interface ICache {
    boolean save(String key, Object object);

    /**
     * 泛型擦除，需传入对应的Class
     * > 如果传入的为Byte，Short，Char，请传入对该应的Integer
     *
     * @param clz
     * @return
     */
    <T> T get(String key, Class<T> clz);

    <T> boolean saveList(String key, List<T> list);

    <T> List<T> getList(String key, Class<T> clz);

    <K, V> boolean saveMap(String key, Map<K, V> map);

    <V> ArrayMap<String, V> getMap(String key, Class<V> clz);

    void clear(String key, Class... dbBeanType);

    void clearAll(String... dbName);
}
