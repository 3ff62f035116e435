/*
 * Runs the SDK application setup first, then saves UnityMainActivity's class name through SPUtil
 * under the key mainGame_Activity.
 */
package com.game.common;

import com.solbefen.McSdkApplication;
import com.solbefen.util.SPUtil;

/**
 * Demo的接入类
 * 记得在清单文件配置当前类
 */
public class MyApplication extends McSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtil.setValue(this, "mainGame_Activity", UnityMainActivity.class.getName());
    }
}
