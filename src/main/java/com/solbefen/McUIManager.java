/*
 * Lazily created singleton that keeps the activity passed to init. It runs callbacks on that
 * activity's UI thread, shows toasts, adds views on top of the activity content, and shows or
 * dismisses a gift dialog. runUiThead, toastShow and addViewButton all use the stored context, so
 * init must run first.
 */
package com.solbefen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solbefen.bjngbsj.RunUICallback;
import com.solbefen.ui.DialogLibaoView;

public class McUIManager {
    /**
     * Static, so it holds whichever activity was last passed to init.
     */
    public static Context actContext;
    //礼包
    DialogLibaoView dlv;

    //礼包
    public boolean dialogLibaoShow = false;

    public static McUIManager instance;

    public static McUIManager getInstance() {
        if (instance == null) {
            // Created on the first call, and the same instance is returned afterwards.
            instance = new McUIManager();
        }
        return instance;
    }

    public void init(Activity context) {
        actContext = context;
    }


    //线程
    public void runUiThead(final RunUICallback callback) {
        ((Activity) actContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs the callback at once when the caller is already on the UI
                // thread; otherwise it queues it.
                callback.uiCallBack();
            }
        });
    }

    public void toastShow(String msg) {
        Toast.makeText(actContext, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * 显示自定义礼包
     */
    public void showDialogView(View content) {
        // Skips building a dialog while dialogLibaoShow is true. dlv keeps the latest dialog for
        // Closedialogview.
        if (!dialogLibaoShow) {
            dlv = new DialogLibaoView(content);
            dlv.show();
        }
    }

    public void Closedialogview(){
        dlv.dismiss();;
    }

    public void addViewButton(View content) {
        // The view is sized to its content and added above the activity's existing content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        Activity act = (Activity) actContext;
        act.addContentView(content, lp);

    }
}
