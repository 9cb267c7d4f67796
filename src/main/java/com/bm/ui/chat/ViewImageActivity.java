/*
 * Shows one image full screen. It animates the image in from the on-screen rectangle given by
 * OriginalImageLocation and back out to that rectangle. start packs the URL and the location as
 * extras, and the annotation framework injects them into data and originalImage before initImage
 * runs. Any tap or back press begins the exit. A zoomed image first animates back to scale 1 and
 * TransformOutAnimatorListener then calls transformOut; the activity finishes when the transform
 * reports mode 2. A static handler reschedules hideToolbar 3 seconds after resume and after each
 * touch down, and the slide listeners write toolbarVisible.
 */
package com.bm.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import com.nineoldandroids.animation.ValueAnimator;
import com.bm.common.AppConstants;
import com.bm.common.Debugger;
import com.bm.data.entity.ui.OriginalImageLocation;
import com.bm.presentation.Util.ImageLoader;
import com.dalneto.ui.components.SmoothImageView;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_viewimage)
public class ViewImageActivity extends Activity implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener, uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener, View.OnClickListener {

    private static final String EXTRA_DATA = "data";
    private static final String EXTRA_ORG_IMAGE = "org_image";
    private static final String TAG = "ViewImageActivity";
    @ViewById(R.id.view_image)
    protected SmoothImageView imageView;
    @ViewById(R.id.view_image_progress)
    protected ProgressBar progressBar;
    @Extra(EXTRA_DATA)
    protected String data;
    @Extra(EXTRA_ORG_IMAGE)
    protected OriginalImageLocation originalImage;

    /**
     * Static, so one handler is shared across instances; each instance removes only its own
     * runnable.
     */
    private static Handler handler = new Handler();
    /**
     * Set only when initImage has data. It decides whether back uses the transform exit and
     * whether onPause turns off the window animation.
     */
    private boolean transformEnabled = false;
    /**
     * The same runnable instance is posted each time, so removeCallbacks can cancel the pending
     * hide.
     */
    private Runnable hideToolbarRunnable = this::hideToolbar;
    // 1 once the slide-out animation has ended, 0 when the slide-in starts
    int toolbarVisible = 0;

    public static void start(Context context, String url, OriginalImageLocation originalImage) {
        Intent intent = new Intent(context, ViewImageActivity_.class);
        intent.putExtra(EXTRA_DATA, url);
        intent.putExtra(EXTRA_ORG_IMAGE, originalImage);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initImage() {
        imageView.setOnViewTapListener(this);
        // With empty data the method returns before reading originalImage, and transformEnabled
        // stays false, so back falls through to the default behaviour.
        if (TextUtils.isEmpty(data)) {
            Util2.showToastById(this, R.string.tip_image_cannot_show);
            return;
        }
        transformEnabled = true;
        // Gives the view the thumbnail's size and position so that transformIn animates from
        // there.
        imageView.setOriginalInfo(originalImage.width, originalImage.height, originalImage.x, originalImage.y);
        imageView.transformIn();
        if (data.startsWith(AppConstants.ROOT_DIR)) {
            data = Uri.fromFile(new File(data)).toString();
        }
        ImageLoader.load2(this, data, imageView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Removing first keeps only one hide pending; it fires 3000 ms after resume.
        handler.removeCallbacks(hideToolbarRunnable);
        handler.postDelayed(hideToolbarRunnable, 3000);
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Debugger.printLevel(TAG, "dispatchTouchEvent, action:" + action, 6);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // toolbarVisible is 1 only after the slide-out has ended, so only then does a
                // touch call showToolbar.
                if (toolbarVisible != 0) {
                    showToolbar();
                }
                // Each touch down restarts the 3-second countdown to hideToolbar.
                handler.removeCallbacks(hideToolbarRunnable);
                handler.postDelayed(hideToolbarRunnable, 3000);
                break;
        }
        // The event is always passed on, so tap listeners on the image still receive it.
        return super.dispatchTouchEvent(event);
    }

    private void showToolbar() {
        // The Y translation runs from -1 to 0 of the view's own height, which moves it from one
        // height above back into place over 500 ms.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slideIn.setFillAfter(true);
        slideIn.setDuration(500);
        slideIn.setAnimationListener(new SlideInAnimationListener(this));
    }

    private void hideToolbar() {
        // The reverse of showToolbar: Y moves from 0 to -1 of its own height, sliding the view
        // fully upward.
        TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        slideOut.setFillAfter(true);
        slideOut.setAnimationListener(new SlideOutAnimationListener(this));
        slideOut.setDuration(500);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        onBackPressed();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (transformEnabled) {
            Debugger.printLevel(TAG, String.format("onBackPressed:%s transformStarted:%s", imageView == null, imageView.isTransformStarted()), 6);
            // Back is ignored while a transform is running, so repeated taps cannot start a second
            // exit.
            if (imageView == null || imageView.isTransformStarted()) {
                return;
            }
            Debugger.printLevel(TAG, String.format("imageView.scale:%.2f", imageView.getScale()), 6);
            // For example, at scale 2.3 the image animates back to 1.0 and then exits through the
            // listener, while at 1.0 or below it exits at once.
            if (imageView.getScale() > 1.0f) {
                Debugger.printLevel(TAG, "restore-------------------", 6);
                restoreScale();
            } else {
                transformOut();
                Debugger.printLevel(TAG, "transformOut--------------", 6);
            }
        } else {
            super.onBackPressed();
        }
    }

    private void restoreScale() {
        // Animates from the current scale to 1.0 over 250 ms. updateScale applies each frame, and
        // the end listener starts transformOut.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{imageView.getScale(), 1.0f});
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(this::updateScale);
        valueAnimator.addListener(new TransformOutAnimatorListener(this));
        valueAnimator.start();
    }

    private void updateScale(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        imageView.setScale(scale);
    }

    final void transformOut() {
        // The listener is attached before the transform starts, so the end callback cannot be
        // missed.
        imageView.setOnTransformListener(this::onTransformEnd);
        imageView.transformOut();
    }

    private void onTransformEnd(int mode) {
        Debugger.printLevel(TAG, "transformOut, mode:" + mode, 6);
        // Only mode 2 finishes the activity; any other mode reported is just logged.
        if (mode == 2) {
            this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When finishing after a transform exit, the window animation is set to none because the
        // image transform already animated the exit.
        if (this.isFinishing()) {
            if (transformEnabled) {
                overridePendingTransition(0, 0);
            }
        }
    }
}
