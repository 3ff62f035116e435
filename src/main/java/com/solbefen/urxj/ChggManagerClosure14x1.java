package com.solbefen.urxj;

class ChggManagerClosure14x1 implements Runnable {
    final ChggManagerClosure14 outer;

    ChggManagerClosure14x1(ChggManagerClosure14 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (this.outer.cgl != null) {
            this.outer.cgl.onGgShow();
        }
    }
}
