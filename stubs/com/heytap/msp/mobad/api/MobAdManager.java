package com.heytap.msp.mobad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.StubAdData;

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

    /** What a load answers: the one ad served for the position id, or why it failed. */
    public interface LoadAnswer {
        void served(StubAdData ad);

        void failed(NativeAdError error);
    }

    /** Answers a load on the main looper: it fails before init or with an empty position id. */
    public static void load(final String posId, final LoadAnswer answer) {
        final NativeAdError error = instance.appId == null ? new NativeAdError(1, "MobAdManager is not initialised")
                : posId == null || posId.isEmpty() ? new NativeAdError(2, "empty position id") : null;
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    answer.failed(error);
                } else {
                    answer.served(new StubAdData(posId));
                }
            }
        }, 0);
    }

    public static void post(Runnable r, long delayMillis) {
        handler.postDelayed(r, delayMillis);
    }
}
