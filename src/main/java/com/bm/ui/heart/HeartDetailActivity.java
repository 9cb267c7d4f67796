/*
 * Detail screen for one heart-rate record received in the "data" extra. After the views are bound,
 * it binds the record's name, date and rate to three text views through mappers. One second later
 * it moves a sliding indicator to the parsed rate. All three bindings share one subscription,
 * which finish releases.
 */
package com.bm.ui.heart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.ui.util.SlidingIndicator;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_heartdetail)
public class HeartDetailActivity extends HeartBaseActivity implements DialogInterface.OnClickListener, View.OnClickListener {

    @Extra("data")
    protected IHeartRateModel model;

    @ViewById(R.id.tagimg)
    protected ImageView tagImage;
    /**
     * Created in getText before the delayed post, so it already exists when onSubmit runs.
     */
    private SlidingIndicator chart;

    private Subscription subscription;

    public static void start(Context context, IHeartRateModel model) {
        // Starts the generated HeartDetailActivity_ subclass, which injects this extra into model;
        // the key must match the @Extra name.
        final Intent intent = new Intent(context, HeartDetailActivity_.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @AfterViews
    protected void getText() {
        header.setHeaderTitle("胎心监护");
        header.setBackOnClickLinstener(this);
        header.setRightBtnOnClicklistener(this);
        header.setRightButtonText(R.string.select);
        chart = new SlidingIndicator(80, 200);
        chart.setTarget(tagImage);
        chart.setTrack(findViewById(R.id.ruler_bg));
        // Each mapper turns blank text into an empty string before it is set on the view.
        subscription = Subscriptions.from(
                RxView.findById(this, R.id.back_textstr).bind(model.getHrName().asObservable().
                        map(HeartTimeTextMapper.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.back_timestr).bind(model.getHrDate().asObservable().
                        map(HeartDateTextMapper.getInstance()), RxActions.setText()),
                RxView.findById(this, R.id.back_taixin).bind(model.getHrRate().asObservable().
                        map(HeartStateTextMapper.getInstance()), RxActions.setText()));
        // The runnable goes onto the view's message queue, so onSubmit runs on the main thread
        // about a second later.
        tagImage.postDelayed(HeartDetailRefreshTask.of(this), 1000L);
    }

    /**
     * Returns text unchanged unless CommonUtils.isBlank reports it blank, in which case it returns
     * the empty string; textOrEmpty2 and textOrEmpty3 behave the same way.
     */
    static String textOrEmpty(String text) {
        String result = "";
        if(!CommonUtils.isBlank(text)) {
            result = text;
        }

        return result;
    }

    static String textOrEmpty2(String text) {
        String result = "";
        if(!CommonUtils.isBlank(text)) {
            result = text;
        }

        return result;
    }

    static String textOrEmpty3(String text) {
        String result = "";
        if(!CommonUtils.isBlank(text)) {
            result = text;
        }

        return result;
    }

    @Override
    public String getPageName() {
        return "胎心监护";
    }

    @Override
    public void onClick(View v) {
        // Only the header's back and function buttons are handled; other views' clicks are
        // ignored.
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.baseheader_func:
                showShotDialog();
                break;
        }
    }

    void onSubmit() {
        // Reads the rate's current value at call time, not when the view was built, and converts
        // it with parseIntSafe.
        chart.moveTo(CommonUtils.parseIntSafe(model.getHrRate().get()));
    }

    @Override
    public void finish() {
        // Unsubscribing first stops the bindings from writing into views of a closing activity;
        // the checks skip the call when there is nothing left to release.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.finish();
    }
}
