/*
 * Events that an ad reports back to the game, from showing to closing.
 */
package com.solbefen.bjngbsj;

/**
 * 广告回调
 */
public interface AdCallback {
    void onGgShow();

    void onFailed(String message);

    void onCompleteAward();

    void onClick();

    void onClose(boolean flag);
}
