/*
 * Stores and reads values in one private SharedPreferences file, choosing the typed put or get
 * call from the runtime class of the value passed in. saveData and getData handle Integer,
 * Boolean, String, Float and Long. saveListData stores any object as Gson JSON under a String key.
 * wipeCache empties the file except for two keys.
 */
package com.wh.cgplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wh.cgplatform.MyApplication;

public class SpUtils {
    private static final String FILE_NAME="daoenzhiyun";
    private static SharedPreferences sharedPreferences;
    public static void saveData(Context context, String key, Object object){
        if (object!=null){
            // Matching on the simple name means any other type writes nothing, though the empty
            // edit is still committed.
            String objectClass = object.getClass().getSimpleName();
            SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                    .edit();
            
            if ("Integer".equals(objectClass)){
                editor.putInt(key, (Integer) object);
            }else if("Boolean".equals(objectClass)){
                editor.putBoolean(key,(Boolean) object);
            }else if ("String".equals(objectClass)){
                editor.putString(key,(String)  object);
            }else if ("Float".equals(objectClass)){
                editor.putFloat(key,(Float)  object);
            }else if ("Long".equals(objectClass)){
                editor.putLong(key,(Long) object);
            }
            // commit() writes synchronously on the calling thread.
            editor.commit();
        }
    }
    public static Object getData(Context context, String key, Object object){
        // The default both selects the getter and is returned when the key is missing, so it must
        // be non-null; an unsupported type returns it unchanged.
        String objectClass = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("Integer".equals(objectClass)){
           return sharedPreferences.getInt(key, (Integer) object);
        }else if("Boolean".equals(objectClass)){
            return sharedPreferences.getBoolean(key,(Boolean) object);
        }else if ("String".equals(objectClass)){
            return sharedPreferences.getString(key,(String)  object);
        }else if ("Float".equals(objectClass)){
            return sharedPreferences.getFloat(key,(Float)  object);
        }else if ("Long".equals(objectClass)){
            return sharedPreferences.getLong(key,(Long) object);
        }

            return object;
    }

    public static void saveListData(Context context, String key, Object object){
        if (object!=null){
            SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // The JSON string can be read back with getData(context, key, "") and then parsed with
            // Gson.
            String json = gson.toJson(object);
            LogUtils.i("text", "saveListData   "+json);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, json);
            editor.commit();

        }
    }


    public static void wipeCache() {
        // Both values are read before clear() and written back after it, so they survive the wipe;
        // a key that was absent comes back stored with the default value.
        String searchhistory = (String)SpUtils.getData(MyApplication.getContext(), "searchhistory", "");
        String oldid  = (String)SpUtils.getData(MyApplication.getContext(), "oldid", "");
        SharedPreferences.Editor editor = MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        SpUtils.saveData(MyApplication.getContext(),"oldid",oldid);
        SpUtils.saveData(MyApplication.getContext(),"searchhistory",searchhistory);

    }


}
