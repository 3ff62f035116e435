package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.StubAdData;

import java.util.Collections;

/** Stand-in for the HeyTap ad SDK's native advance ad: serves one ad made from the position id. */
public class NativeAdvanceAd {
    private final String posId;
    private final INativeAdvanceLoadListener listener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        final NativeAdError error = MobAdManager.loadError(posId);
        MobAdManager.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onAdFailed(error.code, error.msg);
                } else {
                    listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new StubAdData(posId)));
                }
            }
        }, 0);
    }
}
