/*
 * Reads the app's launcher icon and display label from its ApplicationInfo through the package
 * manager, the label as a String.
 */
package com.solbefen.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppUtils {
    /**
     * 应用图标
     */
    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
