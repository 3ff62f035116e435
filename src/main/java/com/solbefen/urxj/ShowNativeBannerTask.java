/*
 * Runnable wrapper that calls showNativeBanner on the given ChggManager on whichever thread runs
 * it.
 */
package com.solbefen.urxj;

class ShowNativeBannerTask implements Runnable {
    final ChggManager outer;

    ShowNativeBannerTask(ChggManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.showNativeBanner();
    }
}
