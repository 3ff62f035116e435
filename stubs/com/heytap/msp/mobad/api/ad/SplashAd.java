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

    public SplashAd(final Activity activity, String posId, final ISplashAdListener listener, SplashAdParams params) {
        MobAdManager.load(posId, new MobAdManager.LoadAnswer() {
            @Override
            public void served(StubAdData ad) {
                TextView view = new TextView(activity);
                view.setText(ad.getTitle());
                activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
                listener.onAdShow();
                // A fixed 3000 ms stands in for the ad's display; destroyAd only stops
                // onAdDismissed and leaves the title view on the activity.
                MobAdManager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed) {
                            listener.onAdDismissed();
                        }
                    }
                }, 3000);
            }

            @Override
            public void failed(NativeAdError error) {
                listener.onAdFailed(error.code, error.msg);
            }
        });
    }

    public void destroyAd() {
        destroyed = true;
    }
}
