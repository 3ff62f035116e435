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
    public FrameLayout nativeAdContainer;
    private NativeAdvanceAd mNativeAdvanceAd;
    private INativeAdvanceData adData;
    private Context actcontext;
    private AdCallback adCallback;
    private AQuery mAQuery;
    INativeAdvanceData mINativeAdData ;
    public opNativeAd_banner(Context ctt,String nativeCodeId,AdCallback adc)
    {
        actcontext=ctt;
        adCallback=adc;
        mAQuery=new AQuery(actcontext);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(actcontext));
        initData(nativeCodeId);
    }
    private void initData(String posid) {
        mNativeAdvanceAd = new NativeAdvanceAd(actcontext, posid, this);
    }


    public void loadAd() {
        if (mNativeAdvanceAd != null) {
            mNativeAdvanceAd.loadAd();
        }
    }

    @Override
    public void onAdSuccess(List<INativeAdvanceData> list) {
        if (list != null && list.size() > 0) {
            adData = list.get(0);
            System.out.println("加载原生广告成功");
            showAd();
        }
    }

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
        if (adData != null && adData.isAdValid()) {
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
            int widthww=ww*1/2;
            if(hh>ww)
            {

                int widthw=ww*3/4;

                vlp = new FrameLayout.LayoutParams(-1, WindowManager.LayoutParams.WRAP_CONTENT);
            }else{
                int widthww1=ww*2/4;
                vlp=new FrameLayout.LayoutParams(widthww1, WindowManager.LayoutParams.WRAP_CONTENT);
                vlp.leftMargin=widthww1*4/9;
            }
            //判断是顶部还是底部
            if(ChggManager.getInstance().BannerAD_Y<0)
            {
                vlp.topMargin=-ChggManager.getInstance().BannerAD_Y*hh/100;
            }else if(ChggManager.getInstance().BannerAD_Y==0)
            {
                vlp.gravity=Gravity.TOP;
            }else{
                vlp.gravity=Gravity.BOTTOM;
            }
            ViewGroup vg = (ViewGroup) LayoutInflater.from(actcontext).inflate(R.layout.activity_native_advance_text_icon_512_512, null);
            View adView = vg.findViewById(R.id.native_ad_container_banner);
            vg.removeView(adView);
            nativeAdContainer.addView(adView);
            ((Activity)actcontext).addContentView(nativeAdContainer, vlp);

            adView.setVisibility(View.VISIBLE);
            mINativeAdData=adData;
            INativeAdvanceData dnae = adData;
            if (dnae.getLogoFile() != null) {
                showImage(dnae.getLogoFile().getUrl(), (ImageView) nativeAdContainer.findViewById(R.id.logo_iv_banner));
            }
            System.out.println(dnae.getTitle());
            System.out.println(dnae.getDesc());
            System.out.println(dnae.getClickBnText());
            if(dnae.getIconFiles() != null && dnae.getIconFiles().size() > 0){
                INativeAdFile inaf=dnae.getIconFiles().get(0);
                showImage(inaf.getUrl(),(ImageView)nativeAdContainer.findViewById(R.id.icon_iv_banner));
            }
            ((AQuery)mAQuery.id(R.id.title_tv)).text(dnae.getTitle() != null ? dnae.getTitle() : "");
            ((AQuery)mAQuery.id(R.id.desc_tv)).text(dnae.getDesc() != null ? dnae.getDesc(): "");
            ((AQuery)mAQuery.id(R.id.action_bn)).text(dnae.getClickBnText()!=null ? dnae.getClickBnText() : "");

            TextView titleT = (TextView)nativeAdContainer.findViewById(R.id.title_tv_banner);
            TextView desc = (TextView)nativeAdContainer.findViewById(R.id.desc_tv_banner);
            TextView action_bnn = (TextView)nativeAdContainer.findViewById(R.id.action_bn_banner);
            titleT.setText(this.adData.getTitle() != null ? this.adData.getTitle() : "");
            desc.setText(this.adData.getDesc() != null ? this.adData.getDesc() : "");
            action_bnn.setText(this.adData.getClickBnText() != null ? this.adData.getClickBnText() : "");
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
            mINativeAdData.bindToView(actcontext,container,clickViewList);
        }
    }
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
    private void showImage(String url,ImageView videoPreview){
        ImageLoader.getInstance().displayImage(url, videoPreview);
    }

    @Override
    public void onAdFailed(int i, String s) {
        if(adCallback!=null) {
            adCallback.onFailed("加载原生广告失败,错误码：" + i + "," + s);
        }
    }
}
