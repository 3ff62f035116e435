/*
 * Runnable that passes the show event to the game callback held by RewardVideoListener, and does
 * nothing when that callback is null.
 */
package com.solbefen.urxj;

class VideoShowTask implements Runnable {
    final RewardVideoListener outer;

    VideoShowTask(RewardVideoListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (this.outer.gameCallback != null) {
            this.outer.gameCallback.onGgShow();
        }
    }
}
