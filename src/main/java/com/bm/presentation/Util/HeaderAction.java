/*
 * RxAction that takes a DefaultHeader and a HeaderState, looks up the header's child views through
 * HeaderBindings, and binds each HeaderState property to the matching view, using library actions
 * and the CustomActions ones.
 */
package com.bm.presentation.Util;

import com.dalneto.ui.components.DefaultHeader;
import com.ogaclejapan.rx.binding.RxAction;
import com.ogaclejapan.rx.binding.RxActions;

/**
 * Header action
 */
final class HeaderAction extends RxAction<DefaultHeader, CustomActions.HeaderState> {

    public void bindHeader(DefaultHeader header, CustomActions.HeaderState state) {
        HeaderBindings bindings = HeaderBindings.of(header);

        // The root view is the header itself, so rootVisible shows or hides the whole header.
        bindings.getRootView().bind(state.rootVisible, RxActions.setVisibility());

        // The back view gets its click listener, visibility and label from the state.
        bindings.getBackView().bind(state.backClick, CustomActions.clickAction());
        bindings.getBackView().bind(state.backVisible, RxActions.setVisibility());
        bindings.getBackView().bind(state.backText, RxActions.setText());

        // The func button takes its click listener, text, visibility, background resource and
        // layout size from the state. funcAction drives its width and height through
        // LayoutSizeAction.
        bindings.getFuncButton().bind(state.funcClick, CustomActions.clickAction());
        bindings.getFuncButton().bind(state.funcText, RxActions.setText());
        bindings.getFuncButton().bind(state.funcVisible, RxActions.setVisibility());
        bindings.getFuncButton().bind(state.funcBackground, RxActions.setBackgroundResource());
        bindings.getFuncButton().bind(state.funcAction, CustomActions.layoutSizeAction());

        // The title view's text, color and size follow titleText, titleTextColor and
        // titleTextSize.
        bindings.getTitleView().bind(state.titleText, RxActions.setText());
        bindings.getTitleView().bind(state.titleTextColor, RxActions.setTextColor());
        bindings.getTitleView().bind(state.titleTextSize, RxActions.setTextSize());
    }

    @Override
    public void call(DefaultHeader target, CustomActions.HeaderState effect) {
        bindHeader(target, effect);
    }
}
