package com.bm.ui.login;

class GuideFinishRunnable implements Runnable {
    final GuideActivity_ activity;

    GuideFinishRunnable(GuideActivity_ guideActivity_) {
        this.activity = guideActivity_;
    }

    /**
     * Each run calls callSuperUpdateUi with the captured activity.
     */
    @Override
    public void run() {
        GuideActivity_.callSuperUpdateUi(this.activity);
    }
}
