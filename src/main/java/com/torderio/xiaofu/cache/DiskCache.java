/*
 * Implements ICache on SpUtil preferences, with a separate path for ISaveDB objects. Those objects
 * are written to their own database with saveData or updateData, and only their primary keys are
 * put in preferences under the cache key. Reads reverse this: plain values come straight from
 * SpUtil with a typed default, while ISaveDB types are looked up through the stored key or keys.
 * Because a key's storage path depends on the bean class, clear needs that class to remove
 * database rows. Exceptions are caught and turned into false or null.
 */
package com.torderio.xiaofu.cache;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiskCache implements ICache {

    @Override
    public boolean save(String key, Object object) {
        boolean isSave = false;
        try {
            if (object instanceof ISaveDB) {//如果对象实现了SaveDB,则走DB的存储
                ISaveDB tempData = (ISaveDB) object;
                // Upsert by primary key: an existing row is updated, otherwise the object is
                // inserted as a new row.
                ISaveDB queryData = tempData.queryData(tempData.getPrimaryKey());
                if (queryData != null) {    //如果DB里已有对应数据，则更新
                    isSave = queryData.updateData(tempData);
                } else {                    //DB没有对应数据，则添加
                    // The preference entry holds only the primary key, so get() can rebuild the
                    // object only when it is given an ISaveDB class.
                    isSave = tempData.saveData(tempData);
                }
                //每次保存数据，都要记录对应的主键，单个持久化KEY对应单个DB的主键
                SpUtil.putData(key, tempData.getPrimaryKey());
            } else {
                isSave = SpUtil.putData(key, object);
            }
        } catch (Exception e) {
            isSave = false;
            e.printStackTrace();
        }
        return isSave;
    }

    @Override
    public <T> T get(String key, Class<T> clz) {
        Object object = null;
        try {
            // The default picks the preference type, e.g. get("k", Integer.class) returns 0 for a
            // key that was never saved; Double is read through SpUtil's JSON branch.
            switch (clz.getSimpleName()) {
                case "Boolean":
                    object = SpUtil.getData(key, false);
                    break;
                case "Long":
                    object = SpUtil.getData(key, 0L);
                    break;
                case "Float":
                    object = SpUtil.getData(key, 0f);
                    break;
                case "String":
                    object = SpUtil.getData(key, "");
                    break;
                case "Integer":
                    object = SpUtil.getData(key, 0);
                    break;
                case "Double":
                    object = SpUtil.getData(key, 0d);
                    break;
                default:
                    // Other classes need a public no-arg constructor; the instance serves both as
                    // the ISaveDB query handle and as SpUtil's default, whose class tells Gson
                    // what to parse, so a missing key returns null rather than this instance.
                    T t = clz.newInstance();
                    if (t instanceof ISaveDB) {
                        // An empty stored key means nothing was saved, so the result stays null.
                        String tempKey = (String) SpUtil.getData(key, "");
                        if (!TextUtils.isEmpty(tempKey)) {
                            object = ((ISaveDB) t).queryData(tempKey);
                        }
                    } else {
                        object = SpUtil.getData(key, t);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) object;
    }

    @Override
    public <T> boolean saveList(String key, List<T> list) {
        boolean isSave = false;
        try {
            if (list != null && list.size() > 0) {
                // The first element decides the path for the whole list; primary keys are
                // collected in list order, and the returned flag is the result of the last
                // element's database write.
                if (list.get(0) instanceof ISaveDB) {
                    List<String> keys = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ISaveDB tempData = (ISaveDB) list.get(i);
                        ISaveDB queryData = tempData.queryData(tempData.getPrimaryKey());
                        if (queryData != null) {
                            isSave = queryData.updateData(tempData);
                        } else {
                            isSave = tempData.saveData(tempData);
                        }
                        keys.add(tempData.getPrimaryKey());
                    }
                    SpUtil.putListData(key, keys);
                } else {
                    isSave = SpUtil.putListData(key, list);
                }
            } else {
                // A null or empty list writes nothing and returns true.
                isSave = true;
            }
        } catch (Exception e) {
            isSave = false;
            e.printStackTrace();
        }
        return isSave;
    }

    @Override
    public <T> List<T> getList(String key, Class<T> clz) {
        List<T> tList = null;
        try {
            T t = clz.newInstance();
            if (t instanceof ISaveDB) {
                tList = new ArrayList<>();
                List<String> tempKeys = (List) SpUtil.getListData(key, String.class);
                // Loads every row of the type and keeps those whose key is in the stored list, so
                // the order follows getAll rather than save order; a key that was never saved
                // gives an empty key list and so an empty result.
                List<ISaveDB> dbs = ((ISaveDB) t).getAll();
                for (int i = 0; i < dbs.size(); i++) {
                    ISaveDB db = dbs.get(i);
                    if (tempKeys.contains(db.getPrimaryKey())) {
                        tList.add((T) db);
                    }
                }
            } else {
                tList = SpUtil.getListData(key, clz);
            }
        } catch (Exception e) {
            tList = null;
            e.printStackTrace();
        }
        return tList;
    }

    @Override
    public <K, V> boolean saveMap(String key, Map<K, V> map) {
        return SpUtil.putMapData(key, map);
    }

    @Override
    public <V> ArrayMap<String, V> getMap(String key, Class<V> clsV) {
        return SpUtil.getMapData(key, clsV);
    }

    /**
     * 清除KEY对应的数据
     *
     * @param key
     * @param dbBeanType 如果传入了这个变量，则按DB类型删除对应的单个或多个DB数据
     */
    @Override
    public void clear(String key, Class... dbBeanType) {
        if (dbBeanType != null && dbBeanType.length > 0) {
            // A non-null result means the key held a single primary key; otherwise the key is
            // treated as a stored list of keys.
            ISaveDB tempData = (ISaveDB) get(key, dbBeanType[0]);
            if (tempData != null) {//单个对象
                tempData.deleteData(tempData.getPrimaryKey());
            } else {//多个对象
                List<ISaveDB> tempDatas = (List<ISaveDB>) getList(key, dbBeanType[0]);
                if (tempDatas != null) {
                    for (int i = 0; i < tempDatas.size(); i++) {
                        ISaveDB tempTempData = tempDatas.get(i);
                        tempTempData.deleteData(tempTempData.getPrimaryKey());
                    }
                }
                SpUtil.putListData(key, null);
            }
        } else {
            //按各种存储方式清除KEY对应的数据
            SpUtil.putData(key, null);
            // putData(key, null) first stores an empty string, then the list and map calls each
            // remove the key, so the key ends up absent whatever form it had.
            SpUtil.putListData(key, null);
            SpUtil.putMapData(key, null);
        }
    }

    @Override
    public void clearAll(String... dbName) {//只有未传入dbName时才清空SP
        // Passing any dbName skips the clear; nothing in this method clears database rows.
        if (dbName == null || dbName.length <= 0) {
            SpUtil.clear();
        }
    }
}
