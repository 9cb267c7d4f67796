// Stand-in for the kale ActivityOptionsICS library (scene transitions below API 21): written from this app's calls.
package com.kale.activityoptions.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

import com.kale.activityoptions.ActivityCompatICS;
import com.kale.activityoptions.ActivityOptionsCompatICS;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a shared-element transition in an activity started through ActivityCompatICS: each shared
 * view starts where its counterpart was in the previous activity and moves and scales into place;
 * finishAfterTransition moves the views back before the activity finishes.
 */
public class TransitionCompat {

    private static final long DURATION = 300;

    private static final List<TransitionListener> listeners = new CopyOnWriteArrayList<TransitionListener>();
    private static final List<ViewAnimationListener> viewListeners = new CopyOnWriteArrayList<ViewAnimationListener>();

    private TransitionCompat() {
    }

    /**
     * Told when a whole transition ends. The transition runs on Animators alone, so the
     * Animation argument is null.
     */
    public interface TransitionListener {
        void onTransitionEnd(Animator animator, Animation animation, boolean enter);
    }

    /**
     * Told about each shared view: once before it first moves (position = its index among the
     * shared views), and when its movement starts and ends.
     */
    public interface ViewAnimationListener {
        void onInitAnimationView(View view, int position);

        void onViewAnimationStart(View view, boolean enter);

        void onViewAnimationEnd(View view, boolean enter);
    }

    public static void addListener(TransitionListener listener) {
        listeners.add(listener);
    }

    public static void addViewAnimListener(ViewAnimationListener listener) {
        viewListeners.add(listener);
    }

    /**
     * Starts the enter transition once the activity's layout (layoutId, already set as its
     * content) has been measured. Does nothing without transition options.
     */
    public static void startTransition(final Activity activity, int layoutId) {
        final Bundle options = options(activity);
        if (options == null) {
            return;
        }
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                List<View> views = sharedViews(activity, options);
                int[] bounds = options.getIntArray(ActivityOptionsCompatICS.KEY_BOUNDS);
                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    if (view == null) {
                        continue;
                    }
                    placeAt(view, bounds, i);
                    for (ViewAnimationListener listener : viewListeners) {
                        listener.onInitAnimationView(view, i);
                    }
                }
                run(views, null, true, null);
                return true;
            }
        });
    }

    /**
     * Moves the shared views back to where they came from, then finishes the activity. Without
     * transition options the activity finishes at once.
     */
    public static void finishAfterTransition(final Activity activity) {
        Bundle options = options(activity);
        if (options == null) {
            activity.finish();
            return;
        }
        run(sharedViews(activity, options), options.getIntArray(ActivityOptionsCompatICS.KEY_BOUNDS), false,
                new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                });
    }

    private static Bundle options(Activity activity) {
        return activity.getIntent() == null ? null
                : activity.getIntent().getBundleExtra(ActivityCompatICS.EXTRA_OPTIONS);
    }

    private static List<View> sharedViews(Activity activity, Bundle options) {
        List<View> views = new ArrayList<View>();
        int[] ids = options.getIntArray(ActivityOptionsCompatICS.KEY_IDS);
        if (ids != null) {
            for (int id : ids) {
                views.add(activity.findViewById(id));
            }
        }
        return views;
    }

    /**
     * Offsets and scales the view so that it covers the bounds at index i (screen coordinates).
     */
    private static void placeAt(View view, int[] bounds, int i) {
        int[] location = new int[2];
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.getLocationOnScreen(location);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationX(bounds[i * 4] - location[0]);
        view.setTranslationY(bounds[i * 4 + 1] - location[1]);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.setScaleX(bounds[i * 4 + 2] / (float) view.getWidth());
            view.setScaleY(bounds[i * 4 + 3] / (float) view.getHeight());
        }
    }

    /**
     * Animates each view from where it is to its own place (targetBounds null) or to the given
     * bounds, then tells the listeners and runs after.
     */
    private static void run(final List<View> views, int[] targetBounds, final boolean enter, final Runnable after) {
        List<Animator> animators = new ArrayList<Animator>();
        int[] location = new int[2];
        for (int i = 0; i < views.size(); i++) {
            final View view = views.get(i);
            if (view == null) {
                continue;
            }
            float x = 0;
            float y = 0;
            float scaleX = 1;
            float scaleY = 1;
            if (targetBounds != null) {
                view.getLocationOnScreen(location);
                view.setPivotX(0);
                view.setPivotY(0);
                x = view.getTranslationX() + targetBounds[i * 4] - location[0];
                y = view.getTranslationY() + targetBounds[i * 4 + 1] - location[1];
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    scaleX = targetBounds[i * 4 + 2] / (float) view.getWidth();
                    scaleY = targetBounds[i * 4 + 3] / (float) view.getHeight();
                }
            }
            AnimatorSet move = new AnimatorSet();
            move.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x),
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y),
                    ObjectAnimator.ofFloat(view, View.SCALE_X, scaleX),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, scaleY));
            move.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    for (ViewAnimationListener listener : viewListeners) {
                        listener.onViewAnimationStart(view, enter);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    for (ViewAnimationListener listener : viewListeners) {
                        listener.onViewAnimationEnd(view, enter);
                    }
                }
            });
            animators.add(move);
        }
        AnimatorSet all = new AnimatorSet();
        all.playTogether(animators);
        all.setDuration(DURATION);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (TransitionListener listener : listeners) {
                    listener.onTransitionEnd(animation, null, enter);
                }
                if (after != null) {
                    after.run();
                }
            }
        });
        all.start();
    }
}
