/*
 * Forwards the game's requests to the pieces that do the work. Ad calls go to the ChggManager
 * singleton, and purchases go to PayService, with the unanswered order id persisted through
 * SPUtil. Dialogs are posted to the UI thread through McUIManager. appInit must run first, because
 * getLanguageType, mcpay and doQuery read the stored Application. activityInit must also run
 * before any ad call, since it hands ChggManager the activity its ad views attach to. The
 * lifecycle hooks at the end have empty bodies.
 */
package com.solbefen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.opos.mobaddemo.R;
import com.solbefen.bjngbsj.AdCallback;
import com.solbefen.bjngbsj.ExitListener;
import com.solbefen.bjngbsj.PayListener;
import com.solbefen.bjngbsj.RunUICallback;
import com.solbefen.urxj.ChggManager;
import com.solbefen.urxj.opctValueDeal;
import com.solbefen.util.NormalCallBack;
import com.solbefen.util.SPUtil;
import com.stub.billing.PayService;

import java.util.Locale;

/**
 * SDK 入口: 游戏通过 UnityMainActivity 调用
 */
public class McSdkManager {
    // 未完成的订单
    static final String PENDING_ORDER = "pending_order";
    // OPPO 游戏中心
    static final String GAME_CENTER_PACKAGE = "com.nearme.gamecenter";

    public static McSdkManager instance;

    /**
     * Created on the first call and reused afterwards; no Application or activity is attached
     * until appInit and activityInit run.
     */
    public static McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    /**
     * Stays null until appInit, and getLanguageType, mcpay and doQuery dereference it or pass it
     * to SPUtil.
     */
    public Application application;
    /**
     * Set by regGameCenterOpen and fired by enterGameCenter only after a launch intent was found
     * and started, never on the not-installed path.
     */
    NormalCallBack gameCenterCallBack;

    public void appInit(Application app) {
        application = app;
    }

    public void activityInit(Activity act) {
        // ChggManager casts its context to Activity when adding banner views and in the video
        // listener, so this must be a live Activity.
        McUIManager.getInstance().init(act);
        ChggManager.getInstance().context = act;
    }

    // 横幅
    public void showBanner(AdCallback cb) {
        ChggManager.getInstance().showBanner(cb);
    }

    public void hideBanner() {
        ChggManager.getInstance().hideBanner();
    }

    // 原生 icon
    public void showNativeIcon(int x, int y, int type, AdCallback cb) {
        ChggManager.getInstance().showNativeIcon(x, y, type, cb);
    }

    public void hideNativeIcon() {
        ChggManager.getInstance().hideNativeIcon();
    }

    // 插屏
    public void showInsert(AdCallback cb) {
        ChggManager.getInstance().showInsert(cb);
    }

    // 激励视频
    public void showVideo(AdCallback cb) {
        ChggManager.getInstance().showVideo(cb);
    }

    public int getGGValue() {
        return opctValueDeal.getInstance().getGGType();
    }

    // 0 中文, 1 其他语言
    public int getLanguageType() {
        // Only the language code of the first configured locale is compared, so zh-TW and zh-CN
        // both give 0, while en-US gives 1.
        Locale locale = application.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage()) ? 0 : 1;
    }

    // 支付
    public void mcpay(final int id, float price, String name, final PayListener l) {
        // The id is written before the service is asked, so an order whose answer never arrives
        // can still be found by doQuery later; it is stored as text and parsed back there.
        SPUtil.setValue(application, PENDING_ORDER, String.valueOf(id));
        PayService.pay(id, price, name, new PayService.Callback() {
            @Override
            public void onResult(int orderId, boolean paid) {
                // Cleared whether or not the payment went through, so only an order still waiting
                // for an answer stays stored; the listener receives the caller's id, not the
                // service's orderId.
                SPUtil.setValue(application, PENDING_ORDER, null);
                if (paid) {
                    l.onSuccess(id);
                } else {
                    l.onFalse(id);
                }
            }
        });
    }

    // 查询未完成的订单
    public void doQuery(final PayListener l) {
        // With no stored order, the listener is never called.
        String pending = SPUtil.getValue(application, PENDING_ORDER, null);
        if (pending == null) {
            return;
        }
        // The stored text came from String.valueOf(int) in mcpay, so it parses back to the same
        // id, e.g. "21" to 21.
        PayService.query(Integer.parseInt(pending), new PayService.Callback() {
            @Override
            public void onResult(int orderId, boolean paid) {
                // An unpaid answer leaves the order stored and tells the listener nothing, so a
                // later query can settle it.
                if (paid) {
                    SPUtil.setValue(application, PENDING_ORDER, null);
                    l.onSuccess(orderId);
                }
            }
        });
    }

    public void regGameCenterOpen(NormalCallBack cb) {
        gameCenterCallBack = cb;
    }

    public void enterGameCenter(Activity act) {
        // Returns null when no package of that name with a launcher activity exists, which is the
        // toast branch below.
        Intent intent = act.getPackageManager().getLaunchIntentForPackage(GAME_CENTER_PACKAGE);
        if (intent == null) {
            Toast.makeText(act, "未安装游戏中心", Toast.LENGTH_LONG).show();
            return;
        }
        act.startActivity(intent);
        if (gameCenterCallBack != null) {
            gameCenterCallBack.doCallBack();
        }
    }

    // 更多游戏
    public void more() {
        // Uses the activity held by McUIManager rather than a parameter.
        enterGameCenter((Activity) McUIManager.actContext);
    }

    // 隐私协议
    public void showPrivacyPolicy(final Context ctx) {
        // The dialog is built inside runUiThead, so callers may be on any thread.
        McUIManager.getInstance().runUiThead(new RunUICallback() {
            @Override
            public void uiCallBack() {
                new AlertDialog.Builder(ctx).setTitle("隐私协议").setMessage(R.string.privacy_policy)
                        .setPositiveButton("确定", null).show();
            }
        });
    }

    // 适龄提示
    public void shilingtishi(Context ctx, int age, String content) {
        // Unlike showPrivacyPolicy this builds the dialog directly, so it must be called on the UI
        // thread; age 12 with content "X" shows "12+\nX".
        new AlertDialog.Builder(ctx).setTitle("适龄提示").setMessage(age + "+\n" + content)
                .setPositiveButton("确定", null).show();
    }

    // 退出
    public void exit(final ExitListener l) {
        McUIManager.getInstance().runUiThead(new RunUICallback() {
            @Override
            public void uiCallBack() {
                // Only the two buttons reach the listener: "退出" calls onExit, "取消" calls onCancel,
                // and a dialog dismissed any other way calls neither.
                new AlertDialog.Builder(McUIManager.actContext).setMessage("确定退出游戏吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                l.onExit();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                l.onCancel();
                            }
                        }).show();
            }
        });
    }

    // 生命周期: SDK 不需要处理
    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntentInvoked(Intent intent) {
    }
}
