package com.solbefen;

import com.solbefen.o.ChBaseApplication;

/**
 * 接入时  -->  app类继承当前类 进行项目初始化
 */
public class McSdkApplication extends ChBaseApplication {

    @Override
    public void onCreate() {
        // Base initialization runs first, then the SDK's appInit for this application.
        super.onCreate();
        //初始化
        McSdkManager.getInstance().appInit(this);
    }
}
