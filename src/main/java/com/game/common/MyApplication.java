package com.game.common;

import com.solbefen.McSdkApplication;

/**
 * Demo的接入类
 * 记得在清单文件配置当前类
 */
public class MyApplication extends McSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
