/*
 * Shows a phone appointment for one doctor and one time slot, both given as intent extras. Rx
 * bindings show the slot, price, doctor and hospital, and turn the form on or off. Pressing buy
 * opens a dialog that shows the price; confirming calls OrderSubmitPresenter.submit. The
 * OrderSubmitView getters expose the form and account values, and the loading and result callbacks
 * update the screen. All bindings live in one SerialSubscription, which finish releases.
 */
package com.bm.ui.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bm.common.CommonUtils;
import com.bm.data.entity.DoctorTimepart;
import com.bm.data.entity.event.RefreshUserEvent;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.IDoctorTimePartModel;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.model.impl.DoctorTimePartModel;
import com.bm.presentation.order.OrderSubmitPresenter;
import com.bm.presentation.view.order.OrderSubmitView;
import com.bm.ui.BaseActivity;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Observable;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * 描述：电话预约详情页
 */
@EActivity(R.layout.layout_act_order2)
public class OrderActivity extends BaseActivity implements OrderSubmitView {

	private static final String EXTRA_TIME_PART = "time_part";
	private static final String EXTRA_DOCTOR = "doctor";

	@ViewById(R.id.order_tel)
	protected EditText telEdit;
	@ViewById(R.id.order_desc)
	protected EditText descEdit;


	@Extra(EXTRA_TIME_PART)
	protected IDoctorTimePartModel timePart;
	@Extra(EXTRA_DOCTOR)
	protected IDoctorDetailModel doctor;


	@Bean
	protected OrderSubmitPresenter presenter;
	/**
	 * Holds every binding made in bindViews, so finish can unsubscribe them all at once.
	 */
	private SerialSubscription subscription = new SerialSubscription();
	/**
	 * True means loading. Each binding inverts it, so the phone, description and buy button are
	 * enabled only while it is false.
	 */
	private RxProperty<Boolean> payEnabled = RxProperty.of(false); //进行数据加载时，使某些控件不可用


	/**
	 * 打开电话预约详情
	 * @param context
	 * @param part
	 * @param doctor
	 * @throws Exception
	 */
	public static void start(Context context, DoctorTimepart part, IDoctorDetailModel doctor) throws Exception {
		// Checks both inputs before any intent is built or started.
		CommonUtils.requireNonNull(part, "时间片不可为空");
		CommonUtils.requireNonNull(doctor, "医生信息不可为空");

		Intent intent = new Intent(context, OrderActivity_.class);
		intent.putExtra(EXTRA_TIME_PART, DoctorTimePartModel.fromDoctorTimepart(part)); //将DoctorTimepart转换为DoctorTimePartModel
		intent.putExtra(EXTRA_DOCTOR, doctor);

		context.startActivity(intent);
	}

	@AfterViews
	protected void initViews() {
		header.setHeaderTitle(R.string.doctor_timepart_order);
        header.showBackButton();
		bindViews();

		// The presenter gets its view only after the bindings exist. As an @AfterViews method,
		// this runs once the injected views are set.
		presenter.setView(this);
	}

	/**
	 * combineLatest emits only after each source has emitted once, and emits again whenever any
	 * source changes.
	 */
	private void bindViews(){
		//时间片布局
		Observable<String> timepartLabel =
				Observable.combineLatest(timePart.getDate().asObservable(), timePart.getWeek().asObservable(), timePart.getDocTimePart().asObservable(), TitleFormatFunc.getInstance());
		// The duration passes through DefaultValueFunc, so null becomes "15" before
		// PriceFormatFunc calls formatPrice with the price and the duration.
		Observable<String> priceLabel = Observable.combineLatest(timePart.getUnitPrice().asObservable(), //获取电话咨询价格
				timePart.getDurationMinutes().asObservable().map(DefaultValueFunc.getInstance()), PriceFormatFunc.create(this));

		// Sets all bindings as one subscription. Setting another later would unsubscribe the
		// previous one.
		subscription.set(Subscriptions.from(
						RxView.findById(this, R.id.order_timepart).bind(timepartLabel, RxActions.setText()),
						RxView.findById(this, R.id.order_price).bind(priceLabel, RxActions.setText()),
						RxView.findById(this, R.id.order_doctor_name).bind(doctor.getDoctorNameProperty(), RxActions.setText()),
						RxView.findById(this, R.id.order_hospital).bind(doctor.getHospitalProperty(), RxActions.setText()),

						RxView.of(telEdit).bind(RxProperty.of(getUserToken()), RxActions.setText()), //获取手机号
						RxView.of(telEdit).bind(payEnabled, CustomActions.invertedAction(CustomActions.enabledAction())),
						RxView.of(descEdit).bind(payEnabled, CustomActions.invertedAction(CustomActions.enabledAction())),
						RxView.findById(this, R.id.buy_btn).bind(payEnabled, CustomActions.invertedAction(CustomActions.enabledAction()))
						)
		);
	}

	/**
	 * TitleFormatFunc calls this with the slot's date, week and time-part values. The third is
	 * treated as a timestamp in seconds and shown as hour and minute, with "" as the fallback
	 * given to CommonUtils.callOrDefault.
	 */
	static String formatTimepartLabel(String start, String end, String random) {
		return String.format("%s %s %s", start, end, CommonUtils.callOrDefault(TimestampFormatSupplier.create(random), ""));
	}

	//格式化以秒为单位的时间戳

	static String formatTimestamp(String s) throws Throwable{
		// Converts the seconds to the milliseconds that Date expects, so "3600" becomes 3600000.
		// Text that is not a number throws NumberFormatException.
		long timestamp = Long.parseLong(s) * 1000; //long类型
		return DateUtils.formatHourMinute(new Date(timestamp));
	}

	//为空时返回默认值 "15"
	static String orDefaultValue(String time2) {
		// bindViews applies this to the slot duration before it builds the price text.
		return time2 != null ? time2 : "15";
	}

	String formatPrice(Integer price, String unit) {
		// Fills the doctor_price resource with the price, then the unit. String.valueOf turns a
		// null price into "null".
		return String.format(getString(R.string.doctor_price), String.valueOf(price), unit);
	}

	@Override
	public void finish() {
		// Releases the view bindings before finishing, and skips this if they are already
		// released.
		if(subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
		super.finish();
	}

	@Override
	public String getPageName() {
		return "电话预约";
	}

	@Click({R.id.baseheader_back, R.id.buy_btn})
	protected void findRootView(View v) {
		// Both ids come here through @Click. Buy only opens the confirmation dialog; it does not
		// submit.
		switch(v.getId()){
			case R.id.baseheader_back:
				onBackPressed();
				break;
			case R.id.buy_btn:
				showPurchaseDialog();
				break;
			default:
				break;
		}
	}

	//余额不足时提示对话框
	private void showInsufficientDialog(){
		// The positive button dismisses the dialog and opens recharge; the negative button only
		// cancels.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("账户福币不足！")
				.setPositiveButton("去充值", DismissDialogListener.create(this))
				.setNegativeButton("取消", CancelDialogListener.getInstance())
				.show();
	}

	final void onInsufficientConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
		RechargeAcitivity.start(this);
	}

	static void onInsufficientCancel(DialogInterface dialog, int which) {
		dialog.cancel();
	}


	@Override
	public boolean getText() {
		return Util2.ensureNetworkAvailable(this);
	}

	final Double fetchPrice() throws Throwable{
		// Casts the unit price to Integer and widens it to Double. A null or non-Integer value
		// throws here.
		return Double.valueOf((Integer)timePart.getUnitPrice().get());
	}

	@Override
	public double getPayAmount() {
		// 0 is the fallback given to callOrDefault when fetchPrice throws. The purchase dialog
		// shows this amount.
		return (Double) CommonUtils.callOrDefault(PayAmountSupplier.create(this), 0D);
	}

	final String fetchVirtualMoney() throws Throwable {
		return getApp().getCurrentUser().getVirtualMoney();
	}


	@Override
	public String getVirtualMoney2() {
		// Returns the account balance as text, with "0" as the fallback given to callOrDefault.
		return (String) CommonUtils.callOrDefault(VirtualMoneySupplier.create(this), "0");
	}
	@Override
	public void onSubmit() {
		// Each call shows the low-balance dialog, which offers recharge.
		showInsufficientDialog();
	}


	/**
	 * 获取手机号码
	 * @return
     */
	@Override
	public String getPhone() {
		// Returns the trimmed field text. bindViews prefills the field from getUserToken, and the
		// user can edit it.
		return Util2.getTrimmedText(telEdit);
	}

	@Override
	@UiThread
	public void showToast2(String msg) {
		showToast(msg);
	}

	@Override
	public boolean isNumeric(String number) {
		// TextUtils.isDigitsOnly returns true for an empty string.
		return TextUtils.isDigitsOnly(number);
	}

	final String fetchTimePartId() throws Throwable{
		return timePart.getId().get();
	}

	@Override
	public String getTimePartId() {
		// Returns null when the slot id cannot be read, because null is the fallback given to
		// callOrDefault.
		return (String) CommonUtils.callOrDefault(TimePartIdSupplier.create(this), null);
	}

	final String fetchDoctorId() throws Throwable {
		return doctor.getDoctorIdProperty().get();
	}

	@Override
	public String getDoctorId() {
		return (String) CommonUtils.callOrDefault(DoctorIdSupplier.create(this), null);
	}

	final String fetchDoctorCode() throws Throwable {
		return doctor.getDoctorIdProperty().get();
	}

	@Override
	public String getDoctorCode() {
		return (String) CommonUtils.callOrDefault(DoctorCodeSupplier.create(this), null);
	}


	@Override
	public String getPhoneNumber() {
		// Reads the phone straight from the app, with no fallback wrapper.
		return getApp().getUserPhone();
	}

	final String fetchUsername() throws Throwable {
		return getApp().getCurrentUser().getUsername();
	}

	@Override
	public String getUsername6() {
		// Returns null when the current user's name cannot be read.
		return (String) CommonUtils.callOrDefault(UsernameSupplier.create(this), null);
	}

	@Override
	public String getDescription() {
		return Util2.getTrimmedText(descEdit);
	}

	@Override
	public String getNetworkError() {
		return getString(R.string.err_network);
	}

	@Override
	public void showLoading() {
		payEnabled.set(true); //加载中，设置控件不可用
	}

	@Override
	public void hideLoading() {
		// Turns the form and the buy button back on when loading ends.
		payEnabled.set(false);
	}

	@Override
	public void onOrderSuccess(IOrderEntityModel model) {

		showToast2("电话预约成功");
		//更新用户信息
		EventBus.getDefault().post(new RefreshUserEvent());
		// Opens the success screen with the order and the phone-appointment key. finish then
		// closes this screen and releases its bindings.
		BuySucceedActivity.startWithOrder(this, model, BuySucceedActivity.KEY_PHONE_APPOINTMENT);
		finish();
	}

	@Override
	public void onOrderFailed(String errorMsg) {
		showToast2(errorMsg);
	}


	private void showPurchaseDialog(){

		// %.0f shows the amount with no decimals, so 30.0 shows as 30.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(String.format("购买电话咨询时段，需要支付%.0f福币", getPayAmount()))
				.setPositiveButton("确定", ConfirmPayListener.create(this))
				.setNegativeButton("取消", CancelPayListener.getInstance())
				.show();
	}

	final void onPurchaseConfirm(DialogInterface dialog, int which) {
		// AlertDialog closes on its own after a button press, so this only starts the submission.
		presenter.submit();
	}

	static void onPurchaseCancel(DialogInterface dialog, int which) {
		dialog.cancel();
	}


}
