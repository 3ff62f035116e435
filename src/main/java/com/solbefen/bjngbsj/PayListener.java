/*
 * Callback interface with three outcomes, success, failure and cancel, each receiving an int code.
 */
package com.solbefen.bjngbsj;

public interface PayListener {
    void onSuccess(int code);

    void onFalse(int code);

    void onCancel(int code);
}
