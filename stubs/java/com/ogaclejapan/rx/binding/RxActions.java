// Stand-in for the com.ogaclejapan rx-binding library: written from this app's calls.
package com.ogaclejapan.rx.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Ready-made binding actions for common view setters. They are not generic: the app's calls give
 * them explicit type arguments in several forms, which Java ignores on a non-generic method.
 */
public final class RxActions {

    private RxActions() {
    }

    public static Rx.Action<TextView, CharSequence> setText() {
        return new Rx.Action<TextView, CharSequence>() {
            @Override
            public void call(TextView view, CharSequence text) {
                view.setText(text);
            }
        };
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    public static Rx.Action<View, Boolean> setVisibility() {
        return new Rx.Action<View, Boolean>() {
            @Override
            public void call(View view, Boolean visible) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
    }

    public static Rx.Action<View, Integer> setBackgroundResource() {
        return new Rx.Action<View, Integer>() {
            @Override
            public void call(View view, Integer resId) {
                view.setBackgroundResource(resId);
            }
        };
    }

    public static Rx.Action<TextView, Integer> setTextColor() {
        return new Rx.Action<TextView, Integer>() {
            @Override
            public void call(TextView view, Integer color) {
                view.setTextColor(color);
            }
        };
    }

    public static Rx.Action<TextView, Float> setTextSize() {
        return new Rx.Action<TextView, Float>() {
            @Override
            public void call(TextView view, Float size) {
                view.setTextSize(size);
            }
        };
    }

    public static Rx.Action<WebView, String> loadUrl() {
        return new Rx.Action<WebView, String>() {
            @Override
            public void call(WebView view, String url) {
                view.loadUrl(url);
            }
        };
    }
}
