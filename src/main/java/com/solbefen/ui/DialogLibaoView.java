/*
 * Dialog showing a given view, mirroring its visibility into McUIManager's shared dialogLibaoShow
 * flag, set after show and cleared before dismiss.
 */
package com.solbefen.ui;

import android.app.Dialog;
import android.view.View;

import com.solbefen.McUIManager;

/**
 * 礼包弹框
 */
public class DialogLibaoView extends Dialog {

    public DialogLibaoView(View content) {
        // The static McUIManager.actContext becomes this dialog's context, so it must be set
        // before construction.
        super(McUIManager.actContext);
        setContentView(content);
    }

    @Override
    public void show() {
        super.show();
        McUIManager.getInstance().dialogLibaoShow = true;
    }

    @Override
    public void dismiss() {
        McUIManager.getInstance().dialogLibaoShow = false;
        super.dismiss();
    }
}
