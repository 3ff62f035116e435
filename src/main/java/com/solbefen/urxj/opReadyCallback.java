/*
 * Callback with one method that hands an opADData to its implementer.
 */
package com.solbefen.urxj;

public interface opReadyCallback {
    void doCallBack(opADData adData);
}
