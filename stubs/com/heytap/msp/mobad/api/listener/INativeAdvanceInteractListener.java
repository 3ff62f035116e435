package com.heytap.msp.mobad.api.listener;

/** Stand-in for the HeyTap ad SDK's listener of a bound native advance ad. */
public interface INativeAdvanceInteractListener {
    void onClick();

    void onShow();

    void onError(int code, String msg);
}
