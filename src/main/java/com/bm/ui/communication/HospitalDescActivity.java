/*
 * Shows one hospital from an IHospitalModel extra: name, phone and address as text, the level only
 * when it is not blank, and the description as HTML in a WebView. After injection, getText creates
 * the subscription, sets up the header and calls onSubmit, which binds all five properties into
 * that single subscription. onDestroy unsubscribes it. start builds the launching intent with the
 * model as the extra.
 */
package com.bm.ui.communication;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IHospitalModel;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_hospital_detail)
public class HospitalDescActivity extends BaseActivity {

	public static final String EXTRA_DATA = "data";

	@Extra(EXTRA_DATA)
	protected IHospitalModel hospitalModel;

	@ViewById(R.id.h_name)
	protected TextView nameText;

	@ViewById(R.id.h_tel_text)
	protected TextView telText;

	@ViewById(R.id.h_address_text)
	protected TextView addressText;

    @ViewById(R.id.dengji)
    protected TextView levelText;

	@ViewById(R.id.info_text)
	protected WebView descWebView;

	private SerialSubscription subscription;

	@AfterViews
	protected void getText() {

		// Must exist before onSubmit, which sets the bindings into it.
		subscription = new SerialSubscription();

		header.setHeaderTitle(getString(R.string.title_hospitalinfo));
		header.showBackButton();

		onSubmit();

	}

	private void onSubmit() {

		subscription.set(Subscriptions.from(
                        RxView.of(nameText).bind(hospitalModel.getNameProperty(), RxActions.setText()),
                        RxView.of(levelText).bind(hospitalModel.getLevelProperty(), (view, t) -> setTextOrHide((TextView) view, (String) t)),
                        RxView.of(telText).bind(hospitalModel.getPhoneProperty(), RxActions.setText()),
						RxView.of(addressText).bind(hospitalModel.getAddressProperty(), RxActions.setText()),
						RxView.of(descWebView).bind(hospitalModel.getIntroProperty(), (view, text) -> loadDescription((WebView) view, (String) text))
				)
		);

	}

	/**
	 * Making the view visible again matters because an earlier blank value may have hidden it;
	 * blank text leaves the view gone.
	 */
	private static void setTextOrHide(TextView view, String text) {
		if (!CommonUtils.isBlank(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
			view.setVisibility(View.GONE);
        }
	}

	/**
	 * The text argument is not used; the model's current description is read again, and the WebView
	 * loads it as UTF-8 HTML.
	 */
	private void loadDescription(WebView view, String text) {
		// Concatenating with an empty string turns the property's Object value into the String
		// that loadDataWithBaseURL takes.
		view.loadDataWithBaseURL(null, ""+hospitalModel.getIntroProperty().get(), "text/html", "utf-8", null);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (!subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	@Override
	public String getPageName() {
		return "医院描述";
	}

	@Click(R.id.baseheader_back)
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.baseheader_back:
			finish();
			break;
		}
	}

	public static void start(Context context, IHospitalModel model) {
		Intent intent = new Intent(context, HospitalDescAcitivity_.class);
		// Stored under EXTRA_DATA, the same key the @Extra field reads.
		intent.putExtra(EXTRA_DATA, model);
		context.startActivity(intent);
	}
}
