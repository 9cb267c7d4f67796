/*
 * Collects the signed-in user's name, pre-pregnancy weight, height and due date through dialogs,
 * then submits them through EditUserInfoPresenter. Each value lives in an RxProperty bound to its
 * on-screen view, and the start button's enabled state is derived from all four properties
 * together. setupViews loads the current user, binds the properties and hands this activity to the
 * presenter, which reads the values back through the EditUserInfoView getters on submit. On
 * success, showSavedInfo writes the values to the app's current user and to userPrefs before
 * opening the main screen.
 */
package com.bm.ui.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.NullHelper;
import com.bm.data.entity.UserInfo;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.login.EditUserInfoPresenter;
import com.bm.presentation.view.login.EditUserInfoView;
import com.bm.ui.BaseActivity;
import com.bm.ui.main.MainActivity;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_reg_third)
public class CompleteInfoActivity extends BaseActivity implements EditUserInfoView {

	protected static final String TAG = "CompleteInfoActivity";
	@Bean protected EditUserInfoPresenter presenter;
	private ProgressDialog progressDialog;
	/**
	 * Holds all five view bindings as one composite; setting a new one on a SerialSubscription
	 * unsubscribes the one it replaces, so a second bindRxProperties call would not leave stale
	 * bindings.
	 */
	private SerialSubscription subscription = new SerialSubscription();
	/**
	 * The four properties are the single source of the form's values: dialogs write into them, the
	 * bindings render them and the EditUserInfoView getters read them.
	 */
	private RxProperty<String> realNameProperty = RxProperty.of(NullHelper.<String>nullValue());
	private RxProperty<String> weightProperty = RxProperty.of(NullHelper.<String>nullValue());
	private RxProperty<String> heightProperty = RxProperty.of(NullHelper.<String>nullValue());
	RxProperty<String> childbirthProperty = RxProperty.of(NullHelper.<String>nullValue());

	/**
	 * Targets the generated CompleteInfoActivity_ class, because AndroidAnnotations wires the
	 * layout, bean injection and click handling in that subclass.
	 */
	public static void start(Context context) {
		Intent i = new Intent(context, CompleteInfoActivity_.class);
		context.startActivity(i);
	}

	@Override
	public String getPageName() {
		return "完善用户资料";
	}

	@AfterViews
	protected void setupViews() {
		header.setHeaderTitle("基本信息");
		header.showBackButton();
		loadUserInfo();
		bindRxProperties();
		presenter.setView(this);
	}

	private void loadUserInfo() {
		CommonUtils.runSilently(HostRefreshRunnable.create(this));
	}

	/**
	 * Copies four profile fields of the app's current user into the properties; a null current
	 * user would throw here, so this needs a user already set at login.
	 */
	final void fillFieldsFromUserInfo() {
		UserInfo userInfo = getApp().getCurrentUser();
		realNameProperty.set(userInfo.getUsername());
		weightProperty.set(userInfo.getWeight());
		heightProperty.set(userInfo.getHeight());
		childbirthProperty.set(userInfo.getChildbirthday());
	}

	private void bindRxProperties() {
		// the start button is enabled only while all four fields are filled
		Observable<Boolean> observable = Observable.combineLatest(
				realNameProperty.asObservable(),
				weightProperty.asObservable(),
				heightProperty.asObservable(),
				childbirthProperty.asObservable(),
				LoginInputFunc.getInstance());
		// Name and due date are rendered with setText, while weight and height go through
		// ShowTextAction and ShowHintAction; the button's enabled flag follows the combined
		// observable.
		Subscription subs = Subscriptions.from(
				RxView.findById(this, R.id.realname).bind(realNameProperty, RxActions.setText()),
				RxView.findById(this, R.id.weight).bind(weightProperty, ShowTextAction.getInstance()),
				RxView.findById(this, R.id.height).bind(heightProperty, ShowHintAction.getInstance()),
				RxView.findById(this, R.id.childbirthday).bind(childbirthProperty, RxActions.setText()),
				RxView.findById(this, R.id.btnStart).bind(observable, CustomActions.enabledAction()));
		subscription.set(subs);
	}

	/**
	 * Returns true only when none of the four values is blank; e.g. with height blank it returns
	 * false whatever the others hold.
	 */
	static Boolean allNotEmpty(String realname, String weight, String height, String birthday) {
		return CommonUtils.isNotBlank(realname) && CommonUtils.isNotBlank(weight) &&
				CommonUtils.isNotBlank(height) && CommonUtils.isNotBlank(birthday);
	}

	/**
	 * Appends the unit only on screen, e.g. "55" is shown as "55kg".
	 */
	static void setWeightText(TextView view, final String weight) {
		view.setText(String.format("%skg", weight));
	}

	/**
	 * Same pattern for height: "160" is shown as "160cm".
	 */
	static void setHeightText(TextView view, final String height) {
		view.setText(String.format("%scm", height));
	}

	/**
	 * One handler for every clickable row: each container opens the dialog that edits its field,
	 * and the start button hands control to the presenter.
	 */
	@Click({R.id.baseheader_back, R.id.realname_container, R.id.weight_container, R.id.height_container, R.id.childbirthday_container, R.id.btnStart})
	protected void findRootView(View v) {
		switch (v.getId()) {
			case R.id.baseheader_back:
				onBackPressed();
				break;
			case R.id.realname_container:
				showNicknameDialog();
				break;
			case R.id.childbirthday_container:
				showBirthdayPicker();
				break;
			case R.id.weight_container:
				showWeightDialog();
				break;
			case R.id.height_container:
				showHeightDialog();
				break;
			case R.id.btnStart:
				presenter.submit();
				break;
		}
	}

	@SuppressLint("InflateParams")
	private void showNicknameDialog() {
		View dialog = getLayoutInflater().inflate(R.layout.dialog_inputnick, null);
		EditText input = (EditText) dialog.findViewById(R.id.inputnick);

		CommonUtils.runSilently(ValidateInputRunnable.create(this, input));

		// Not cancelable, so back or an outside touch cannot close it; only its two buttons can.
		new AlertDialog.Builder(this)
				.setTitle("修改昵称")
				.setView(dialog)
				.setCancelable(false)
				.setPositiveButton("确定", InputDialogClickListener.create(this, input))
				.setNegativeButton("取消", DialogDismissListener.getInstance())
				.show();
	}

	/**
	 * Prefills the editor with the current name and puts the cursor after its last character, e.g.
	 * a five-character name leaves the selection at 5.
	 */
	void fillNicknameInput(EditText input) {
		input.setText(realNameProperty.get());
		input.setSelection(input.getText().length());
	}

	/**
	 * Empty text only shows a toast and keeps the previous name; any non-empty text, spaces
	 * included, replaces it.
	 */
	final void saveNickname(EditText input, DialogInterface dialog, int which) {
		String nickName = input.getText().toString();
		if (TextUtils.isEmpty(nickName)) {
			showToast("姓名不能为空，方便与您的医生进行沟通");
		} else {
			realNameProperty.set(nickName);
		}
	}

	static void dismissNicknameDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void showBirthdayPicker() {
		showDatePicker(null, "设置预产期", new BirthdayDateSetListener(this));
	}

	/**
	 * Starts the calendar at currentDate when it parses; a null result falls back to now, and an
	 * exception leaves the calendar at the now from getInstance, so showBirthdayPicker's null
	 * always opens on today. Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
	 */
	private void showDatePicker(String currentDate, String title,
								final DatePickerDialog.OnDateSetListener setListener) {
		Locale locale = Locale.getDefault();
		Calendar c = Calendar.getInstance(locale);
		try {
			Date date = DateUtils.parseDate(currentDate);
			if (date == null) {
				date = new Date();
			}
			c.setTime(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		DatePickerDialog datePicker = new DatePickerDialog(this, setListener,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		datePicker.setTitle(title);
		datePicker.show();
	}

	@SuppressLint("InflateParams")
	private void showWeightDialog() {
		View dialog = getLayoutInflater().inflate(R.layout.dialog_inputweight, null);
		EditText input = (EditText) dialog.findViewById(R.id.wieghtinput);

		new AlertDialog.Builder(this)
				.setTitle("输入孕前体重(kg)")
				.setView(dialog)
				.setPositiveButton(R.string.ok, InputDialogConfirmListener.create(this, input))
				.setNegativeButton(R.string.cancel, DialogCancelListener.getInstance())
				.show();
	}

	/**
	 * Accepts the text only when it is non-empty and Util2.isDecimalNumber approves it; rejected
	 * input shows a toast and leaves weightProperty unchanged.
	 */
	void saveWeight(EditText input, DialogInterface dialog, int which) {
		String weight = input.getText().toString();
		if (TextUtils.isEmpty(weight) || !Util2.isDecimalNumber(weight)) {
			showToast("请正确输入体重");
		} else {
			weightProperty.set(weight);
			dialog.dismiss();
		}
	}

	static void dismissWeightDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@SuppressLint("InflateParams")
	private void showHeightDialog() {
		// Reuses the weight dialog's layout and input, changing only the hint.
		View dialog = getLayoutInflater().inflate(R.layout.dialog_inputweight, null);
		EditText input = (EditText) dialog.findViewById(R.id.wieghtinput);
		input.setHint("请输入您的身高");

		new AlertDialog.Builder(this)
				.setTitle("输入身高(cm)")
				.setView(dialog)
				.setPositiveButton(R.string.ok, ConfirmTextListener.create(this, input))
				.setNegativeButton(R.string.cancel, DismissListener.getInstance())
				.show();
	}

	/**
	 * Same validation as saveWeight, writing into heightProperty instead.
	 */
	void saveHeight(EditText input, DialogInterface dialog, int which) {
		String height = input.getText().toString();
		if (TextUtils.isEmpty(height) || !Util2.isDecimalNumber(height)) {
			showToast("请正确输入身高");
		} else {
			heightProperty.set(height);
			dialog.dismiss();
		}
	}

	static void dismissHeightDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	public boolean isReady() {
		return Util2.ensureNetworkAvailable(this);
	}

	/**
	 * These getters give the presenter the current property values, so submit sees whatever the
	 * dialogs last stored.
	 */
	@Override
	public String getName() {
		return realNameProperty.get();
	}

	@Override
	public String getDueDate() {
		return childbirthProperty.get();
	}

	@Override
	public String getHeight() {
		return heightProperty.get();
	}

	@Override
	public String getWeight() {
		return weightProperty.get();
	}

	@Override
	public void showMessage(String message) {
		showToast(message);
	}

	@Override
	public String getUid() {
		return getApp().getUid();
	}

	@Override
	public String getDefaultMessage() {
		return getString(R.string.err_network);
	}

	/**
	 * Not cancelable, so it stays up until dismissLoadDialog; that method checks for null in case
	 * it is called before any dialog was shown.
	 */
	@Override
	public void showLoadDialog() {
		progressDialog = Util2.showProgressDialog(this, "正在修改，请稍候...");
		progressDialog.setCancelable(false);
	}

	@Override
	public void dismissLoadDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Runs FourArgTask with the values in username, weight, height, childbirthday order, which
	 * differs from this method's parameter order. It then writes the same values to userPrefs with
	 * apply, which commits in the background, and opens the main screen.
	 */
	@Override
	public void showSavedInfo(String username, String childbirthday, String height, String weight) {
		CommonUtils.runSilently(FourArgTask.create(this, username, weight, height, childbirthday));
		userPrefs.edit()
				.putString("realname", username)
				.putString("child_birthday", childbirthday)
				.putString("USER_HEIGHT", height)
				.putString("WEIGHT", weight)
				.apply();
		MainActivity.startMainActivity(this);
	}

	/**
	 * Changes the current user's fields in place, then passes the object back to setCurrentUser so
	 * that setter's handling also runs for these edits.
	 */
	final void updateUserInfo(String username, String weight, String height, String childbirthday) {
		UserInfo old = getApp().getCurrentUser();
		old.setUsername(username);
		old.setWeight(weight);
		old.setHeight(height);
		old.setChildbirthday(childbirthday);
		getApp().setCurrentUser(old);
	}

}
