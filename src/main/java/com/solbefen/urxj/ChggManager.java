/*
 * Holds the ad position ids and creates one ad object per request, attaching each ad to the
 * Activity kept in context. showBanner posts a native-banner task to the main looper.
 * showFallbackBanner adds a BannerAd view at the bottom of the content area, and hideBanner
 * removes whichever of the two is present. Interstitial, icon and video requests each build a
 * fresh ad object. Game callbacks are wrapped by callback() so they may be null, and failures also
 * reach debugLog. initSdk must run after McSdkManager.appInit, because it reads that Application.
 */
package com.solbefen.urxj;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.solbefen.McSdkManager;
import com.solbefen.bjngbsj.AdCallback;

/**
 * OPPO 广告管理
 */
public class ChggManager {
    /**
     * These ids are read each time an ad is created, so changing one affects the next request; the
     * tests blank them to force load failures.
     */
    public static String oppo_ad_appId = "30512345";
    public static String oppo_ad_splashPoId = "412301";
    public static String oppo_ad_bannerPosId = "412302";
    // 原生横幅失败时的 Banner 广告位
    public static String oppo_ad_fallbackBannerPosId = "412303";
    // 原生插屏
    public static String oppo_ad_nativePosId = "412304";
    // 原生 icon
    public static String oppo_ad_iconPosId = "412305";
    // 激励视频
    public static String oppo_ad_videoPosId = "412306";

    public static ChggManager instance;

    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }

    /**
     * Set by McSdkManager.activityInit; it is cast to Activity for views and UI-thread work.
     */
    public Context context;
    public String TG = "ChggManager";
    // 横幅位置: 0 顶部, 大于 0 底部
    public int BannerAD_Y = 1;
    public opNativeAd_banner nativeBanner;
    /**
     * Keeps the last fallback banner view so hideBanner can detach it; each showFallbackBanner
     * call replaces it.
     */
    public View adView;
    /**
     * Stored raw, not wrapped by callback(), so it can be null.
     */
    public AdCallback bannerCallback;
    public long bannerCloseTime;
    opNativeAd_icon nativeIcon;
    /**
     * Kept so RewardVideoListener.onAdSuccess can call showAd on the ad it loaded; each showVideo
     * call replaces it.
     */
    RewardVideoAd mRewardVideoAd;

    public void initSdk() {
        MobAdManager.getInstance().init(McSdkManager.getInstance().application, oppo_ad_appId);
    }

    // 横幅
    public void showBanner(AdCallback cb) {
        bannerCallback = cb;
        // Posting to the main looper lets the game call this from any thread; the task runs only
        // once that looper processes it.
        new Handler(Looper.getMainLooper()).post(new ShowNativeBannerTask(this));
    }

    public void showNativeBanner() {
        ((Activity) context).runOnUiThread(new LoadNativeBannerTask(new ShowNativeBannerTask(this)));
    }

    // 原生横幅失败时展示 Banner 广告
    public void showFallbackBanner() {
        BannerAd bannerAd = new BannerAd((Activity) context, oppo_ad_fallbackBannerPosId);
        bannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TG, "banner onAdShow");
            }

            @Override
            public void onAdFailed(int code, String msg) {
                debugLog("banner onAdFailed:" + code + "," + msg);
            }
        });
        // The view is added to the content area, full width at the bottom, before loadAd, so it is
        // already in place when the ad fills it.
        adView = bannerAd.getAdView();
        ((Activity) context).addContentView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bannerAd.loadAd();
    }

    public void hideBanner() {
        // Handles both the native banner and the fallback view, and does nothing when neither was
        // shown.
        if (nativeBanner != null) {
            nativeBanner.hideBanner();
        }
        // The parent check makes a second hide, or a hide before anything was attached, a no-op.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    // 插屏
    public void showInsert(AdCallback cb) {
        // A new ad object on each call; the wrapped callback lets the game pass null.
        new opNativeAd(context, oppo_ad_nativePosId, callback(cb)).loadAd();
    }

    // 原生 icon
    public void showNativeIcon(int x, int y, int type, AdCallback cb) {
        // The previous icon is hidden before its reference is replaced, so the old icon cannot
        // stay on screen out of reach.
        hideNativeIcon();
        nativeIcon = new opNativeAd_icon(context, oppo_ad_iconPosId);
        nativeIcon.loadAd(x, y, type, callback(cb));
    }

    public void hideNativeIcon() {
        if (nativeIcon != null) {
            nativeIcon.hideNativeCping();
        }
    }

    // 激励视频
    public void showVideo(AdCallback cb) {
        // The listener gets this manager so it can reach mRewardVideoAd and context; it checks the
        // raw callback for null itself.
        mRewardVideoAd = new RewardVideoAd(context, oppo_ad_videoPosId, new RewardVideoListener(this, cb));
        mRewardVideoAd.loadAd();
    }

    public void debugLog(String msg) {
        Log.i(TG, "" + msg);
        // Every message is logged, but a toast appears only when getGDOpen() returns 1; "" + msg
        // turns null into "null".
        if (opctValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    // 游戏的回调可能为空
    private AdCallback callback(final AdCallback cb) {
        // Every event is forwarded only when cb is non-null, and onFailed also goes to debugLog,
        // so failures are recorded even without a game callback.
        return new AdCallback() {
            @Override
            public void onGgShow() {
                if (cb != null) {
                    cb.onGgShow();
                }
            }

            @Override
            public void onFailed(String message) {
                if (cb != null) {
                    cb.onFailed(message);
                }
                debugLog(message);
            }

            @Override
            public void onCompleteAward() {
                if (cb != null) {
                    cb.onCompleteAward();
                }
            }

            @Override
            public void onClick() {
                if (cb != null) {
                    cb.onClick();
                }
            }

            @Override
            public void onClose(boolean flag) {
                if (cb != null) {
                    cb.onClose(flag);
                }
            }
        };
    }
}
