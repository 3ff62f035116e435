package com.heytap.msp.mobad.api.params;

/** Stand-in for the HeyTap ad SDK's splash settings: the stand-in serves at once, so they are not kept. */
public class SplashAdParams {
    public static class Builder {
        public Builder setFetchTimeout(long timeout) {
            return this;
        }

        public Builder setShowPreLoadPage(boolean show) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
