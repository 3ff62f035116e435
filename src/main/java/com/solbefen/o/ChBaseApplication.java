package com.solbefen.o;

import android.app.Application;

/**
 * SDK 的基础 Application
 */
public class ChBaseApplication extends Application {
}
