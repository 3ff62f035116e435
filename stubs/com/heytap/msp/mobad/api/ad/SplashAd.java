package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.heytap.msp.mobad.api.params.StubAdData;

/** Stand-in for the HeyTap ad SDK's splash ad: shows the ad's title over the activity, dismissed 3 s later. */
public class SplashAd {
    private boolean destroyed;

    public SplashAd(final Activity activity, final String posId, final ISplashAdListener listener, SplashAdParams params) {
        final NativeAdError error = MobAdManager.loadError(posId);
        MobAdManager.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onAdFailed(error.code, error.msg);
                    return;
                }
                TextView view = new TextView(activity);
                view.setText(new StubAdData(posId).getTitle());
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
                listener.onAdShow();
                MobAdManager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed) {
                            listener.onAdDismissed();
                        }
                    }
                }, 3000);
            }
        }, 0);
    }

    public void destroyAd() {
        destroyed = true;
    }
}
