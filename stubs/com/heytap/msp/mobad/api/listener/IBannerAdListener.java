package com.heytap.msp.mobad.api.listener;

/** Stand-in for the HeyTap ad SDK's banner ad listener. */
public interface IBannerAdListener {
    void onAdShow();

    void onAdFailed(int code, String msg);
}
