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
        MobAdManager.load(posId, new MobAdManager.LoadAnswer() {
            @Override
            public void served(StubAdData ad) {
                // Always one made-up ad built from the position id, not one fetched from the
                // HeyTap service.
                listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(ad));
            }

            @Override
            public void failed(NativeAdError error) {
                listener.onAdFailed(error.code, error.msg);
            }
        });
    }
}
