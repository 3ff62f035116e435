/*
 * Loads one native ad through the HeyTap NativeAd SDK and draws it as a centred card laid over the
 * host activity. The constructor sets up AQuery and the image loader and creates a NativeAd with
 * this object as its listener. loadAd then starts a request, and onAdSuccess takes the first
 * result and calls showAd. showAd builds the card, fills in the image, logo, texts and button,
 * wires up the click handlers and reports the impression. Failures are passed to
 * AdCallback.onFailed. nativeAdContainer is the card on screen, and it is removed by closeNative,
 * by a new showAd call, and by the click and close handlers. The context must be an Activity.
 */
package com.solbefen.urxj;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class opNativeAd implements INativeAdListener {
    private static final String TAG = "NativeAdvance640X320Activity";

    /**
     * First item of the most recent successful load. showAd draws nothing while this is null.
     */
    private INativeAdData adData;

    /**
     * 信息流对象
     */
    private NativeAd mNativeAd;

    public FrameLayout nativeAdContainer;
    private Context actcontext;
    private AdCallback adCallback;
    private AQuery mAQuery;

    public opNativeAd(Context actcon, String id, AdCallback acb) {
        actcontext = actcon;
        adCallback = acb;

        mAQuery = new AQuery(actcontext);
        // Sets up the shared universal image loader with default settings, which showImage depends
        // on.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));

        initData(id);
    }

    public void loadAd() {
        // Does nothing unless initData has created the NativeAd.
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }

    public void showAd() {
        System.out.println("==showAd==00");
        if (adData != null) {
            // Draws only when the SDK still reports the ad as valid.
            if (adData.isAdValid()) {
                System.out.println("==showAd==1111");
                // An earlier card is detached first, so calling showAd again leaves a single
                // overlay.
                if(nativeAdContainer != null && ((ViewGroup) nativeAdContainer.getParent()) != null) {
                    nativeAdContainer.removeAllViews();
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }

                nativeAdContainer = new FrameLayout(actcontext);
                int sw = ((Activity) actcontext).getWindowManager()
                        .getDefaultDisplay().getWidth();
                int sh = ((Activity) actcontext).getWindowManager()
                        .getDefaultDisplay().getHeight();
                FrameLayout.LayoutParams vlp;
                // Portrait width is three quarters of the screen width, for example 1080x2340
                // gives 810 px. In landscape the width equals the screen height, for example
                // 2340x1080 gives 1080 px.
                if(sh > sw)  {
                    int swh = sw * 3/4;
                    vlp = new FrameLayout.LayoutParams(swh,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                } else {
                    int shh = sh * 1/2;
                    vlp = new FrameLayout.LayoutParams(sh,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                }
                vlp.gravity = Gravity.CENTER;

                System.out.println("==showAd==2222");
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_img_640_320_1, null);

                // The ad view is taken out of its inflated parent before it is added to the
                // container, because a view can have only one parent.
                View adView = viewGroup.findViewById(R.id.native_ad_container1);
                viewGroup.removeView(adView);
                nativeAdContainer.addView(adView);

                System.out.println("==showAd==3333");
                ((Activity) actcontext).addContentView(nativeAdContainer, vlp);

                adView.setVisibility(View.VISIBLE);

                System.out.println("==dnae.getImgFiles().size()==" + adData.getImgFiles());
                // Uses the first image file if there is one, otherwise the first icon file. If
                // neither exists, no main image is loaded.
                if (adData.getImgFiles() != null && adData.getImgFiles().size() > 0) {
                    INativeAdFile imgFile = adData.getImgFiles().get(0);

                    System.out.println("url" + imgFile.getUrl());
                    showImage(imgFile.getUrl(), (ImageView) ((Activity) actcontext).findViewById(R.id.img_iv1));
                } else if (adData.getIconFiles() != null && adData.getIconFiles().size() > 0) {
                    INativeAdFile imgFile = adData.getIconFiles().get(0);
                    showImage(imgFile.getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.img_iv1));
                }

                if(adData.getLogoFile() != null) {
                    showImage(adData.getLogoFile().getUrl(), (ImageView) ((Activity) actcontext).findViewById(R.id.logo_iv1));
                }

                System.out.println(adData.getTitle());
                System.out.println(adData.getDesc());
                TextView tv = nativeAdContainer.findViewById(R.id.title_tv1);
                TextView desc = nativeAdContainer.findViewById(R.id.desc_tv1);
                // A null title or description is shown as an empty string.
                tv.setText(adData.getTitle() != null ? adData.getTitle() : "");
                desc.setText(adData.getDesc() != null ? adData.getDesc() : "");

                Button btn = nativeAdContainer.findViewById(R.id.click_bn1);
                System.out.println(adData.getClickBnText() != null ? adData.getClickBnText() : "");
                btn.setText(adData.getClickBnText() != null ? adData.getClickBnText() : "");
                // A button click notifies the callback, reports the click to the SDK against the
                // container, and then removes the card on the UI thread.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("===onclick=");
                        adCallback.onClick();
                        adData.onAdClick(nativeAdContainer);

                        ((Activity) actcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                            }
                        });
                    }
                });

                // The whole card is clickable and handled the same way as the button.
                nativeAdContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("===onclick=");
                        adCallback.onClick();
                        adData.onAdClick(nativeAdContainer);

                        ((Activity) actcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                            }
                        });
                    }
                });

                View unlike = nativeAdContainer.findViewById(R.id.close_iv1);
                // The close icon removes the card and reports onClose(false), which marks it as
                // not a finished video.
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


                // AQuery looks these views up by id and sets the same texts again. Because a view
                // keeps only one click listener, each clicked() call below replaces the listener
                // set earlier on the view it finds.
                mAQuery.id(R.id.title_tv1).text(adData.getTitle() != null ? adData.getTitle() : "");
                mAQuery.id(R.id.desc_tv1).text(adData.getDesc() != null ? adData.getDesc() : "");

                mAQuery.id(R.id.close_iv1).clicked(new View.OnClickListener() {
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

                mAQuery.id(R.id.click_bn1).text(adData.getClickBnText() != null ? adData.getClickBnText() : "").clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adCallback.onClick();
                        // This handler reports the click against the button view itself rather
                        // than the container.
                        adData.onAdClick(v);

                        ((Activity) actcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                            }
                        });
                    }
                });

                //nativeAdContainer为广告点击的区域
                mAQuery.id(nativeAdContainer).clicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same click handling as the container listener above.
                        System.out.println("===onclick=");
                        adCallback.onClick();
                        adData.onAdClick(nativeAdContainer);

                        ((Activity) actcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                            }
                        });
                    }
                });

                //将广告展示上报给SDK
                adData.onAdShow(nativeAdContainer);


                // The game callback is told about the show only after the impression has been
                // reported to the SDK.
                adCallback.onGgShow();

            }
        }

    }


    /**
     * Removes the current card if it is attached, and does nothing otherwise.
     */
    public void closeNative() {
        if(nativeAdContainer != null && ((ViewGroup) nativeAdContainer.getParent()) != null) {
            nativeAdContainer.removeAllViews();
            ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
        }
    }

    /**
     * 显示图片
     */
    private void showImage(String url, ImageView imageView) {
        // The image loader fetches the URL in the background and puts the result into the view.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    private void initData(String id) {
        /**
         * 创建信息流对象，id为广告位ID，回调为当前对象
         */
        mNativeAd = new NativeAd(actcontext, id, this);
    }


    @Override
    public void onAdSuccess(List<INativeAdData> list) {
        // 只取AdDataList中的第一条用于展示
        if (list != null && list.size() > 0) {
            // Only the first result is used, and a null or empty list is ignored without any
            // callback.
            adData = list.get(0);

            System.out.println("加载原生广告成功");
            System.out.println(adData);
            System.out.println("dnae.isAdValid()" + adData.isAdValid());
            showAd();
        }
    }

    @Override
    public void onAdFailed(NativeAdError nativeAdError) {
        if (adCallback != null) {
            // The SDK error code and message are passed to the callback as a single string.
            adCallback.onFailed("加载原生广告失败,错误码：" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }

    @Override
    public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
        System.out.println("errror" + nativeAdError.code + "," + nativeAdError.msg);
        if (adCallback != null) {
            // Errors tied to a particular ad item are forwarded in the same way, with a different
            // prefix.
            adCallback.onFailed("errror" + nativeAdError.code + "," + nativeAdError.msg);
        }
    }

}
