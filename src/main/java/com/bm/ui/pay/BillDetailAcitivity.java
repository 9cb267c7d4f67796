/*
 * Shows the details of one bill. start puts the bill model into an Intent under the key "data" and
 * launches the generated subclass, whose @Extra handling fills billEntity. Once the views exist,
 * getText sets the header and calls onSubmit, which binds five views to the model's properties.
 * Those bindings are held in one Subscription that finish() releases.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bm.presentation.model.IBillEntityModel;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_billdetail)
public class BillDetailAcitivity extends BaseActivity {

	@Extra("data")
	protected IBillEntityModel billEntity;

	private static final String DATA_KEY = "data";

	private Subscription subscription;

	public static void start(Context context, IBillEntityModel entityModel) {
		// Targets the generated subclass, which does the extra injection and the @AfterViews call;
		// launching BillDetailAcitivity directly would skip both.
		Intent i = new Intent(context, BillDetailAcitivity_.class);
		i.putExtra(DATA_KEY, entityModel);
		context.startActivity(i);
	}

	@AfterViews
	protected void getText() {

		header.setHeaderTitle("账单详情");
		header.showBackButton();
		onSubmit();
	}
	private void onSubmit() {
		
		// Subscriptions.from joins the five bindings, so one unsubscribe in finish() releases them
		// all. Four use RxActions.setText, while the getType value goes through a TextSetAction
		// created with this activity.
		subscription = Subscriptions.from(
				RxView.findById(this, R.id.liushuihao).bind(billEntity.getOrderNumber(), RxActions.setText()),
				RxView.findById(this, R.id.zhifytype).bind(billEntity.getProductName(), RxActions.setText()),
				RxView.findById(this, R.id.zhifytfrom).bind(billEntity.getPayClass(), RxActions.setText()),
				RxView.findById(this, R.id.date).bind(billEntity.getCreateDate(), RxActions.setText()),
				RxView.findById(this, R.id.bizhitex).bind(billEntity.getType(), TextSetAction.create(this))
				
				);
	}

	/**
	 * Only the exact string "0" turns red; any other string, including "0.00", turns green. The
	 * text itself comes from billEntity.getCurrency(); amount only picks the colour.
	 */
	void updateAmountView(TextView view, String amount) {
		if ("0".equals(amount)) {
			view.setTextColor(Color.RED);
		} else {
			view.setTextColor(Color.GREEN);
		}
		view.setText(String.format(getString(R.string.x_fubi), billEntity.getCurrency().get()));
	}

	@Click(R.id.baseheader_back)
	protected void findRootView(View view) {

		switch (view.getId()) {
		case R.id.baseheader_back:
			finish();
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// The check skips the call when onSubmit never ran or the subscription is already
		// released, so a repeated finish does not unsubscribe twice.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	@Override
	public String getPageName() {
		return "账单详情";
	}
}
