/*
 * Extends PopupWindow so that showing it with showAtLocation dims and half-fades the hosting
 * activity's window, and dismissing it restores that window. bindView, run by every constructor,
 * ties the popup to the activity window taken from the content view's context. It also enables
 * closing on an outside touch and handles Back itself through a key listener on the content view.
 */
package com.dalneto.ui.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * function:点击阴影消除PopWindow
 **/
public class DimmingPopupWindow extends PopupWindow implements View.OnKeyListener {
    private Context context;
    private Window window;

    public DimmingPopupWindow(View contentView) {
        super(contentView);
        bindView(contentView);
    }

    public DimmingPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        bindView(contentView);
    }

    public DimmingPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        bindView(contentView);
    }

    private void bindView(View rootView) {
        if (rootView == null) {
            return;
        }

        context = rootView.getContext();

        // The content view must hold focus for onKey to receive the Back key.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

        rootView.setOnKeyListener(this);

        // The content view's context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        window = ((Activity) context).getWindow();

        setAnimationStyle(android.R.style.Animation_InputMethod);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        restoreBackground();
    }

    /**
     * Only this show method dims the window; a popup shown as a drop-down is not dimmed, but
     * dismiss still sets alpha and dimAmount to 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBackground();
    }

    private void dimBackground() {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
    }

    private void restoreBackground() {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 1.0f;
        window.setAttributes(params);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }

        return false;
    }
}
