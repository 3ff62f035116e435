/*
 * Replaces ChggManager's native banner, reached as outer.outer through ShowNativeBannerTask. It
 * hides the previous banner and detaches the old adView, then creates an opNativeAd_banner for the
 * configured banner position and loads it. The banner's events are forwarded to
 * ChggManager.bannerCallback, and a failure switches to the fallback banner.
 */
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
        // The old banner is hidden and removed before a new one is created, so repeated runs leave
        // only one banner on screen.
        if (this.outer.outer.nativeBanner != null) {
            this.outer.outer.nativeBanner.hidebanner();
        }
        if (this.outer.outer.adView != null && this.outer.outer.adView.getParent() != null) {
            ((ViewGroup) this.outer.outer.adView.getParent()).removeView(this.outer.outer.adView);
        }
        this.outer.outer.nativeBanner = new opNativeAd_banner(this.outer.outer.context, ChggManager.oppo_ad_bannerPosId, new AdCallback() {
            public void onGgShow() {
                ((Activity) outer.outer.context).runOnUiThread(new Runnable() {
                    public void run() {
                        if (outer.outer.bannerCallback != null) {
                            outer.outer.bannerCallback.onGgShow();
                        }
                    }
                });
            }

            public void onClick() {
                Log.i(outer.outer.TG, "++++++++++++++++onAdClick");
                if (outer.outer.bannerCallback != null) {
                    outer.outer.bannerCallback.onClick();
                }
            }

            // The close event is forwarded once, and the callback is then cleared so that later
            // events do not reach it. The close time is recorded in bannerCloseTime.
            public void onClose(boolean isVideoFinish) {
                if (outer.outer.bannerCallback != null) {
                    outer.outer.bannerCallback.onClose(isVideoFinish);
                    outer.outer.bannerCallback = null;
                }
                outer.outer.bannerCloseTime = System.currentTimeMillis();
                Log.i(outer.outer.TG, "++++++++++++++++onAdClose");
            }

            // The error is forwarded and the callback cleared, then showFallbackBanner puts up a
            // replacement and the message is passed to debugLog.
            public void onFailed(String errMsg) {
                Log.i(outer.outer.TG, "++++++++++++++++onAdFailed:errMsg=" + (errMsg != null ? errMsg : ""));
                if (outer.outer.bannerCallback != null) {
                    outer.outer.bannerCallback.onFailed(errMsg);
                    outer.outer.bannerCallback = null;
                }
                outer.outer.showFallbackBanner();
                outer.outer.debugLog(errMsg);
            }

            public void onCompleteAward() {
            }
        });
        // Starts the request. The callback above reports the result.
        outer.outer.nativeBanner.loadAd();
    }
}
