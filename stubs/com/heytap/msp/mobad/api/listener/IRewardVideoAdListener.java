package com.heytap.msp.mobad.api.listener;

/** Stand-in for the HeyTap ad SDK's rewarded video listener. */
public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int code, String msg);

    void onVideoPlayStart();

    void onReward();

    void onVideoPlayClose();
}
