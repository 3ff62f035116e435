/*
 * Static helpers reading and writing string values in one private SharedPreferences file, mc_sdk,
 * through a given Context.
 */
package com.solbefen.util;

import android.content.Context;

/**
 * SDK 的本地存储
 */
public class SPUtil {
    private static final String FILE_NAME = "mc_sdk";

    public static String getValue(Context context, String key, String defValue) {
        // Returns defValue when the key is absent.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setValue(Context context, String key, String value) {
        // apply() persists asynchronously, yet later reads in this process see the value
        // immediately.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
