package com.bm.ui.chat;

/**
 * Starts the exit transform when a() is called on the scale-restore animation.
 */
class TransformOutAnimatorListener extends com.b.a.c {

    final ViewImageActivity activity;

    TransformOutAnimatorListener(final ViewImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(com.b.a.a_2 animation) {
        activity.transformOut();
        super.a(animation);
    }
}
