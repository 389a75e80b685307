package com.nortezo.pkz_jwa_sps.activity;

// 再按一次退出：提示后等待两秒，重置返回键计数
class ExitHintThread extends Thread {
    final HomeActivity activity;

    ExitHintThread(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A second back press within these two seconds exits; after them the count starts over.
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.backPressCount = 0;
    }
}
