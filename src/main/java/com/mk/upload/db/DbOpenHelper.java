/*
 * SQLite store of upload jobs in one table, one row per job holding its task id, file path,
 * status, counts and resulting uri. A single process-wide instance comes from getInstence, and
 * most reads and writes lock on that instance. getDatabase reopens the writable database whenever
 * the cached one is missing or closed. Status updates move rows between the MKCFileUploadStatus
 * values, and rsToTask turns each queried row into an MKCFileUploadJob.
 */
package com.mk.upload.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mk.upload.data.MKCFileUploadJob;
import com.mk.upload.data.MKCFileUploadStatus;

import java.util.ArrayList;
import java.util.List;

public class DbOpenHelper extends SQLiteOpenHelper {
    private static DbOpenHelper dbOpenHelper;
    private Context context;
    private static final String fileName = "upload.sql";
    private static final String TABLE_NAME = "job";

    private DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Lazily creates the singleton on the first call, with database file upload.sql and schema
     * version 2; later calls ignore their context argument and return the same instance.
     */
    public static DbOpenHelper getInstence(Context context) {
        if (dbOpenHelper == null) {
            dbOpenHelper = new DbOpenHelper(context, fileName, null, 2);
        }
        return dbOpenHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs when the database file is first created; CREATE TABLE IF NOT EXISTS leaves an
        // existing table untouched.
        sqLiteDatabase.execSQL(CREATE_DOWNLOAD_INFO);
    }

    SQLiteDatabase sqLiteDatabase;

    /**
     * Caches the writable database and fetches a new one if the cached handle was closed, so
     * callers get an open handle.
     */
    public SQLiteDatabase getDatabase() {
        if (sqLiteDatabase == null || !sqLiteDatabase.isOpen()) {
            sqLiteDatabase = getWritableDatabase();
        }
        return sqLiteDatabase;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }


    /**
     * Sets status to Completed (3) and stores the uri; returns true only when exactly one row has
     * that id, e.g. jobId 7 with no row 7 gives false.
     */
    public boolean markCompleted(int jobId, String uri) {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadCompleted);
        values.put("uri", uri);
        return update(jobId, values) == 1;
    }

    /**
     * Turns every Running (2) row back to Stopped (1) across all tasks, so getStoped returns them
     * afterward; returns true whatever the row count.
     */
    public boolean reSetRunning() {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadStopped);
        synchronized (dbOpenHelper) {
            getDatabase().update(TABLE_NAME, values, "status = ?", new String[]{MKCFileUploadStatus.MKCFileUploadRunning + ""});
            return true;
        }
    }

    public boolean markFailed(int jobId) {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadFailed);
        return update(jobId, values) == 1;
    }

    public boolean markRunning(int jobId) {
        ContentValues values = new ContentValues();
        values.put("status", MKCFileUploadStatus.MKCFileUploadRunning);
        return update(jobId, values) == 1;
    }

    public void updateUri(String uri, int jobId) {
        ContentValues values = new ContentValues();
        values.put("uri", uri);
        update(jobId, values);
    }

    public void updateTotal(long total, long unfinished, int jobId) {
        ContentValues values = new ContentValues();
        values.put("total", total);
        values.put("unfinished", unfinished);
        update(jobId, values);
    }

    /**
     * Returns jobs with status Stopped (1), in whatever order SQLite yields since no sort is
     * given; the cursor is closed before returning.
     */
    public List<MKCFileUploadJob> getStoped() {
        synchronized (dbOpenHelper) {
            Cursor cursor = getDatabase().query(TABLE_NAME, null, "status=?", new String[]{MKCFileUploadStatus.MKCFileUploadStopped + ""}, null, null, null);
            List<MKCFileUploadJob> tasks = new ArrayList<>();
            while (cursor.moveToNext()) {
                tasks.add(rsToTask(cursor));
            }
            cursor.close();
            return tasks;
        }

    }


    /**
     * Returns the jobs of one task sorted by the autoincrement id, which follows insertion order;
     * an unknown taskId gives an empty list.
     */
    public List<MKCFileUploadJob> getJobByTask(String taskId) {
        Cursor cursor = getDatabase().query(TABLE_NAME, null, "taskId=?", new String[]{taskId}, null, null, "id");
        List<MKCFileUploadJob> tasks = new ArrayList<>();
        while (cursor.moveToNext()) {
            tasks.add(rsToTask(cursor));
        }
        cursor.close();
        return tasks;
    }

    public long insert(ContentValues values) {
        synchronized (dbOpenHelper) {
            return getDatabase().insert(TABLE_NAME, null, values);
        }
    }

    /**
     * Matches by primary key bound as text, e.g. id 7 becomes "7"; returns the number of rows
     * changed, 0 or 1.
     */
    public int update(long id, ContentValues values) {
        synchronized (dbOpenHelper) {
            return getDatabase().update(TABLE_NAME, values, "id = ?", new String[]{id + ""});
        }
    }

    /**
     * Copies every column except created into a new job, looking up column indexes by name for
     * each row.
     */
    private MKCFileUploadJob rsToTask(Cursor cursor) {
        MKCFileUploadJob job = new MKCFileUploadJob();
        job.jobId = cursor.getInt(cursor.getColumnIndex("id"));
        job.taskId = cursor.getString(cursor.getColumnIndex("taskId"));
        job.path = cursor.getString(cursor.getColumnIndex("path"));
        job.unfinished = cursor.getLong(cursor.getColumnIndex("unfinished"));
        job.total = cursor.getLong(cursor.getColumnIndex("total"));
        job.status = cursor.getInt(cursor.getColumnIndex("status"));
        job.uri = cursor.getString(cursor.getColumnIndex("uri"));

        return job;
    }

    /**
     * 将任务中失败的数据重置为停止状态
     */
    public void startTask(String taskId) {
        // Only this task's Failed (4) rows go to Stopped (1), making them visible to getStoped
        // again; rows in other statuses stay as they are.
        synchronized (dbOpenHelper) {
            ContentValues values = new ContentValues();
            values.put("status", MKCFileUploadStatus.MKCFileUploadStopped);
            getDatabase().update(TABLE_NAME, values, "taskId=? and status=? ", new String[]{taskId, MKCFileUploadStatus.MKCFileUploadFailed + ""});
        }

    }

    /**
     * Job table schema: id is the autoincrement key, status holds MKCFileUploadStatus ints, and
     * total and unfinished hold the counts written by updateTotal.
     */
    public static final String CREATE_DOWNLOAD_INFO =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (id integer primary key autoincrement," +
                    "taskId text," +
                    "status number default 0," +
                    "created number default 0," +
                    "total number default 0," +
                    "unfinished number default 0," +
                    "path text," +
                    "uri text" + ");";
    private SQLiteDatabase database;

    /**
     * 根据taskId 删除数据库
     */
    public int removeTask(String taskId) {
        synchronized (dbOpenHelper) {
            return getDatabase().delete(TABLE_NAME, "taskId = ?", new String[]{taskId});
        }
    }

    /**
     * 根据jobId 删除数据库
     */
    public int removeJob(int jobId) {
        synchronized (dbOpenHelper) {
            return getDatabase().delete(TABLE_NAME, "id = ?", new String[]{jobId + ""});
        }
    }

    /**
     * Deletes every row with this exact path across all tasks and returns how many rows were
     * removed.
     */
    public int removeJobByPath(String path) {
        synchronized (dbOpenHelper) {
            return getDatabase().delete(TABLE_NAME, "path = ?", new String[]{path});
        }
    }


}
