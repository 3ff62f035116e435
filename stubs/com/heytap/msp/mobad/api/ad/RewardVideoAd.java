package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.StubAdData;

/** Stand-in for the HeyTap ad SDK's rewarded video: a shown video plays through at once. */
public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        MobAdManager.load(posId, new MobAdManager.LoadAnswer() {
            @Override
            public void served(StubAdData ad) {
                listener.onAdSuccess();
            }

            @Override
            public void failed(NativeAdError error) {
                listener.onAdFailed(error.code, error.msg);
            }
        });
    }

    /**
     * Plays no video: start, reward and close all fire in one task posted on the main looper.
     */
    public void showAd() {
        MobAdManager.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoPlayStart();
                listener.onReward();
                listener.onVideoPlayClose();
            }
        }, 0);
    }
}
