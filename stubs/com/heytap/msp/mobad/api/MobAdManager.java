package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.params.NativeAdError;

/**
 * Stand-in for the HeyTap ad service: no network, no real ads. After init, a load with a
 * non-empty position id is served one ad made from that id; every answer is posted on the main looper.
 */
public class MobAdManager {
    private static final MobAdManager instance = new MobAdManager();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;

    public static MobAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }

    /** Why a load of this position id fails, or null when an ad is served. */
    public static NativeAdError loadError(String posId) {
        if (instance.appId == null) {
            return new NativeAdError(1, "MobAdManager is not initialised");
        }
        if (posId == null || posId.isEmpty()) {
            return new NativeAdError(2, "empty position id");
        }
        return null;
    }

    public static void post(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }
}
