/*
 * Shows one combo package from the IComboServiceModel extra and pays for it by Alipay or WeChat
 * Pay once the phone number and a six-digit SMS code check out. sendVerifyCode makes the code here
 * and keeps it in verifyCode, then sends it through codeService. validateInput compares the typed
 * code with that stored value, and SmsCodeReceiver can fill the field through onResult. pay runs
 * off the UI thread: it creates the order with buyService2, then passes the price, name and JSON
 * extra data to a PaymentManager payer. Results come back through getText, onMessage or a
 * WxPayEvent on the bus, and the UI helpers marked @UiThread show them.
 */
package com.bm.ui.vip;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.app.api.ShopApi;
import com.bm.callback.ApiCallback;
import com.bm.callback.StringCallback;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.CodeResult;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.event.WxPayEvent;
import com.bm.data.repository.VipServiceRepository;
import com.app.net.PaymentManager;
import com.bm.net.callback.StatusCallback;
import com.bm.presentation.model.IComboServiceModel;
import com.bm.presentation.Util.ImageLoader;
import com.bm.receiver.SmsCodeReceiver;
import com.bm.ui.BaseActivity;
import com.bm.ui.communication.CountdownTimer;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_combo_pay)
public class ComboPayActivity 
	extends BaseActivity 
	implements View.OnClickListener,
	StringCallback,
	StatusCallback, 
	CountdownTimer.CountdownListener {
	/**
	 * Length of the resend lockout that startCountdown gives countDownTimer.
	 */
	private static final int COUNTDOWN_SECONDS = 60;
	public static final String EXTRA_ENTITY = "ENTITY";
	@ViewById(R.id.department)
	protected TextView departmentText;
	
	@ViewById(R.id.combo_name)
	protected TextView comboNameText;
	
	@ViewById(R.id.price)
	protected TextView priceText;
	
	@ViewById(R.id.num)
	protected TextView numText;
	
	@ViewById(R.id.img)
	protected ImageView imageView;
	
	@ViewById(R.id.phone)
	protected EditText phoneEdit;
	
	@ViewById(R.id.yzm)
	protected EditText codeEdit;
	
	@ViewById(R.id.get_yzm)
	protected Button getCodeButton;
	
	@ViewById(R.id.tv_tick_hiden)
	protected TextView tickText;
	
	@ViewById
	protected RadioGroup payGroup;
	
	@ViewById(R.id.pay_zfb)
	protected RadioButton payZfbRadio;
	
	@ViewById(R.id.pay_weixin)
	protected RadioButton payWeixinRadio;
	
	@ViewById(R.id.pay_now)
	Button payNowButton;
	
	/**
	 * One ShopApi, backed by the VipServiceRepository bean, both sends the SMS code and creates
	 * the order.
	 */
	@Bean(VipServiceRepository.class)
	protected ShopApi codeService;
	
	/**
	 * When this is null, bindComboData binds nothing and registers no SMS receiver.
	 */
	@Extra(EXTRA_ENTITY)
	protected IComboServiceModel model = null;
	
	/**
	 * checkPhone writes the trimmed input here whether or not it passes, and buildPayParams sends
	 * whatever is stored.
	 */
	private String phone;
	private CountdownTimer countDownTimer;
	private BroadcastReceiver smsReceiver;
	/**
	 * Stays blank until sendVerifyCode runs, which is how validateInput knows to ask the user to
	 * get a code first.
	 */
	private String verifyCode;
	

	/**
	 * Targets ComboPayActivity_, the AndroidAnnotations subclass that injects views, beans and the
	 * model extra.
	 */
	public static void start(Context context, IComboServiceModel model) {
		Intent intent = new Intent();
        intent.setClass(context, ComboPayActivity_.class);
        intent.putExtra(EXTRA_ENTITY, model);
        context.startActivity(intent);
	}
	
	/**
	 * Runs once the views are injected. Routing the header back button to this sends its click to
	 * onClick's baseheader_back case. The bus registration is what lets onEventMainThread receive
	 * WxPayEvent, and onDestroy undoes it.
	 */
	@AfterViews
	protected void onSubmit() {
		header.showBackButton();
		header.setHeaderTitle("确认支付");
		header.setBackOnClickLinstener(this);
		getCodeButton.setOnClickListener(this);
		payNowButton.setOnClickListener(this);
		countDownTimer = new CountdownTimer();
		bindComboData();
		Util2.registerBus(this);
	}
	
	private void bindComboData() {
		if (model != null) {
			// Each property value is cast to String, and a null value is shown as empty text.
			departmentText.setText(CommonUtils.nullToEmpty((String) model.getDescription().get()));
			comboNameText.setText(CommonUtils.nullToEmpty((String) model.getName().get()));
			priceText.setText(CommonUtils.nullToEmpty((String) model.getPrice().get()));
			numText.setText(CommonUtils.nullToEmpty((String) model.getNum().get()));
			ImageLoader.loadWithPlaceholder(this, CommonUtils.nullToEmpty((String) model.getImageUrl().get()), imageView, R.drawable.default_pic);
			// 短信监听器
			smsReceiver = new SmsCodeReceiver(this);
			// The receiver is unregistered again in both finish and onDestroy.
			IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
			registerReceiver(smsReceiver, filter);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baseheader_back:
			showCancelDialog();
			break;
		case R.id.get_yzm:
			Debugger.print("发送套餐支付验证码...");
			// Short-circuit order: an invalid phone gets its toast and the network check is
			// skipped.
			if (checkPhone() 
					&& Util2.ensureNetworkAvailable(this)) {
				sendVerifyCode();
			}
			break;
		case R.id.pay_now:
			if (validateInput()) {
				pay();
			}
			break;
		}
	}
	
	/**
	 * The negative button, labelled "go pay", retries payment with the same validation; the
	 * positive button, labelled "cancel", finishes the screen.
	 */
	private void showCancelDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage("您确认取消支付该套餐？取消后订单不保存，需要重新购买。")
				.setNegativeButton("去支付", this::onPayConfirmed)
				.setPositiveButton("取消", this::onExitConfirmed)
				.create();
		dialog.show();
	}
	
	void onPayConfirmed(DialogInterface dialog, int which) {
		if (validateInput()) {
			pay();
		}
	}
	
	void onExitConfirmed(DialogInterface dialog, int which) {
		finish();
	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the SMS receiver stops once the screen is leaving.
		Util2.unregisterReceiverSafely(this, smsReceiver);
		
	}
	
	/**
	 * Runs on a background thread and blocks on the order request. Any error becomes null and is
	 * shown as "网络异常". A reply whose code is not 601 shows its own message and the failure toast,
	 * and the payer is never started.
	 */
	@Background
	protected void pay() {
		PaymentManager paymentManager = PaymentManager.getInstance(this);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("product_price", (String) model.getPrice().get());
		params.put("product_name", (String) model.getName().get());
		params.put("notify_url", "http://appcall.payment.example/vipset_alipaycallback/notify_url.php");
		Map<String, String> payParams = buildPayParams();
		String extraString = buildExtraString(payParams);
		params.put("extra_string", extraString);
		ApiCallback payer = null;
		// With neither radio checked this returns -1, so payer stays null and no order is created.
		int payTypeId = payGroup.getCheckedRadioButtonId();
		switch (payTypeId){
		case R.id.pay_zfb:
			payer = paymentManager.createPayer(PaymentManager.PayType.ALIPAY);
			break;
		case R.id.pay_weixin:
			payer = paymentManager.createPayer(PaymentManager.PayType.WXPAY);
			break;
		}
		if (payer != null) {
			// The combo order is made unpaid first; the payment's notification marks it paid.
			UniResult<Object> order = codeService.buyService2(new Object[]{payParams}).onErrorReturn(error -> null).toBlocking().first();
			if (order == null || order.code != 601) {
				onMessage(order == null ? "网络异常" : order.message);
				return;
			}
			// The payer gets its parameters and this activity as its response handler before
			// refresh is called.
			payer.handleData(params);
			payer.handleResponse(this);
			payer.refresh();
		}
	}
	
	private String buildExtraString(Map<String, String> persistData) {
		String extraString = Util2.toJson2(persistData);
		Debugger.print("套餐购买提交的额外数据：" + extraString);
		return extraString;
	}
	
	/**
	 * LinkedHashMap keeps insertion order, so the JSON extra string lists the keys in this order.
	 * Only price and vsid are forced to non-null.
	 */
	private Map<String,String> buildPayParams() {
		Map<String,String> params = new LinkedHashMap<>();
		UserInfo userInfo = getApp().getCurrentUser();
		params.put("uid", userInfo.getId());
		params.put("phone", phone);
		params.put("name", userInfo.getName());
		params.put("b_birthday", userInfo.getChildbirthday());
		params.put("city", userInfo.getAddress());
		params.put("price", CommonUtils.nullToEmpty((String) model.getPrice().get()));
		params.put("vsid", CommonUtils.nullToEmpty(model.getId()));
		return params;
	}
	
	/**
	 * Age is the first dash-separated field of today's DateUtils.formatDate minus the same field
	 * of the stored birthday, so month and day are ignored. A blank birthday or a non-numeric year
	 * gives "".
	 */
	private String calcAge(UserInfo userInfo) {
		String age = "";
		String birthdayText = userInfo.getUserbirthday();
		if (CommonUtils.isBlank(birthdayText)) {
			return age;
		}
		String[] ss = birthdayText.split("-");
		String[] sb = DateUtils.formatDate(new Date()).split("-");
		try {
			int currentYear = Integer.parseInt(sb[0]);
			int recordYear = Integer.parseInt(ss[0]);
			int diff = currentYear - recordYear;
			age += diff;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return age;
	}
	
	/**
	 * The StringCallback success path.
	 */
	@Override
	public void getText() {
		onPaySuccess();
	}
	
	/**
	 * Reached both from a failed order request in pay and through this StringCallback method; it
	 * shows the message, then the generic failure toast.
	 */
	@Override
	public void onMessage(String message) {
		showMessage(message);
		onPayFailed();
	}
	
	/**
	 * -1 reports failure and 0 reports success; any other code is ignored.
	 */
	public void onEventMainThread(WxPayEvent event) {
		switch (event.code) {
		case -1:
			onPayFailed();
			break;
		case 0:
			onPaySuccess();
			break;
		}
	}

	@UiThread
	protected void onPayFailed() {
		showToast("购买失败");
	}
	
	/**
	 * The close broadcast goes out after finish, and VipCategoryActivity's ActivityFinishReceiver
	 * listens for it, so that screen closes as well.
	 */
	@UiThread
	protected void onPaySuccess() {
		showToast("购买成功");
		OrderListActivity.start(this);
		finish();
		sendBroadcast(new Intent("com.lanbelor.bm.action.combo.close"));
	}
	
	/**
	 * Checks run in order: phone, then a code was requested, then the field is non-empty, then it
	 * matches. With verifyCode "123456", a typed " 123456 " is trimmed and passes.
	 */
	private boolean validateInput() {
		boolean result = false;
		if (checkPhone()) {
			if (CommonUtils.isBlank(verifyCode)) {
				showToast("请先获取验证码");
			} else {
				String codeText = Util2.getTrimmedText(codeEdit);
				if (CommonUtils.isBlank(codeText)) {
					showToast("请输入验证码");
				} else if (!verifyCode.equals(codeText)) {
					showToast("验证码错误");
				} else {
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * The code is stored before the request is made, and the loading dialog is shown on subscribe
	 * and dismissed on terminate. The reply is only logged.
	 */
	protected void sendVerifyCode() {
		this.verifyCode = Util2.randomSixDigitCode();
		Util2.applyAsyncSchedulers(codeService.sendCode2(phone, verifyCode, "zmmm_vip"))
				.doOnSubscribe(PaymentLoadAction.create(this))
				.doOnTerminate(PaymentDismissAction.create(this))
				.subscribe(ComboPayActivity::logCodeResult, ErrorLogConsumer.instance());
	}
	
	final void onCodeSent() {
		resetCodeState();
		showMessage("发送成功");
	}
	
	static void logCodeResult(CodeResult result) {
		Debugger.print("发送验证码返回:" + result);
	}
	
	@UiThread
	protected void resetCodeState() {
	}
	
	@UiThread
	protected void showMessage(String message) {
		showToast(message);
	}
	
	/**
	 * Disables the resend button and shows the tick label until resetCountdown restores them.
	 */
	@UiThread
	protected void startCountdown() {
		getCodeButton.setEnabled(false);
		tickText.setVisibility(View.VISIBLE);
		tickText.bringToFront();
		countDownTimer.setCountdown(COUNTDOWN_SECONDS, -1L);
		countDownTimer.setListener(this);
		countDownTimer.start();
	}
	
	/**
	 * Empty input and a bad format each get their own toast, and either one returns false.
	 */
	private boolean checkPhone() {
		boolean result = false;
		phone = Util2.getTrimmedText(phoneEdit);
		if (TextUtils.isEmpty(phone)) {
			showToast("手机号不能为空");
		} else {
			if (Util2.isValidPhoneNumber(phone)) {
				result = true;
			} else {
				showToast("手机号格式有误");
			}
		}
		return result;
	}

	/**
	 * A positive count updates the label; zero or less ends the lockout.
	 */
	@Override
	public void onTick(long secondsLeft) {
		if (secondsLeft > 0) {
			updateCountdown(secondsLeft);
		} else {
			resetCountdown();
		}
	}
	
	/**
	 * Clearing the listener stops further ticks from reaching this activity once the countdown has
	 * been reset.
	 */
	@UiThread
	protected void resetCountdown() {
		countDownTimer.reset();
		countDownTimer.setListener(null);
		tickText.setText("");
		tickText.setVisibility(View.GONE);
		getCodeButton.setEnabled(true);
	}
	
	@UiThread
	protected void updateCountdown(long seconds) {
		// The seconds value is passed as a String into the resendAfterX format resource.
		tickText.setText(String.format(getString(R.string.resendAfterX), "" + seconds));
	}

	@Override
	protected void onDestroy() {
		Util2.unregisterReceiverSafely(this, smsReceiver);
		Util2.unregisterBus(this);
		super.onDestroy();
	}

	@Override
	public String getPageName() {
		return "套餐支付";
	}
	
	/**
	 * Only fills the field; validateInput still checks the code when paying.
	 */
	@Override
	public void onResult(String code) {
		codeEdit.setText(code);
	}
	
	/**
	 * The back key opens the same confirmation dialog as the header button instead of leaving at
	 * once.
	 */
	@Override
	public void onBackPressed() {
		showCancelDialog();
	}
}
