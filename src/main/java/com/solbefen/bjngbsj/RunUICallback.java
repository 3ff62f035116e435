/*
 * Single-method callback, uiCallBack, with no arguments or result, supplied by a caller for later
 * invocation.
 */
package com.solbefen.bjngbsj;

public interface RunUICallback {
    void uiCallBack();
}
