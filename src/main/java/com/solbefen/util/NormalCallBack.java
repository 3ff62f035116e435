/*
 * Generic no-argument callback interface with a single doCallBack method.
 */
package com.solbefen.util;

public interface NormalCallBack {
    void doCallBack();
}
