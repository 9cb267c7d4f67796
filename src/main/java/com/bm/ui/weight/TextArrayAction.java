/*
 * Rx.Action that writes a String array into a TextView by calling setSuggestText on the wrapped
 * WeightDetailNewActivity. create gives each activity its own instance, and a wrong argument type
 * throws ClassCastException.
 */
package com.bm.ui.weight;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class TextArrayAction implements Rx.Action
{
    @Override
    public void call(Object o, Object o2)
    {
        presenter.setSuggestText((TextView) o, (String[]) o2);
    }

    private final WeightDetailNewActivity presenter;

    private TextArrayAction(WeightDetailNewActivity presenter)
    {
        this.presenter = presenter;
    }

    public static Rx.Action create(WeightDetailNewActivity presenter)
    {
        return new TextArrayAction(presenter);
    }

    private static Rx.Action createInternal(WeightDetailNewActivity presenter)
    {
        return new TextArrayAction(presenter);
    }
}
