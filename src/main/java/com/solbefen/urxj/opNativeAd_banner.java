/*
 * Loads one native advanced ad and shows it as a banner overlay added to the activity's content
 * view. The constructor creates the ad loader with this object as its load listener. loadAd starts
 * the request, onAdSuccess takes the first result and calls showAd, and onAdFailed forwards errors
 * to the AdCallback. showAd builds a new FrameLayout around an inflated ad view, places it by
 * screen orientation and ChggManager's BannerAD_Y, fills in text and images, and binds the ad so
 * clicks and exposure come back through the callback. The context must be an Activity, because
 * showAd and hideBanner cast it.
 */
package com.solbefen.urxj;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.opos.mobaddemo.R;
import com.solbefen.bjngbsj.AdCallback;

import java.util.ArrayList;
import java.util.List;

public class opNativeAd_banner implements INativeAdvanceLoadListener {
    private static final String TAG = "NativeAdvance640X320Activity";
    /**
     * Current banner container. It is null until the first showAd and is replaced by a fresh
     * FrameLayout on every showAd.
     */
    public FrameLayout nativeAdContainer;
    private NativeAdvanceAd mNativeAdvanceAd;
    /**
     * First ad of the most recent successful load; showAd reads all its content from here.
     */
    private INativeAdvanceData adData;
    private Context actcontext;
    private AdCallback adCallback;
    private AQuery mAQuery;
    /**
     * Ad that the close view releases; showAd sets it to adData before wiring listeners.
     */
    INativeAdvanceData mINativeAdData ;
    public opNativeAd_banner(Context ctt,String nativeCodeId,AdCallback adc)
    {
        actcontext=ctt;
        adCallback=adc;
        mAQuery=new AQuery(actcontext);
        // Configures the shared Universal Image Loader that showImage uses for the logo and icon.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
        initData(nativeCodeId);
    }
    private void initData(String posid) {
        // This object is the load listener, so results arrive asynchronously in onAdSuccess or
        // onAdFailed.
        mNativeAdvanceAd = new NativeAdvanceAd(actcontext, posid, this);
    }


    public void loadAd() {
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    @Override
    public void onAdSuccess(List<INativeAdvanceData> list) {
        // Only the first ad is used. A null or empty list is ignored without any call to
        // AdCallback.
        if (list != null && list.size() > 0) {
            adData = list.get(0);
            System.out.println("加载原生广告成功");
            showAd();
        }
    }

    /**
     * Detaches the container on the caller's thread and clears its children even when it is not
     * attached, whereas hideBanner posts to the UI thread and acts only when attached.
     */
    public void hidebanner()
    {
        if(nativeAdContainer!=null)
        {
            nativeAdContainer.removeAllViews();
            if((ViewGroup)nativeAdContainer.getParent()!=null)
            {
                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);

            }
        }
    }
    public void showAd(){
        // A missing or invalid ad leaves any banner already on screen untouched.
        if (adData != null && adData.isAdValid()) {
            // Detaching the previous container first keeps repeated shows from stacking banners in
            // the activity.
            if (nativeAdContainer != null) {
                nativeAdContainer.removeAllViews();
                if((ViewGroup)nativeAdContainer.getParent()!=null)
                {
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);

                }
            }

            nativeAdContainer = new FrameLayout(actcontext);
            int ww = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getWidth();
            int hh = ((Activity)actcontext).getWindowManager().getDefaultDisplay().getHeight();
            FrameLayout.LayoutParams vlp  ;
            // Portrait screens (height greater than width) get a full-width banner. Otherwise the
            // banner takes half the width and is shifted right by 4/9 of that width.
            if(hh>ww)
            {

                int widthw=ww*3/4;

                vlp = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }else{
                int bannerWidth=ww*2/4;
                vlp=new FrameLayout.LayoutParams(bannerWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                // Example: ww=1920 gives bannerWidth 960 and leftMargin 960*4/9 = 426 after
                // integer division.
                vlp.leftMargin=bannerWidth*4/9;
            }
            //判断是顶部还是底部
            if(ChggManager.getInstance().BannerAD_Y<0)
            {
                // A negative BannerAD_Y is a top offset in percent of screen height: -10 with
                // hh=1080 gives 10*1080/100 = 108 px. Zero pins the banner to the top and any
                // positive value pins it to the bottom.
                vlp.topMargin=-ChggManager.getInstance().BannerAD_Y*hh/100;
            }else if(ChggManager.getInstance().BannerAD_Y==0)
            {
                vlp.gravity=Gravity.TOP;
            }else{
                vlp.gravity=Gravity.BOTTOM;
            }
            // Inflating with a null root gives a detached tree from which the ad view is taken.
            ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_icon_512_512, null);
            View adView = vg.findViewById(R.id.native_ad_container_banner);
            // The ad view must leave its inflated parent before addView, since a view can have
            // only one parent and addView would throw IllegalStateException.
            vg.removeView(adView);
            nativeAdContainer.addView(adView);
            ((Activity)actcontext).addContentView(nativeAdContainer, vlp);

            adView.setVisibility(View.VISIBLE);
            mINativeAdData=adData;
            if (adData.getLogoFile() != null) {
                // The logo is loaded asynchronously into the image view inside the new container.
                showImage(adData.getLogoFile().getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.logo_iv_banner));
            }
            System.out.println(adData.getTitle());
            System.out.println(adData.getDesc());
            System.out.println(adData.getClickBnText());
            // Only the first icon file is shown. Without icons the image view keeps its layout
            // default.
            if(adData.getIconFiles() != null && adData.getIconFiles().size() > 0){
                INativeAdFile iconFile=adData.getIconFiles().get(0);
                showImage(iconFile.getUrl(),(ImageView)nativeAdContainer.findViewById(R.id.icon_iv_banner));
            }
            ((AQuery)mAQuery.id(R.id.title_tv)).text(adData.getTitle() != null ? adData.getTitle() : "");
            ((AQuery)mAQuery.id(R.id.desc_tv)).text(adData.getDesc() != null ? adData.getDesc(): "");
            ((AQuery)mAQuery.id(R.id.action_bn)).text(adData.getClickBnText()!=null ? adData.getClickBnText() : "");

            // These views are looked up inside the new container, and each text falls back to an
            // empty string when the ad omits it.
            TextView titleT = (TextView)nativeAdContainer.findViewById(R.id.title_tv_banner);
            TextView desc = (TextView)nativeAdContainer.findViewById(R.id.desc_tv_banner);
            TextView actionBn = (TextView)nativeAdContainer.findViewById(R.id.action_bn_banner);
            titleT.setText(this.adData.getTitle() != null ? this.adData.getTitle() : "");
            desc.setText(this.adData.getDesc() != null ? this.adData.getDesc() : "");
            actionBn.setText(this.adData.getClickBnText() != null ? this.adData.getClickBnText() : "");
            // The close view detaches the banner on the UI thread, reports onClose(false),
            // disables show_native_ad_bn through AQuery and releases the ad data.
            View unlike = nativeAdContainer.findViewById(R.id.close_iv1_banner);
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");
                    ((Activity)actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                    ((AQuery)mAQuery.id(R.id.show_native_ad_bn)).enabled(false);
                    if (mINativeAdData!=null) {
                        mINativeAdData.release();
                    }
                }
            });
            // Clicks, exposure and errors that the SDK reports for this ad are forwarded to
            // AdCallback as onClick, onGgShow and onFailed.
            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onClick() {
                    adCallback.onClick();
                    System.out.println("===onclick=");
                }

                @Override
                public void onShow() {
                    adCallback.onGgShow();
                    System.out.println("===onGgShow=");
                }

                @Override
                public void onError(int i, String s) {
                    adCallback.onFailed("原生广告出错，ret:"+i+",msg:"+s);
                }
            });
            // 按钮和整个容器都作为可点击视图绑定
            NativeAdvanceContainer container = (NativeAdvanceContainer) nativeAdContainer.findViewById(R.id.native_ad_container_banner);
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeAdContainer.findViewById(R.id.action_bn_banner));
            clickViewList.add(container);
            // The bound container is the NativeAdvanceContainer from the inflated layout, so the
            // layout must declare native_ad_container_banner with that type or the cast above
            // fails.
            mINativeAdData.bindToView(actcontext,container,clickViewList);
        }
    }
    /**
     * Posts the removal to the UI thread, so it may be called from any thread. It clears and
     * detaches the container only while it has a parent.
     */
    public void hideBanner()
    {

        ((Activity)actcontext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(nativeAdContainer!=null) {
                    if ((ViewGroup) nativeAdContainer.getParent() != null) {
                        nativeAdContainer.removeAllViews();
                        ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                    }
                }
            }
        });

    }
    /**
     * Loads the URL asynchronously into the view through the shared image loader.
     */
    private void showImage(String url,ImageView imageView){
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public void onAdFailed(int i, String s) {
        // Failures are dropped when no callback was given; otherwise the message carries the SDK
        // code and text.
        if(adCallback!=null) {
            adCallback.onFailed("加载原生广告失败,错误码：" + i + "," + s);
        }
    }
}
