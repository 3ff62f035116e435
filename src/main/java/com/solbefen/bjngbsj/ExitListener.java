/*
 * Callback interface with two separate no-argument outcomes, onExit and onCancel, for a caller to
 * implement.
 */
package com.solbefen.bjngbsj;

public interface ExitListener {
    void onExit();

    void onCancel();
}
