/*
 * Storage operations on MyStorage entries: varargs insert, update and delete of whole entries,
 * plus lookup, value update and delete by key, and listing all entries.
 */
package com.torderio.xiaofu.db.dao;

import com.torderio.xiaofu.db.bean.MyStorage;

import java.util.List;

public interface MyStorageDao {
    void deleteMyStorage(MyStorage... myStorage);

    void deleteAllMyStorage();

    void deleteMyStorageAtKey(String sKey);

    void insertMyStorage(MyStorage... myStorage);

    void updateMyStorage(MyStorage... myStorage);

    void updateMyStorageValue(String sKey,String sValue);

    MyStorage selectMyStorageAtKey(String sKey);

    List<MyStorage> getMyStorage();
}
