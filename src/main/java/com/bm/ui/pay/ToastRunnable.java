package com.bm.ui.pay;

class ToastRunnable implements Runnable {
    final OrderActivity_ activity;
    final String text;
    ToastRunnable(OrderActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }
    @Override
    public void run() {
        // runs the non-posting body of OrderActivity.showToast2 on the UI thread
        activity.showToast(text);
    }
}
