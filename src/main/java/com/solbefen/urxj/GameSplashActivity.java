/*
 * Shows a full-screen splash page with the app icon and name, requests a splash ad one second
 * later, and then opens the game activity whose class name is read from stored preferences. The
 * SDK reports back through the listener methods, and each of the failure and dismissal paths ends
 * in next(). next() and the lifecycle methods share mCanJump, so the target activity only opens
 * while this activity is in the foreground. A dismissal that arrives while the activity is paused
 * only sets the flag, and onResume then performs the jump.
 */
package com.solbefen.urxj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.opos.mobaddemo.R;
import com.solbefen.util.AppUtils;
import com.solbefen.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class GameSplashActivity extends Activity implements ISplashAdListener {

    private static final String TAG = "SplashActivity";

    /**
     * 拉取广告的超时时长
     */
    private static final int FETCH_TIME_OUT = 3000;
    /**
     * 动态权限请求码
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Created in fetchSplashAd and kept so that onDestroy can release it.
     */
    private SplashAd mSplashAd;

    /**
     * Both values are overwritten in onCreate with the application label and a fixed description.
     */
    private static String APP_TITLE = "HEYTAP广告联盟";
    private static String APP_DESC = "让天下没有难做的广告";

    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Handshake flag for next(): false while paused, true once resumed or after one deferred
     * next() call.
     */
    private boolean mCanJump = false;

    Class actClass;
    int lh = 0;
    String TG = "Splash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the shared helpers before anything else, because fetchSplashAd later reads
        // the splash position id from ChggManager.
        opctValueDeal.getInstance().init(GameSplashActivity.this);
        ChggManager.getInstance().initSdk();
        APP_TITLE = getApplicationName();
        APP_DESC = "娱乐休闲首选游戏";
        Log.d(TAG, "onCreate");
        System.out.println("SoppoplashActivity oncreate");

        try {
            // The target activity can be changed through the "mainGame_Activity" preference, and
            // the demo MainActivity is used when no value is stored.
            String lac = SPUtil.getValue(GameSplashActivity.this, "mainGame_Activity", null);
            if(lac == null) {
                lac = "com.opos.mobaddemo.MainActivity";
            }
            // If the class cannot be found, the exception is printed and actClass keeps its
            // previous value.
            actClass = Class.forName(lac);

            System.out.println("==actClass==" + actClass);

        } catch(ClassNotFoundException e) {
            e.printStackTrace();
        }

        // On Android 9 and later the window is laid out into the display cutout on the short
        // edges, so the splash covers the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_splash);

        // The icon is set inside a catch-all so that a failure to load it does not stop the
        // splash.
        try {
            System.out.println("===logo===");
            ImageView iv = findViewById(R.id.logoImg);
            iv.setBackground(AppUtils.getAppIcon(GameSplashActivity.this));

            System.out.println("===logo===" + AppUtils.getAppIcon(GameSplashActivity.this));
        } catch(Throwable e) {
            e.printStackTrace();
        }

        TextView tv = findViewById(R.id.appnam);
        tv.setText(AppUtils.getAppName(GameSplashActivity.this));

        Window window = getWindow();
        // Immersive sticky mode hides the status and navigation bars, and swiping only shows them
        // for a moment.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        // On Android 10 and later, force dark is turned off on the content root so the splash
        // colours are not inverted automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewGroup vg = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            vg.setForceDarkAllowed(false);
        }

        // This Handler is bound to the main thread, so the ad request runs on the UI thread about
        // 1000 ms after the layout is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchSplashAd();
            }
        }, 1000);
    }

    /**
     * 请求开屏广告
     */
    private void fetchSplashAd() {

        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View customView = inflater.inflate(R.layout.splash_bottom_area, null);
            //SplashAdParams是开屏广告拉取的配置参数
            SplashAdParams adParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setShowPreLoadPage(true)
                    .build();


            System.out.println("oppo_ad_splashPoId:" + ChggManager.oppo_ad_splashPoId);
            // This activity is passed as both the host and the ISplashAdListener, and the SDK then
            // calls the onAd* methods below. The fetch times out after FETCH_TIME_OUT (3000 ms).
            mSplashAd = new SplashAd(GameSplashActivity.this, ChggManager.oppo_ad_splashPoId, GameSplashActivity.this, adParams);

        } catch (Exception e) {
            Log.w(TAG, "", e);
            // If creating the ad throws, the app moves on straight away; because onResume has
            // already set mCanJump, this call normally performs the jump.
            next();
        }
    }

    /**
     * 获取应用程序名称
     */
    public String getApplicationName() {
        // Reads the label that PackageManager reports for this package.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch(PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Two-call handshake: the first call while the flag is false only sets it, and a call while it
     * is true starts actClass and finishes the splash, so the splash cannot be returned to with
     * back.
     */
    private void next() {
        System.out.println("===next==");
        if (mCanJump) {
            System.out.println("===next=111=");
            Intent intent = new Intent(GameSplashActivity.this, actClass);
            startActivity(intent);
            finish();
        } else {
            mCanJump = true;
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdFailed(String errMsg) {
        Log.d(TAG, "onAdFailed errMsg=" + (errMsg != null ? errMsg : "null"));

        // The error toast is shown only when getGDOpen() returns 1, and the app moves on either
        // way.
        if (opctValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(GameSplashActivity.this, "onAdFailed errMsg=" + (errMsg != null ? errMsg : "null"), Toast.LENGTH_LONG).show();
        }

        next();
    }

    @Override
    public void onAdFailed(int code, String message) {
        Log.d(TAG, "onAdFailed" + code + "," + message);

        // Same handling as the other onAdFailed overload, for the variant that also carries an
        // error code.
        if (opctValueDeal.getInstance().getGDOpen() == 1) {
            Toast.makeText(GameSplashActivity.this, "onAdFailed" + code + "," + message, Toast.LENGTH_LONG).show();
        }
        next();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.d(TAG, "onAdDismissed");
        // When the user closes the ad or its display time runs out, the app continues to the game
        // activity.
        next();
    }

    @Override
    public void onAdShow(String arg0) {
        Log.d(TAG, "onAdShow:" + arg0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // If a dismissal or failure arrived while the activity was paused, the flag is already
        // true and the deferred jump happens here. Otherwise resuming just arms the flag.
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means that a next() call made while the ad's landing page is in front
        // only arms the jump instead of launching over it.
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        if (mSplashAd != null) {
            // Releases the SDK splash ad together with the activity.
            mSplashAd.destroyAd();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for back and home, which consumes them so the splash cannot be left with
        // those keys. Every other key goes to the default handling.
        return (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) || super.onKeyDown(keyCode, event);
    }


}
