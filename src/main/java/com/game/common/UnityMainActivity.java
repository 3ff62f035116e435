/*
 * Connects a Unity game to McSdkManager. Each lifecycle override calls super and then the matching
 * SDK method. Static entry points call SDK features and report results back with
 * UnityPlayer.UnitySendMessage to the ADManager or PayManager objects. onCreate stores the
 * activity in a static field that those static methods cast and use, so they depend on onCreate
 * having run. Two seconds after creation it queries pending orders and reports each success to
 * Unity as orderSuccess.
 */
package com.game.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.solbefen.McSdkManager;
import com.solbefen.McUIManager;
import com.solbefen.bjngbsj.AdCallback;
import com.solbefen.bjngbsj.ExitListener;
import com.solbefen.bjngbsj.PayListener;
import com.solbefen.bjngbsj.RunUICallback;
import com.solbefen.util.NormalCallBack;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

// Unity 主 Activity
public class UnityMainActivity extends UnityPlayerActivity
{
    private boolean _isRunning = true;
    /**
     * Set in onCreate and shared by the static entry points, which cast it to Activity; until then
     * it is null.
     */
    private static Context activityContext;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Activity 界面入口  -->onCreate
        McSdkManager.getInstance().activityInit(this);

        // Stored only after activityInit has been given the activity, so a static method called
        // before this point sees null.
        activityContext = this;

        // 延迟查询未完成的订单
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is created on the main thread in onCreate, so this query runs there
                // after 2000 ms. Only success reaches Unity, as orderSuccess with the code as
                // text; for example, code 5 sends "5". Cancel and failure are ignored.
                McSdkManager.getInstance().doQuery(new PayListener() {
                    @Override
                    public void onSuccess(int code) {
                        orderSuccess(code);
                    }

                    @Override
                    public void onCancel(int code) {

                    }

                    @Override
                    public void onFalse(int code) {

                    }
                });
            }
        },2000);

        // Activity 界面入口  -->onCreate
        McSdkManager.getInstance().regGameCenterOpen(new NormalCallBack() {
            @Override
            public void doCallBack() {
                // Tells the ADManager object that the game center was entered; the empty third
                // argument carries no data.
                UnityPlayer.UnitySendMessage("ADManager","enterVivoGameCenterSucccess","");
            }
        });
    }
    //新的Intent

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent replaces the intent that getIntent returns, so later reads see this new one
        // before the SDK is notified.
        setIntent(intent);
        McSdkManager.getInstance().onNewIntentInvoked(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        McSdkManager.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        McSdkManager.getInstance().onRestart();
    }

    //授权返回

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes pass through unchanged, so the SDK can match the requests
        // it started.
        McSdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        McSdkManager.getInstance().onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
        McSdkManager.getInstance().onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not reach super.onKeyDown. Instead ADManager receives exitGame and leaves the
        // exit decision to Unity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnityPlayer.UnitySendMessage("ADManager","exitGame","");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //【重要】 打开游戏中心
    public static void enterVivoGameCenter(){
        // Casts the stored context, so it needs onCreate to have run.
        McSdkManager.getInstance().enterGameCenter((Activity) activityContext);
    }
    //【重要】 打开更多页
    public  static void more(){
        System.out.println("==more==");
        McSdkManager.getInstance().more();
    }
    //【重要】 打开本地广告条形
    public static void showNative(int x, int y, int type){
        // Coordinates and type go straight to the SDK, and null is passed as the last argument.
        McSdkManager.getInstance().showNativeIcon(x, y, type, null);
    }
    //关闭本地广告条形
    public static void hideNative(){
        McSdkManager.getInstance().hideNativeIcon();
    }

    //关闭banner
    public static void hideBanner(){
        McSdkManager.getInstance().hideBanner();
    }

    //【重要】 打开插屏
    public static void showInsert(){
        System.out.println("==showInsert==");
        // Passes null, so nothing here reports the insert's outcome to Unity.
        McSdkManager.getInstance().showInsert(null);
    }

    //【重要】 打开隐私协议页面
    public  static void yszc(){
        McSdkManager.getInstance().showPrivacyPolicy(activityContext);
    }

    //【重要】 打开横幅广告
    public  static void showBanner(){
        System.out.println("==showBanner==");
        McSdkManager.getInstance().showBanner(null);
    }

    //【重要】 打开广告视频
    public  static void showVideo(){
        System.out.println("==showVideo==");

        // Maps the SDK's ad events to ADManager messages for shown, failed, reward complete and
        // closed; a click sends nothing.
        McSdkManager.getInstance().showVideo(new AdCallback() {
            @Override
            public void onGgShow() {
                    UnityPlayer.UnitySendMessage("ADManager", "onVideoShow", "");
            }

            @Override
            public void onFailed(String message) {
                    UnityPlayer.UnitySendMessage("ADManager", "onVideoFailed", "");
            }

            @Override
            public void onCompleteAward() {
                    UnityPlayer.UnitySendMessage("ADManager", "onVideoComplete", "");
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose(boolean flag) {
                // onVideoClose is sent only when flag is false; a true flag sends nothing.
                if (!flag) {
                    UnityPlayer.UnitySendMessage("ADManager", "onVideoClose", "");
                }
            }
        });
    }
    //【防沉迷】防沉迷进入游戏弹框
    public  static void slts(int age,String content){
        ((Activity) activityContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Wrapped in runOnUiThread of the stored activity, so the prompt is built on the
                // UI thread whatever thread calls slts.
                McSdkManager.getInstance().shilingtishi(activityContext, age, content);
            }
        });
    }

    //充值
    public  static void pay(final int id, float price,String goodname){
        // McUIManager.runUiThead casts its own stored context, so McUIManager.init must have
        // received an activity before pay is called.
        McUIManager.getInstance().runUiThead(new RunUICallback() {
            @Override
            public void uiCallBack() {
                McSdkManager.getInstance().mcpay(id, price, goodname, new PayListener() {
                    @Override
                    public void onSuccess(int code) {
                        // Results are reported by the item id, not the SDK code, and cancel and
                        // failure both send payFalse. For example, a successful purchase of id 3
                        // sends paySuccess with "3".
                        paySuccess(id);
                    }

                    @Override
                    public void onFalse(int code) {
                        payfalse(id);
                    }

                    @Override
                    public void onCancel(int code) {
                        payfalse(id);
                    }
                });
            }
        });
    }

    //当前语言
    public  int getLanguageType(){
        return McSdkManager.getInstance().getLanguageType();
    }


    //显示弹窗
    public void toastShow(final String msg,final  int val){
        // A val of 1 gives a long toast, and any other value gives a short one.
        Toast.makeText(this, msg, val!=1?Toast.LENGTH_SHORT:Toast.LENGTH_LONG).show();
    }

    //显示吐司
    public static void androidToast(final String message){
        ((Activity) activityContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    //重试次数
    int queryTimes;
    //重发时间间隔
    long resetTime;
    //广告开启类型
    public int getGGtype(){
        return McSdkManager.getInstance().getGGValue();
    }

    //获取渠道包的版本号
    public String getGameVersion() {
        // Joins versionCode, a dot and versionName; code 12 with name 1.4 gives "12.1.4". If the
        // package lookup throws NameNotFoundException, it returns "0.0.0".
        String pkName = this.getPackageName();
        String versionName = "";
        int versionCode = 0;
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo pinfo = pm.getPackageInfo(pkName, 0);
            versionCode = pinfo.versionCode;
            versionName = pinfo.versionName;
            return versionCode + "." + versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "0.0.0";
    }

    //退出
    public static void exitGame(){
        McSdkManager.getInstance().exit(new ExitListener() {
            @Override
            public void onExit() {
                // Only a confirmed exit reaches Unity, as unityExitGame on ADManager; a cancel
                // only logs.
                System.out.println("exit====");
                UnityPlayer.UnitySendMessage("ADManager","unityExitGame","");
                System.out.println("===exit====");

            }

            @Override
            public void onCancel() {
                System.out.println("cancel====");
            }
        });
    }

    public static void orderSuccess(int id){
        // orderSuccess, paySuccess and payfalse each send the id as decimal text to the PayManager
        // object. payfalse calls the Unity method payFalse.
        UnityPlayer.UnitySendMessage("PayManager","orderSuccess",id+"");
    }

    public static void paySuccess(int id){
        UnityPlayer.UnitySendMessage("PayManager","paySuccess",id+"");
    }
    public static void payfalse(int id){
        UnityPlayer.UnitySendMessage("PayManager","payFalse",id+"");
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        McSdkManager.getInstance().onResume();
        // Activity 界面入口  --->onResume
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        McSdkManager.getInstance().onPause();
        // Activity 界面入口  -->onPause
    }



}
