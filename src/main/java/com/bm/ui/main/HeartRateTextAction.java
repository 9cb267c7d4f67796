/*
 * Shared singleton binding action that appends the bpm unit to a heart-rate string through
 * TabOneActivity.formatHeartRate, so "72" shows as "72bpm".
 */
package com.bm.ui.main;

import android.widget.TextView;

import com.ogaclejapan.rx.binding.Rx;

final class HeartRateTextAction implements Rx.Action {

    private static final HeartRateTextAction INSTANCE = new HeartRateTextAction();

    private HeartRateTextAction(){
        
    }
    
    public static Rx.Action getInstance(){
        return INSTANCE;
    }
    
    @Override
    public void call(Object view, Object value) {
        TabOneActivity.formatHeartRate((TextView)view, ((String)value));
    }
}
