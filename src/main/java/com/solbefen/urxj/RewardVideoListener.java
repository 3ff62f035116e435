package com.solbefen.urxj;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.solbefen.bjngbsj.v;

class RewardVideoListener implements IRewardVideoAdListener {
    final ChggManager outer;
    final v cgl;
    boolean rewarded;

    RewardVideoListener(ChggManager outer, v cgl) {
        this.outer = outer;
        this.cgl = cgl;
    }

    @Override
    public void onAdSuccess() {
        outer.mRewardVideoAd.showAd();
    }

    @Override
    public void onAdFailed(int code, String msg) {
        if (cgl != null) {
            cgl.onFailed(msg);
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
        if (cgl != null) {
            cgl.onCompleteAward();
        }
    }

    @Override
    public void onVideoPlayClose() {
        if (cgl != null) {
            cgl.onClose(rewarded);
        }
    }
}
