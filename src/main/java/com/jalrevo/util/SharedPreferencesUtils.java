/*
 * Every call reopens the store through the application context, so any Context passed in reaches
 * the same file. Writes go through apply. Typed values and JSON beans live side by side under
 * their own keys.
 */
package com.jalrevo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalrevo.application.BYCMAppliction;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SharedPreferences store. SharedPreferencesUtil and SpHelpUtils read and write the
 * same file, so a value put here under a key is read there under that key.
 * <p>
 * put stores String, Integer, Boolean, Float and Long as themselves and any other value (a char,
 * a double) as its text; get reads by the type of the default it is given.
 */
public class SharedPreferencesUtils {

    /**
     * All saved values live under this file name; opening another name gives an empty store.
     */
    public static final String FILE_NAME = "bycm_sp";

    static SharedPreferences getSp() {
        return getSp(BYCMAppliction.getContext());
    }

    static SharedPreferences getSp(Context context) {
        // Going through the application context gives the same file whichever Context is passed
        // in.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        put(getSp(), key, object);
    }

    public static void put(Context context, String key, Object object) {
        put(getSp(context), key, object);
    }

    /**
     * The instanceof order picks the typed setter. A key put as one type must later be read with a
     * default of that same type, because get picks its reader from the default.
     */
    private static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // null removes the key; a char or double is kept as its text
            editor.putString(key, object == null ? null : String.valueOf(object));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, or null, reads the key as a String; reading a key with a
        // default of the wrong type makes SharedPreferences throw ClassCastException.
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * Keeps the object, or a list of objects, as JSON.
     */
    public static void putBean(String key, Object bean) {
        // A null bean removes the key through put's null branch.
        put(key, bean == null ? null : new Gson().toJson(bean));
    }

    public static <T> T getBean(String key, T defaultBean, Class<T> clazz) {
        String json = getSp().getString(key, null);
        // A missing or blank value gives defaultBean back unchanged.
        if (StringUtils.isBlank(json)) {
            return defaultBean;
        }
        return new Gson().fromJson(json, clazz);
    }

    public static <T> List<T> getListBean(String key, List<T> defaultList, Class<T> clazz) {
        String json = getSp().getString(key, null);
        if (StringUtils.isBlank(json)) {
            return defaultList;
        }
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // The text must be a JSON array, as putBean writes for a list. Elements are converted one
        // by one, because Class<T> alone cannot tell Gson the list's element type.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * Login parameter DisallowCheckoutExitWithPend: 1 means pending bills block leaving the app.
     */
    public static int getDisallowCheckoutExitWithPend() {
        // The Integer default makes get read with getInt, so this key must have been stored as an
        // Integer, or ClassCastException follows.
        return (int) get("DisallowCheckoutExitWithPend", 0);
    }

    /**
     * Login parameter cgbilldateupdate: "1" lets the purchase bill date be changed.
     */
    public static String getcgbilldateupdate() {
        // The default "0" applies until the parameter is saved.
        return (String) get("cgbilldateupdate", "0");
    }

    /**
     * Login parameter pfbilldateupdate: "1" lets the wholesale bill date be changed.
     */
    public static String getpfbilldateupdate() {
        return (String) get("pfbilldateupdate", "0");
    }
}
