package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;

import java.util.Collections;
import java.util.List;

/** Stand-in for the ads the HeyTap service serves: texts made from the position id, no image files. */
public class StubAdData implements INativeAdData, INativeAdvanceData {
    private static final String TAG = "MobAd";
    private final String posId;
    private boolean valid = true;
    private INativeAdvanceInteractListener interactListener;

    public StubAdData(String posId) {
        this.posId = posId;
    }

    public boolean isAdValid() {
        return valid;
    }

    /**
     * No image, icon or logo files: the lists stay empty and getLogoFile gives null, where HeyTap
     * ads carry image files.
     */
    public List<INativeAdFile> getImgFiles() {
        return Collections.emptyList();
    }

    public List<INativeAdFile> getIconFiles() {
        return Collections.emptyList();
    }

    public INativeAdFile getLogoFile() {
        return null;
    }

    public String getTitle() {
        return "Ad " + posId;
    }

    public String getDesc() {
        return "Sponsored content for position " + posId;
    }

    public String getClickBnText() {
        return "Open";
    }

    /**
     * Only logs; the HeyTap SDK reports the impression to its service here.
     */
    public void onAdShow(View view) {
        Log.i(TAG, "show " + posId);
    }

    public void onAdClick(View view) {
        Log.i(TAG, "click " + posId);
    }

    public void setInteractListener(INativeAdvanceInteractListener listener) {
        interactListener = listener;
    }

    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdClick(v);
                    if (interactListener != null) {
                        interactListener.onClick();
                    }
                }
            });
        }
        onAdShow(container);
        if (interactListener != null) {
            interactListener.onShow();
        }
    }

    public void release() {
        valid = false;
    }
}
