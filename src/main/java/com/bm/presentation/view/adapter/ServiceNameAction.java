/*
 * Stateless singleton binding action that casts the payload to a String array and writes it to the
 * TextView widget through MyServiceAdapter.setServiceText.
 */
package com.bm.presentation.view.adapter;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class ServiceNameAction implements Rx.Action {

    private static final ServiceNameAction INSTANCE = new ServiceNameAction();

    private ServiceNameAction() {
    }

    public static Rx.Action getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object widget, Object payload) {
        MyServiceAdapter.setServiceText((TextView) widget, (String[]) payload);
    }
}
