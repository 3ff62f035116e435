package com.solbefen.urxj;

class ChggManagerClosure6 implements Runnable {
    final ChggManager outer;

    ChggManagerClosure6(ChggManager outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.showNativeBanner();
    }
}
