/*
 * Contract for database records, each identified by a string primary key.
 */
package com.torderio.xiaofu.cache;

import java.util.List;

public interface ISaveDB<T extends ISaveDB> {
    boolean saveData(T data);

    boolean updateData(T data);

    boolean deleteData(String key);

    T queryData(String key);

    List<T> getAll();

    String getPrimaryKey();
}
