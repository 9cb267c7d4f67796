/*
 * Runnable holding an activity and two untyped lists; when run, it hands the image list and the
 * entity list to the activity's superShowCheckData.
 */
package com.bm.ui.check;

import java.util.List;

class DataLoadRunnable implements Runnable{
    final CheckDetailActivity_ activity;
    final List images;
    final List entities;

    DataLoadRunnable(CheckDetailActivity_ activity, List images, List entities) {
        this.activity = activity;
        this.images = images;
        this.entities = entities;
    }

    @Override
    public void run() {
        activity.superShowCheckData(images, entities);
    }
}
