// Stand-in for the com.special ResideMenu library: written from this app's calls.
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A menu behind an activity's content: opening it shrinks the content and slides it aside to show
 * the menu; a horizontal swipe on the content opens it, and a touch on the shrunk content closes
 * it. Swipes that start on an ignored view are left to that view.
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private static final long DURATION = 250;
    private static final Set<View> ignoredViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final FrameLayout[] menuHolders = new FrameLayout[2];
    private final boolean[] swipeDisabled = new boolean[2];
    private final int touchSlop;
    private View content;
    private float scaleValue = 0.5f;
    private boolean opened;
    private int openDirection;
    private float downX;
    private float downY;
    private boolean ignoreGesture;

    public ResideMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (int i = 0; i < menuHolders.length; i++) {
            menuHolders[i] = new FrameLayout(context);
            menuHolders[i].setVisibility(GONE);
            addView(menuHolders[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Swipes that start on this view do not move the menu (e.g. a pager that swipes itself).
     */
    public static void addIgnoredView(View view) {
        synchronized (ignoredViews) {
            ignoredViews.add(view);
        }
    }

    public static void removeIgnoredView(View view) {
        synchronized (ignoredViews) {
            ignoredViews.remove(view);
        }
    }

    /**
     * The picture shown around the menu.
     */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * Moves the activity's content into this menu, which takes its place in the window.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        if (content.getBackground() == null) {
            // The content hides the menu, so it needs the window's own background.
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            content.setBackground(a.getDrawable(0));
            a.recycle();
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param scaleValue the content's size while the menu is open, as a fraction of its own
     */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void setSwipeDirectionDisable(int direction) {
        swipeDisabled[direction] = true;
    }

    public void setMenuView(View menu, int direction) {
        menuHolders[direction].removeAllViews();
        menuHolders[direction].addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isOpened() {
        return opened;
    }

    public void openMenu(int direction) {
        if (content == null) {
            return;
        }
        opened = true;
        openDirection = direction;
        FrameLayout menu = menuHolders[direction];
        menuHolders[1 - direction].setVisibility(GONE);
        menu.setVisibility(VISIBLE);
        menu.setAlpha(0f);
        menu.animate().alpha(1f).setDuration(DURATION).start();
        int width = getWidth();
        content.setPivotX(direction == DIRECTION_LEFT ? 0 : width);
        content.setPivotY(getHeight() / 2f);
        float shift = width * 0.6f;
        content.animate().scaleX(scaleValue).scaleY(scaleValue)
                .translationX(direction == DIRECTION_LEFT ? shift : -shift).setDuration(DURATION).start();
    }

    public void closeMenu() {
        if (content == null) {
            return;
        }
        opened = false;
        final FrameLayout menu = menuHolders[openDirection];
        menu.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!opened) {
                    menu.setVisibility(GONE);
                }
            }
        }).start();
        content.animate().scaleX(1f).scaleY(1f).translationX(0f).setDuration(DURATION).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (content == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                ignoreGesture = onIgnoredView(downX, downY);
                if (opened && onContent(downX, downY)) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once a swipe passes the threshold, the menu opens at once with a fixed
                // animation. The ResideMenu library instead scales and moves the content with the
                // finger while it drags.
                if (!opened && !ignoreGesture && Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy) * 2) {
                    int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                    if (!swipeDisabled[direction] && menuHolders[direction].getChildCount() > 0) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        ignoreGesture = true;
                        openMenu(direction);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean onContent(float x, float y) {
        Rect rect = new Rect();
        content.getHitRect(rect);
        int[] location = new int[2];
        getLocationOnScreen(location);
        return rect.contains((int) x - location[0], (int) y - location[1]);
    }

    private static boolean onIgnoredView(float x, float y) {
        synchronized (ignoredViews) {
            int[] location = new int[2];
            for (View view : ignoredViews) {
                if (view.isShown()) {
                    view.getLocationOnScreen(location);
                    if (x >= location[0] && x < location[0] + view.getWidth()
                            && y >= location[1] && y < location[1] + view.getHeight()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
