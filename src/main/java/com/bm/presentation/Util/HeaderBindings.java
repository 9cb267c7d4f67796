package com.bm.presentation.Util;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalneto.ui.components.DefaultHeader;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxView;

/**
 * Looks up a DefaultHeader's back, func, title and hidden child views by resource id and wraps
 * each one, together with the header itself, in an RxView for binding. The factory method of is
 * the only place these fields are set, and the getters just return them.
 */
public class HeaderBindings {
    private RxView<TextView> backView;
    private RxView<Button> funcButton;
    private RxView<TextView> titleView;
    private RxView<View> hiddenView;
    private RxView<View> rootView;

    public static HeaderBindings of(DefaultHeader header) {
        HeaderBindings bindings = new HeaderBindings();
        // Each child is found inside the given header, so the ids must exist in that header's
        // layout for the wrapped view to be usable.
        bindings.backView = RxView.findById(header, R.id.baseheader_back);
        bindings.funcButton = RxView.findById(header, R.id.baseheader_func);
        bindings.titleView = RxView.findById(header, R.id.baseheader_title);
        // The hidden view is looked up like the others, but HeaderAction binds no property to it.
        bindings.hiddenView = RxView.findById(header, R.id.hidenView);

        // The root is the header itself rather than a child, so visibility bound to it affects the
        // entire header.
        bindings.rootView = RxView.of(header);

        return bindings;
    }

    public RxView<TextView> getBackView() {
        return backView;
    }

    public RxView<Button> getFuncButton() {
        return funcButton;
    }

    public RxView<TextView> getTitleView() {
        return titleView;
    }

    public RxView<View> getHiddenView() {
        return hiddenView;
    }

    public RxView<View> getRootView() {
        return rootView;
    }
}
