package com.bellatro.hd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's settings in one SharedPreferences file. Missing keys read as "", 0 and false.
 * Lists and beans are stored Java-serialized (Base64) under their key, so they must be
 * Serializable; they come back with their own classes.
 */
public class SpUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void saveInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static <T> void putArrayList(Activity activity, String key, ArrayList<T> list) {
        putObject(activity, key, list);
    }

    /**
     * Returns null when nothing was stored under key. The result takes the list type the caller
     * assigns or casts it to.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ArrayList<?>> T getArrayList(Activity activity, String key) {
        return (T) getObject(activity, key);
    }

    public static <T> void putList(Activity activity, String key, List<T> list) {
        putObject(activity, key, list == null ? null : new ArrayList<>(list));
    }

    /**
     * Returns an empty list when nothing was stored under key.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(Activity activity, String key) {
        Object list = getObject(activity, key);
        return list == null ? new ArrayList<T>() : (List<T>) list;
    }

    public static void putBean(Activity activity, String key, Object bean) {
        putObject(activity, key, bean);
    }

    /**
     * Returns null when nothing was stored under key.
     */
    public static Object getBean(Activity activity, String key) {
        return getObject(activity, key);
    }

    private static void putObject(Context context, String key, Object value) {
        if (value == null) {
            getSp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            saveString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Object getObject(Context context, String key) {
        String value = getString(context, key);
        if (value.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
