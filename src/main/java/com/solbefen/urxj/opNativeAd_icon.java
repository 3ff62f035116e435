/*
 * Loads one native ad and shows it as a small floating panel placed by screen percentages in the
 * activity. The constructor stores the ad position id and sets up the image loader. loadAd records
 * x, y and size, creates a fresh NativeAd with this object as listener and starts loading.
 * onAdSuccess takes the first ad and calls showAd, which builds the container, fills image, logo
 * and text, wires click and close handlers, then reports exposure with onAdShow and
 * AdCallback.onGgShow. Load and ad errors go to AdCallback.onFailed, and hideNativeCping removes
 * the panel on the UI thread.
 */
package com.solbefen.urxj;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.opos.mobaddemo.R;
import com.solbefen.bjngbsj.AdCallback;

import java.util.List;

public class opNativeAd_icon implements INativeAdListener {
    private static final String TAG = "NativeAdvance640X320Activity";

    private NativeAd mNativeAd;
    private INativeAdData adData;
    public FrameLayout nativeAdContainer;
    private Context actcontext;
    private AQuery mAQuery;
    private AdCallback adCallback;
    /**
     * Ad position id passed to every NativeAd that loadAd creates.
     */
    String id;
    /**
     * Left offset, top offset and width of the panel, each in percent of the screen; loadAd sets
     * them and showAd reads them.
     */
    int x;
    int y;
    int size;
    public opNativeAd_icon(Context ctt,String nativeCodeId)
    {
        actcontext=ctt;
        id=nativeCodeId;
        mAQuery=new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
    }



    /**
     * Each call overwrites the stored position, size and callback and builds a new loader. showAd
     * uses whatever values are stored when a result arrives.
     */
    public void loadAd(int x,int y,int size,AdCallback adc) {
        this.x=x;
        this.y=y;
        this.size=size;
        adCallback=adc;
        mNativeAd = new NativeAd(actcontext, id, this);

        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // Only the first ad is used. A null or empty list produces no callback.
        if (list != null && list.size() > 0) {
            adData = list.get(0);
            System.out.println("加载原生广告成功");
            System.out.println(adData);
            System.out.println("dnae.isAdValid()"+adData.isAdValid());
            showAd();

        }
    }

    public void showAd() {
        System.out.println("==showAd==00");
        if (adData != null && adData.isAdValid()) {
            System.out.println("==showAd==1111");
            // An earlier panel is removed only while it is still attached; its children are
            // cleared before it is detached.
            if (nativeAdContainer != null&&(ViewGroup)nativeAdContainer.getParent()!=null) {
                nativeAdContainer.removeAllViews();
                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
            }

            nativeAdContainer = new FrameLayout(actcontext);
            int ww = actcontext.getResources().getDisplayMetrics().widthPixels;
            int hh = actcontext.getResources().getDisplayMetrics().heightPixels;
            // Width defaults to one sixth of the screen, or size percent when size is nonzero, and
            // height is two thirds of the width. For example, ww=1080 gives 180x120 with size 0
            // and 216x144 with size 20.
            int iconWidth=ww/6;
            if(size!=0)
            {
                iconWidth=ww*size/100;
            }
            int iconHeight=iconWidth*2/3;
            FrameLayout.LayoutParams vlp  = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            // Example: x=50 on a 1080 px width gives leftMargin 540, and y=30 on a 1920 px height
            // gives topMargin 576.
            vlp.leftMargin=ww*x/100;
            vlp.topMargin=hh*y/100;
            System.out.println("==showAd==2222");
            ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_img_640_320_2, null);
            View adView = vg.findViewById(R.id.native_ad_container1_icon);
            // The ad view leaves its inflated parent before joining the container, since a view
            // may have only one parent.
            vg.removeView(adView);
            nativeAdContainer.addView(adView);
            System.out.println("==showAd==3333");
            ((Activity)actcontext).addContentView(nativeAdContainer, vlp);
            adView.setVisibility(View.VISIBLE);
            System.out.println("==dnae.getImgFiles().size()=="+adData.getImgFiles());
            // A main image is preferred and the first icon is the fallback; both target the same
            // img_iv1_icon view.
            if (adData.getImgFiles() != null && adData.getImgFiles().size() > 0) {
                INativeAdFile imgFile = adData.getImgFiles().get(0);
                System.out.println("url" + imgFile.getUrl());
                // This lookup searches the whole activity view tree, not just the new container.
                showImage(imgFile.getUrl(), (ImageView) ((Activity)actcontext).findViewById(R.id.img_iv1_icon));
            }
            else if(adData.getIconFiles() != null && adData.getIconFiles().size() > 0){
                INativeAdFile imgFile=adData.getIconFiles().get(0);
                showImage(imgFile.getUrl(),(ImageView)nativeAdContainer.findViewById(R.id.img_iv1_icon));
            }
            if (adData.getLogoFile() != null) {
                showImage(adData.getLogoFile().getUrl(), (ImageView) ((Activity)actcontext).findViewById(R.id.logo_iv1_icon));
            }
            System.out.println(adData.getTitle());
            System.out.println(adData.getDesc());
            // Each text falls back to an empty string when the ad omits it.
            TextView titleT = (TextView)nativeAdContainer.findViewById(R.id.title_tv1_icon);
            TextView desc = (TextView)nativeAdContainer.findViewById(R.id.desc_tv1_icon);

            titleT.setText(adData.getTitle() != null ? adData.getTitle() : "");
            desc.setText(adData.getDesc() != null ? adData.getDesc() : "");
            final Button btn = (Button) nativeAdContainer.findViewById(R.id.click_bn1_icon);
            System.out.println(adData.getClickBnText() != null ? adData.getClickBnText() : "");
            btn.setText(adData.getClickBnText() != null ? adData.getClickBnText() : "");
            // A button click reports the click to AdCallback and to the ad, then calls
            // onClose(false) and detaches the panel on the UI thread.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    adData.onAdClick(nativeAdContainer);
                    adCallback.onClose(false);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            // 容器本身也响应点击
            nativeAdContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    adData.onAdClick(nativeAdContainer);
                    adCallback.onClose(false);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            // 关闭按钮
            View unlike = nativeAdContainer.findViewById(R.id.close_iv1_icon);
            // Closing only detaches the panel and calls onClose(false); no ad click is reported.
            unlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===unlike=");

                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                    adCallback.onClose(false);
                }
            });
            //用AQuery 的方式
            ((AQuery)mAQuery.id(R.id.title_tv1_icon)).text(adData.getTitle() != null ? adData.getTitle() : "");
            ((AQuery)mAQuery.id(R.id.desc_tv1_icon)).text(adData.getDesc() != null ? adData.getDesc() : "");

            ((AQuery)mAQuery.id(R.id.close_iv1_icon)).clicked(new View.OnClickListener() {
                // AQuery's clicked sets the listener on the view it finds in the activity,
                // replacing the listener set above on that same view.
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
                }
            });

            ((AQuery)mAQuery.id(R.id.click_bn1_icon).text(adData.getClickBnText() != null ? adData.getClickBnText() : "")).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adCallback.onClick();
                    // This handler reports the ad click with the button view itself, whereas the
                    // container handlers pass the container.
                    adData.onAdClick(v);
                    adCallback.onClose(false);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            ((AQuery)mAQuery.id(nativeAdContainer)).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println("===onclick=");
                    adCallback.onClick();
                    adData.onAdClick(nativeAdContainer);
                    adCallback.onClose(false);
                    ((Activity) actcontext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                        }
                    });
                }
            });
            // Exposure is reported only after all views and listeners are in place, and
            // AdCallback.onGgShow follows it.
            adData.onAdShow(nativeAdContainer);
            adCallback.onGgShow();


        }
    }


    /**
     * Posts the removal to the UI thread and acts only while the panel has a parent; the panel's
     * children are cleared before it is detached.
     */
    public void hideNativeCping()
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
    private void showImage(String url,ImageView imageView){
        ImageLoader.getInstance().displayImage(url, imageView);
    }


    /**
     * Load failures reach AdCallback only once loadAd has stored one.
     */
    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        if(adCallback!=null) {
            adCallback.onFailed("加载原生广告失败,错误码：" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }

    /**
     * Errors tied to a particular ad are printed and forwarded with the SDK code and message; the
     * ad argument is not used.
     */
    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        System.out.println("errror"+nativeAdError.code+","+nativeAdError.msg);
        if(adCallback!=null) {
            adCallback.onFailed("errror" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }
}
