package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.StubAdData;

/** Stand-in for the HeyTap ad SDK's banner ad: its view shows the served ad's title. */
public class BannerAd {
    private final String posId;
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new TextView(activity);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        MobAdManager.load(posId, new MobAdManager.LoadAnswer() {
            @Override
            public void served(StubAdData ad) {
                // Shows only the made-up title in a plain TextView, no creative from the HeyTap
                // service.
                adView.setText(ad.getTitle());
                listener.onAdShow();
            }

            @Override
            public void failed(NativeAdError error) {
                listener.onAdFailed(error.code, error.msg);
            }
        });
    }
}
