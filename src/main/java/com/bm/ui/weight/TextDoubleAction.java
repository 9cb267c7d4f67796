/*
 * Rx.Action that shows a Double in a TextView by calling setGrowthText on the wrapped
 * WeightDetailNewActivity. create gives each activity its own instance, and a wrong argument type
 * throws ClassCastException.
 */
package com.bm.ui.weight;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class TextDoubleAction implements Rx.Action
{
    @Override
    public void call(Object o, Object o2)
    {
        presenter.setGrowthText((TextView) o, (Double) o2);
    }

    private final WeightDetailNewActivity presenter;

    private TextDoubleAction(WeightDetailNewActivity presenter)
    {
        this.presenter = presenter;
    }

    public static Rx.Action create(WeightDetailNewActivity presenter)
    {
        return new TextDoubleAction(presenter);
    }

    private static Rx.Action createInternal(WeightDetailNewActivity presenter)
    {
        return new TextDoubleAction(presenter);
    }
}
