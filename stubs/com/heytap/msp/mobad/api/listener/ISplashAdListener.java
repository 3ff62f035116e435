package com.heytap.msp.mobad.api.listener;

/** Stand-in for the HeyTap ad SDK's splash ad listener. */
public interface ISplashAdListener {
    void onAdShow();

    void onAdShow(String extra);

    void onAdFailed(String errMsg);

    void onAdFailed(int code, String message);

    void onAdClick();

    void onAdDismissed();
}
