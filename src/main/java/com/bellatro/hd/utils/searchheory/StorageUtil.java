package com.bellatro.hd.utils.searchheory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the search history (a list of search terms, oldest first) in its own preferences file.
 */
public class StorageUtil {

    private static final String FILE_NAME = "search_history";
    private static final String KEY = "history";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the whole list, replacing what was stored.
     */
    public static void share(Context context, List<String> history) {
        getSp(context).edit().putString(KEY, new Gson().toJson(history)).apply();
    }

    /**
     * The stored list; empty, never null, when nothing is stored.
     */
    public static List<String> get(Context context) {
        String json = getSp(context).getString(KEY, "");
        List<String> history = json.isEmpty() ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
        return history == null ? new ArrayList<String>() : history;
    }

    /**
     * Removes term from the stored list, or the whole history when all is true.
     */
    public static void remove(Context context, String term, boolean all) {
        if (all) {
            getSp(context).edit().remove(KEY).apply();
            return;
        }
        List<String> history = get(context);
        history.remove(term);
        share(context, history);
    }
}
