package com.solbefen.urxj;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.solbefen.bjngbsj.AdCallback;

class LoadNativeBannerTask implements Runnable {
    final ShowNativeBannerTask outer;

    LoadNativeBannerTask(ShowNativeBannerTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        System.out.println("===oppo_ad_bannerPosId---" + ChggManager.oppo_ad_bannerPosId);
        if (this.outer.outer.dnai2 != null) {
            this.outer.outer.dnai2.hidebanner();
        }
        if (this.outer.outer.adView != null && this.outer.outer.adView.getParent() != null) {
            ((ViewGroup) this.outer.outer.adView.getParent()).removeView(this.outer.outer.adView);
        }
        ShowNativeBannerTask closure = this.outer;
        closure.outer.dnai2 = new opNativeAd_banner(closure.outer.context, ChggManager.oppo_ad_bannerPosId, new AdCallback() {
            public void onGgShow() {
                ((Activity) outer.outer.context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (outer.outer.aacbl != null) {
                            outer.outer.aacbl.onGgShow();
                        }
                    }
                });
            }

            public void onClick() {
                Log.i(outer.outer.TG, "++++++++++++++++onAdClick");
                if (outer.outer.aacbl != null) {
                    outer.outer.aacbl.onClick();
                }
            }

            public void onClose(boolean isVideoFinish) {
                if (outer.outer.aacbl != null) {
                    outer.outer.aacbl.onClose(isVideoFinish);
                    outer.outer.aacbl = null;
                }
                outer.outer.jgestatime = System.currentTimeMillis();
                Log.i(outer.outer.TG, "++++++++++++++++onAdClose");
            }

            public void onFailed(String errMsg) {
                Log.i(outer.outer.TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                if (outer.outer.aacbl != null) {
                    outer.outer.aacbl.onFailed(errMsg);
                    outer.outer.aacbl = null;
                }
                outer.outer.showNativeBanner1();
                outer.outer.debugLog(errMsg);
            }

            public void onCompleteAward() {
            }
        });
        outer.outer.dnai2.loadAd();
    }
}
