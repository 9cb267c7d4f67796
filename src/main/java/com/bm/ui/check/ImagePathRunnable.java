/*
 * Runnable carrying one image path, which it passes to the activity's superAddImageView when run.
 */
package com.bm.ui.check;

class ImagePathRunnable implements Runnable{
    final CheckDetailActivity_ activity;
    final String path;

    ImagePathRunnable(CheckDetailActivity_ activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.superAddImageView(path);
    }
}
