/*
 * Shows the user's balance and routes the screen's buttons. getText sets the header and binds
 * balanceView to the application's virtual-money property through MoneyMineBalanceAction, which
 * passes each value to setBalanceText. Clicks on the listed ids go to findRootView, which picks
 * the action by view id. The binding is released by finish() or onDestroy(), whichever runs first.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.ui.BaseActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;

@EActivity(R.layout.layout_act_moneymine)
public class MoneyMineActivity extends BaseActivity {

	@ViewById
	protected TextView balanceView;

	@App
	protected BmApplication app;

	private Subscription subscription;

	public static void start(Context context) {
		Intent mine = new Intent(context, MoneyMineActivity_.class);
		context.startActivity(mine);
	}

	@AfterViews
	protected void getText() {
		header.setHeaderTitle("我的福币");
		header.setRightButtonText("充值");
		// The subscription is released in finish() or onDestroy(), so the binding lasts only while
		// the activity is open.
		subscription = RxView.of(balanceView).bind(app.getVirtualMoneyProperty(), MoneyMineBalanceAction.getInstance());

	}

	static void setBalanceText(TextView balanceView, Integer balance) {
		// String concatenation turns 250 into "250" and a null Integer into "null".
		balanceView.setText(balance + "");
	}

	@Click({ R.id.baseheader_back, R.id.baseheader_func, R.id.btnBillDetail, R.id.vExchange, R.id.vExchangeList, R.id.btnExchangeList })
	protected void findRootView(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			onBackPressed();
			break;
		case R.id.baseheader_func:
			// The header's right button, labelled in getText, opens the recharge screen.
			RechargeAcitivity.start(this);
			break;
		case R.id.btnBillDetail:
			MyBillActivityNew.start(this);
			break;
		// Both exchange entries share one case and show the same notice dialog.
		case R.id.vExchange:
		case R.id.vExchangeList:
			Util2.showAlertDialog(this, "即将上线，敬请期待","温馨提示");
			break;
		}
	}

	@Override
	public void finish() {
		// Both finish() and onDestroy() check isUnsubscribed, so whichever runs second does
		// nothing.
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	public String getPageName() {
		return "我的福币";
	}
}
