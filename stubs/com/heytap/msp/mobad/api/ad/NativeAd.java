package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.StubAdData;

import java.util.Collections;

/** Stand-in for the HeyTap ad SDK's native ad: serves one ad made from the position id. */
public class NativeAd {
    private final String posId;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.load(posId, new MobAdManager.LoadAnswer() {
            @Override
            public void served(StubAdData ad) {
                // Always one made-up ad built from the position id; onAdError is never called
                // here.
                listener.onAdSuccess(Collections.<INativeAdData>singletonList(ad));
            }

            @Override
            public void failed(NativeAdError error) {
                listener.onAdFailed(error);
            }
        });
    }
}
