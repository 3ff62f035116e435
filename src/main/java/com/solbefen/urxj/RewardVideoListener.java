/*
 * Turns the reward-video listener events into AdCallback calls. A successful load shows the ad
 * that ChggManager keeps in mRewardVideoAd. The start of play runs VideoShowTask on the UI thread.
 * onReward marks the reward as earned, and the close event passes that mark to onClose. One
 * instance is made per showVideo call.
 */
package com.solbefen.urxj;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.solbefen.bjngbsj.AdCallback;

class RewardVideoListener implements IRewardVideoAdListener {
    final ChggManager outer;
    final AdCallback gameCallback;
    /**
     * False until onReward, so closing before the reward reports onClose(false).
     */
    boolean rewarded;

    RewardVideoListener(ChggManager outer, AdCallback gameCallback) {
        this.outer = outer;
        this.gameCallback = gameCallback;
    }

    @Override
    public void onAdSuccess() {
        outer.mRewardVideoAd.showAd();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        if (gameCallback != null) {
            gameCallback.onFailed(msg);
        }
        outer.debugLog(msg);
    }

    @Override
    public void onVideoPlayStart() {
        ((Activity) outer.context).runOnUiThread(new VideoShowTask(this));
    }

    @Override
    public void onReward() {
        rewarded = true;
        if (gameCallback != null) {
            gameCallback.onCompleteAward();
        }
    }

    @Override
    public void onVideoPlayClose() {
        if (gameCallback != null) {
            gameCallback.onClose(rewarded);
        }
    }
}
