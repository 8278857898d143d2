/*
 * Reads and writes single values in the app-wide private SharedPreferences file "config", fetching
 * the file again from BaseApplication's context on every call. Plain keys are used as given.
 * User-scoped overloads build the key from a user id, and a reader must build the same key to see
 * the value. Most writes use commit, which blocks until the value is on disk, while the
 * user-scoped String save uses apply. Single keys can be removed, or the whole file wiped.
 */
package com.torderio.xiaofu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torderio.xiaofu.base.BaseApplication;

import java.util.HashSet;
import java.util.Set;

public class PreferencesUtil {
    /**
     * Holds the same "_" that the user-scoped String and boolean methods put between user id and
     * key.
     */
    public static final String SEPARATE = "_";

    public PreferencesUtil() {

    }

    /**
     * Each save overload opens an editor, puts one value and commits it synchronously. A key must
     * later be read with the getter of the same type, since SharedPreferences throws
     * ClassCastException when a key is read as another type.
     */
    public static void saveDataToPreferences(String key,String data){
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putString(key,data);
        editor.commit();
    }
    public static void saveDataToPreferences(String key,int data){
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putInt(key,data);
        editor.commit();
    }

    public static void saveDataToPreferences(String key,long data){
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putLong(key,data);
        editor.commit();
    }

    /**
     * Stores under userId + "_" + key, so user "42" with key "token" gives "42_token". A null
     * userId becomes the text "null" in the key.
     */
    public static void saveDataToPreferences(String key, String data,String userId) {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putString(userId+"_"+key,data);
        // apply writes to disk in the background and returns at once, so this save can return
        // before the value is persisted. Reads in the same process still see the new value
        // immediately.
        editor.apply();
    }

    /**
     * A missing key yields the empty string, not null.
     */
    public static String getStringFromPreferences(String key){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getString(key,"");
    }

    public static String getStringFromPreferences(String key, String defaultValue){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    /**
     * Returns 0 for a missing key, the same as a stored 0; the overload with defValue can tell the
     * two apart.
     */
    public static int getIntFromPreferences(String key){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getInt(key,0);
    }

    public static int getIntFromPreferences(String key,int defValue){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getInt(key,defValue);
    }


    public static long getLongFromPreferences(String key){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getLong(key,0);
    }

    public static void saveDataToPreferences(String key, boolean data) {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putBoolean(key,data);
        editor.commit();
    }

    /**
     * Uses the same userId + "_" + key shape as the String variant, and is read back by the
     * user-scoped boolean getters below.
     */
    public static void saveDataToPreferences(String key, boolean data,String userId) {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putBoolean(userId+"_"+key,data);
        editor.commit();
    }


    public static boolean getBooleanFromPreferences(String key){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getBoolean(key,false);
    }

    public static boolean getBooleanFromPreferences(String key, boolean defaultValue){
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }


    /**
     * Looks up userId + "_" + key to match the user-scoped saves, returning false when the key is
     * absent.
     */
    public static boolean getBooleanFromPreferences(String key, String userId) {
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getBoolean(userId+"_"+key,false);
    }


    public static boolean getBooleanFromPreferences(String key, String userId, boolean defaultValue) {
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config",Context.MODE_PRIVATE);
        return sp.getBoolean(userId+"_"+key,defaultValue);
    }

    /**
     * Removes one key, with the same effect as removeKey. A user-scoped entry has to be removed by
     * its built key, for example "42_token".
     */
    public static void clearPreferences(String key) {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }


    /**
     * Clears every entry in "config", user-scoped ones included.
     */
    public static void clearPreferences() {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static void removeKey(String key) {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * The key here is key + userID with no separator, so key "ids" and user "42" give "ids42".
     * This differs from the "_" form used for Strings and booleans.
     */
    public static void saveDataToPreferences(String key, String userID, Set<String> listSet) {
        SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putStringSet(key + userID,listSet);
        editor.commit();
    }

    public static Set<String> getSetFromPreferences(String key, String userID) {
        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // A new empty HashSet is the default for a missing key, so this path never returns null
        // for an absent entry.
        return sp.getStringSet(key + userID, new HashSet<String>());
    }
}
