/*
 * Shared singleton binding action that writes a BMI value into a TextView through
 * TabOneActivity.formatBmi, so 21.37 shows as "21.4kg/m²".
 */
package com.bm.ui.main;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class BmiTextAction implements Rx.Action {

    private static final BmiTextAction INSTANCE = new BmiTextAction();

    private BmiTextAction(){
        
    }
    
    public static Rx.Action getInstance(){
        return INSTANCE;
    }
    
    @Override
    public void call(Object view, Object value) {
        TabOneActivity.formatBmi((TextView)view, ((Double)value));
    }
}
