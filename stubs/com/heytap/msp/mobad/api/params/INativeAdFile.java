package com.heytap.msp.mobad.api.params;

/** Stand-in for the HeyTap ad SDK's ad image file. */
public interface INativeAdFile {
    String getUrl();
}
