/*
 * Profile editing screen. In initViews it loads the app's current user into reactive properties
 * and binds each property to its text view, the avatar and the VIP badge. It enables the save
 * button from the combined value of six of those properties. Tapping a row opens a dialog or
 * picker that writes only to the properties. Save hands the work to UserInfoPresenter, which reads
 * the edited values through the UserInfoView getters and calls back into closePage, setUserInfo or
 * the progress methods. The enter and exit transitions use TransitionCompat and
 * ViewTransitionManager below API 21 and the platform window transitions from API 21 on.
 */
package com.bm.ui.setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.FieldCopier;
import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.event.RefreshUserEvent;
import com.bm.presentation.Util.CustomActions;
import com.bm.presentation.userinfo.UserInfoPresenter;
import com.bm.presentation.view.nickname.NicknameView;
import com.bm.presentation.view.userinfo.UserInfoView;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.CityPickerPopup;
import com.dalneto.ui.components.ViewTransitionManager;
import com.dalneto.ui.components.ViewTransitionManager.ItemVisibilityListener;
import com.bm.ui.setting.headicon.SelectHeadIconFragment;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.kale.activityoptions.transition.TransitionCompat;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

@EActivity(R.layout.layout_act_userinfo)
@TargetApi(21)
public class UserInfoActivity extends BaseActivity implements NicknameView, UserInfoView {

	public static Intent createIntent(Context context, int vipState) {
		Intent intent = new Intent(context, UserInfoActivity_.class);
		intent.putExtra(vipStateKey, vipState);
		return intent;
	}

	/**
	 * bindProperties uses this id to find the avatar view for its image binding.
	 */
	public static final int userLogoId = R.id.user_logo;
	private static final String vipStateKey = "VIP_STATE";
	@ViewById(R.id.user_logo) protected ImageView userLogo;

	@Bean protected UserInfoPresenter presenter;
	@Extra(vipStateKey) protected int vipState;
	@ViewById(R.id.vip_mark) protected ImageView vipMark;
	@ViewById(R.id.save) protected Button saveButton;
	
	/**
	 * Null until showProgress runs, which is why dismissProgress checks it first.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Created and added in initViews, shown on an avatar tap, passed each onActivityResult, and
	 * removed again in finish.
	 */
	private SelectHeadIconFragment headSelectFragment;
	/**
	 * Starts as an empty CityEntity in initViews. setUserInfo(List) fills its sub list, and
	 * showCityPicker uses that list as the picker's groups.
	 */
	protected CityEntity selectedCity;
	/**
	 * A new popup is built on each showCityPicker call, and applyCitySelection reads from the most
	 * recent one.
	 */
	private CityPickerPopup cityPicker;

	/**
	 * Holds the edited, unsaved profile values. The view bindings and the save-button check read
	 * from it, and the getters and closePage read from it too. The string properties start as
	 * empty strings and vipState starts at 0; avatarUrl is created without a value.
	 */
	class UserInfoProperties {
		public RxProperty<String> username = RxProperty.of("");
		public RxProperty<String> area = RxProperty.of("");
		public RxProperty<String> height = RxProperty.of("");
		public RxProperty<String> weight = RxProperty.of("");
		public RxProperty<String> childbirthday = RxProperty.of("");
		public RxProperty<String> userBirthday = RxProperty.of("");
		public RxProperty<Integer> vipState = RxProperty.of(0);
		public RxProperty<String> avatarUrl = RxProperty.create();
	}

	UserInfoProperties properties = new UserInfoProperties();
	UserInfo userInfo;

	/**
	 * Holds every view binding from bindProperties as one composite, so finish can release them
	 * all with a single unsubscribe.
	 */
	private SerialSubscription subscription = new SerialSubscription();

	/**
	 * The order matters here: userInfo must be loaded before bindProperties, because both
	 * bindProperties and hasProfileChanged read it. The presenter gets its view last, once the
	 * properties are filled.
	 */
	@AfterViews protected void initViews() {
		header.setHeaderTitle("");
		header.setBackIcon(R.drawable.nav_menu_back2, 
				Util2.dipToPixels(this, 30), Util2.dipToPixels(this, 30));
		header.setBackButtonText("");
		header.showBackButton();
		header.setBackgroundColor(Color.TRANSPARENT);
		
		adjustLayoutBelowHeader();

		// The VIP badge starts scaled to zero on both axes, so it is invisible at first.
		com.nineoldandroids.view.ViewHelper.setScaleX(vipMark, 0.0F);
		com.nineoldandroids.view.ViewHelper.setScaleY(vipMark, 0.0F);

		// Below API 21 the item listener is registered and TransitionCompat runs the enter
		// animation. From API 21 on, the toolbar, avatar, item block and save button are made
		// visible only when the window enter transition ends.
		if (21 > Build.VERSION.SDK_INT) {
			ViewTransitionManager.addItemListener(transitionHelper);
			TransitionCompat.startTransition(this, R.layout.layout_act_userinfo);
		} else {
			getWindow().getEnterTransition().addListener(new Transition.TransitionListener() {
				@Override public void onTransitionStart(Transition transition) {
				}

				@Override public void onTransitionEnd(Transition transition) {
					transitionHelper.setItemsVisibility(true);
				}

				@Override public void onTransitionCancel(Transition transition) {
				}

				@Override public void onTransitionPause(Transition transition) {
				}

				@Override public void onTransitionResume(Transition transition) {
				}
			});
		}

		selectedCity = new CityEntity();
		userInfo = getApp().getCurrentUser();
		headSelectFragment = SelectHeadIconFragment.newInstance();
		// add with a tag and no container id attaches the fragment without a view, so it can serve
		// the avatar dialog and activity results.
		getSupportFragmentManager().beginTransaction().add(headSelectFragment, "selectHead").commit();

		bindProperties();

		presenter.setView(this);
	}

	/**
	 * When userInfo is null, every property keeps its empty start value.
	 */
	private void bindProperties() {
		Util2.logObject(userInfo);
		if (userInfo != null) {
			properties.username.set(userInfo.getUsername());
			// The area is formatted by the same formatArea used in hasProfileChanged, so an
			// untouched area compares equal to the stored one.
			properties.area.set(formatArea(
					userInfo.getArea(), userInfo.getU_city(), userInfo.getDistrict()));
			properties.height.set(userInfo.getHeight());
			properties.weight.set(userInfo.getWeight());
			properties.childbirthday.set(userInfo.getChildbirthday());
			properties.userBirthday.set(userInfo.getUserbirthday());
			properties.vipState.set(vipState);
			properties.avatarUrl.set(Util2.getUserAvatarUrl(userInfo));
		}

		// combineLatest emits only after each of the six properties has a value, and then again on
		// every later change. ValidateProfileFunc maps the six values to the Boolean bound to the
		// save button's enabled state.
		Observable<Boolean> isValidated = Observable.combineLatest(
				properties.username.asObservable(),
				properties.area.asObservable(),
				properties.height.asObservable(),
				properties.weight.asObservable(),
				properties.childbirthday.asObservable(),
				properties.userBirthday.asObservable(), ValidateProfileFunc.wrap(this));
		// Setting a SerialSubscription unsubscribes whatever it held before, so calling
		// bindProperties again would replace the bindings rather than stack them.
		subscription.set(Subscriptions.from(
		RxView.findById(this, userLogoId)
				.bind(properties.avatarUrl, CustomActions.placeholderImageAction(R.drawable.patient_no_head)),
		RxView.findById(this, R.id.nick_text).
				bind(properties.username.asObservable().map(NullToEmptyFunc.getInstance()), RxActions.setText()),
		RxView.findById(this, R.id.area_tex).
				bind(properties.area.asObservable().map(NullToEmptyFunc2.getInstance()), RxActions.setText()),
		RxView.findById(this, R.id.height_text).
				bind(properties.height.asObservable().map(FormatHeightFunc.getInstance()), RxActions.setText()),
		RxView.findById(this, R.id.yunqian_tizhongtex).
				bind(properties.weight.asObservable().map(FormatWeightFunc.getInstance()), RxActions.setText()),
		RxView.findById(this, R.id.yuchan_tex).
				bind(properties.childbirthday.asObservable().map(NullToEmptyFunc3.getInstance()), RxActions.setText()),
		RxView.findById(this, R.id.birthday_tex).
				bind(properties.userBirthday.asObservable().map(NullToEmptyFunc4.getInstance()), RxActions.setText()),
		RxView.of(vipMark).bind(properties.vipState, VipBadgeAction.getInstance()),
		RxView.findById(this, R.id.save).
				bind(isValidated, CustomActions.enabledAction())));
	}

	/**
	 * Returns true when any of the six values differs from the loaded user. hasProfileChanged
	 * dereferences userInfo, so the call is routed through CommonUtils.callOrDefault with false as
	 * the default.
	 */
	Boolean validateProfile(String username, String area, String height, String weight, String childBirthday, String prematureDate)
	{
		return CommonUtils.callOrDefault(() -> hasProfileChanged(username, area, height, weight, childBirthday, prematureDate), false);
	}

	/**
	 * Short-circuits on the first difference. The last parameter, prematureDate, is compared with
	 * the stored user birthday.
	 */
	private Boolean hasProfileChanged(String username, String area, String height, String weight, String childBirthday, String prematureDate)
			throws Throwable
	{
		return isDifferent(username, userInfo.getUsername()) ||
				isDifferent(area, formatArea(userInfo.getArea(), userInfo.getU_city(), userInfo.getDistrict())) ||
				isDifferent(height, userInfo.getHeight()) ||
				isDifferent(weight, userInfo.getWeight()) ||
				isDifferent(childBirthday, userInfo.getChildbirthday()) ||
				isDifferent(prematureDate, userInfo.getUserbirthday());
	}

	/**
	 * Appends the unit to the raw value: "165" gives "165cm", and null gives "cm".
	 */
	static String formatHeight(String height) {
		return String.format("%scm", CommonUtils.nullToEmpty(height));
	}

	/**
	 * Same pattern as formatHeight: "55.5" gives "55.5kg", and null gives "kg".
	 */
	static String formatWeight(String weight) {
		return String.format("%skg", CommonUtils.nullToEmpty(weight));
	}

		/**
		 * State 0 shows the non-VIP drawable and 1 shows the VIP drawable; any other value leaves
		 * the background as it was. A null state throws on unboxing in the switch.
		 */
		static void setVipBadge(ImageView vipMark, Integer state) {
			switch (state) {
				case 0:
					vipMark.setBackgroundResource(R.drawable.v_no_2x);
					break;
				case 1:
					vipMark.setBackgroundResource(R.drawable.v_2x);
					break;
			}
		}

			/**
			 * Joins the non-blank parts with dashes. ("A", "B", "C") gives "A-B-C" and ("A", "",
			 * "C") gives "A-C". With a blank sub, the trailing dash is dropped, so ("A", "B",
			 * null) gives "A-B". All blank gives "".
			 */
			private String formatArea(String province, String city, String sub) {
				StringBuilder builder = new StringBuilder();
				if (!CommonUtils.isBlank(province)) {
					builder.append(province).append("-");
				}
				if (!CommonUtils.isBlank(city)) {
					builder.append(city).append("-");
				}
				if (!CommonUtils.isBlank(sub)) {
					builder.append(sub);
				} else {
					if (builder.toString().endsWith("-"))
						builder.deleteCharAt(builder.lastIndexOf("-"));
				}
				return builder.toString();
			}

	/**
	 * Null-aware inequality: two nulls count as equal, while null and "" count as different.
	 */
	private boolean isDifferent(String value, String property) {
		if (value == null) {
			return !(property == null);
		} else {
			return !value.equals(property);
		}
	}

	/**
	 * Bindings are released and the headless fragment removed before super.finish. The fragment
	 * removal runs through CommonUtils.callSafely.
	 */
	@Override
	public void finish() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
		CommonUtils.callSafely(RemoveHeadFragmentSupplier.wrap(this));
		super.finish();
	}

	/**
	 * commit returns the transaction id as an int, boxed here. The throws clause lets the method
	 * fit the RemoveHeadFragmentSupplier wrapper.
	 */
	final Integer removeHeadFragment() throws Throwable {
		return getSupportFragmentManager().beginTransaction().remove(headSelectFragment).commit();
	}

	@Override
	public String getPageName() {
		return "个人信息中心";
	}

	/**
	 * The result goes to the head-icon fragment first, then to the default handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		headSelectFragment.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One handler serves all the rows. Each row only opens a dialog or picker that writes to the
	 * properties, and only save sends anything to the presenter.
	 */
	@Click({ /* 返回按钮  */R.id.baseheader_back,/* 设置生日 */R.id.birthday_lay,  
			/* 修改头像 */R.id.user_logo,/* 设置昵称 */R.id.nicklay, 
			/* 设置地区 */R.id.arealay,  /* 设置身高 */R.id.heght_lay, 
			/* 设置孕前体重 */R.id.tiqianlay,/* 设置预产期 */R.id.yuchan_lay, 
			/* 确定保存 */ R.id.save, R.id.jiankangfudan_tex })
	protected void findRootView(View view) {
		switch (view.getId()) {
			case R.id.nicklay://昵称
				showNickDialog();
				break;
			case R.id.jiankangfudan_tex:
				break;
			case R.id.save://保存
				presenter.submit();
				break;
			case R.id.arealay://地址
				showCityPicker();
				break;
			case R.id.heght_lay://身高
				showHeightDialog();
				break;
			case R.id.tiqianlay://孕前体重
				showWeightDialog();
				break;
			case R.id.birthday_lay:
				showBirthdayPicker();
				break;
			case R.id.yuchan_lay:
				showDueDatePicker();
				break;
			case R.id.user_logo://头像
				headSelectFragment.showChooseDialog();
				break;
			// Back goes through onBackPressed so the exit transition runs instead of a plain
			// finish.
			case R.id.baseheader_back://关闭
				onBackPressed();
				break;
		}
	}

	/**
	 * Builds "province-city-sub", leaving out any null city or sub part. A selection that yields
	 * an empty string leaves the area unchanged.
	 */
	private void applyCitySelection() {
		String province = cityPicker.getSelectedGroupName();
		String city = cityPicker.getSelectedChildName();
		String subArea = cityPicker.getSelectedSubName();

		StringBuilder b = new StringBuilder();
		b.append(province).append(
				city == null ? "" : "-" + city).append(
				subArea == null ? "" : "-" + subArea);
		Debugger.print("======================修改后用户地区:" + b.toString());
		String area = b.toString();
		if (!TextUtils.isEmpty(area)) {
			properties.area.set(area);
		}
	}

	/**
	 * Below Lollipop, finishTransition runs through CommonUtils.runSilently. From Lollipop on,
	 * finishAfterTransition plays the window exit transition and then calls the overridden finish.
	 */
	@Override public void onBackPressed() {
		// Below Lollipop the exit transition is handled by TransitionCompat
		if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {
			CommonUtils.runSilently(FinishTransitionRunnable.wrap(this));
		} else {
			finishAfterTransition();
		}
	}

	/**
	 * Removes the listener that initViews registered below API 21, once the compat exit animation
	 * has started.
	 */
	final void finishTransition() {
			TransitionCompat.finishAfterTransition(UserInfoActivity.this);
			ViewTransitionManager.removeItemListener(transitionHelper);
	}

	ItemsVisibilityListener transitionHelper = new ItemsVisibilityListener();

	/**
	 * Shows or hides four views together: the toolbar, avatar, item block and save button. It is
	 * called when a transition ends.
	 */
	class ItemsVisibilityListener extends UserLogoVisibilityListener {
		ItemsVisibilityListener() {
			super(UserInfoActivity.this);
		}

		public void setItemsVisibility(boolean visible) {
			int visibility = View.INVISIBLE;
			if (visible) {
				visibility = View.VISIBLE;
			}
			findViewById(R.id.userinfotoolbar).setVisibility(visibility);
			findViewById(R.id.user_logo).setVisibility(visibility);
			findViewById(R.id.item_good).setVisibility(visibility);
			findViewById(R.id.save).setVisibility(visibility);
		}
	}

	/**
	 * These UserInfoView getters return the edited values held in properties, not the saved
	 * userInfo.
	 */
	@Override
	public String getHeight() {
		return properties.height.get();
	}

	@Override
	public String getWeight() {
		return properties.weight.get();
	}

	@Override
	public String getDueDate() {
		return properties.childbirthday.get();
	}

	/**
	 * The province, city and district are all taken from the single area string through Util2, the
	 * same way closePage does it.
	 */
	@Override
	public String getProvince() {
		return Util2.getYearPart(properties.area.get());
	}

	@Override
	public String getCity() {
		return Util2.getMonthPart(properties.area.get());
	}

	@Override
	public String getDistrict() {
		return Util2.getDayPart(properties.area.get());
	}

	@Override
	public String getUid() {
		return getApp().getUid();
	}

	public String getArea() {
		return properties.area.get();
	}

	public String getUserBirthday() {
		return properties.userBirthday.get();
	}

	/**
	 * Unlike getUserBirthday, this reads the saved user from the app, so it ignores any unsaved
	 * birthday edit.
	 */
	public String getPrematureDate() {
		return getApp().getCurrentUser().getUserbirthday();
	}

	@Override
	public String getErrorMessage() {
		return getString(R.string.err_network);
	}

	@Override
	public void showProgress() {
		progressDialog = Util2.showProgressDialog(this, "正在修改，请稍候...");
	}

	@Override
	public void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	/**
	 * Copies every edited property into the userInfo object obtained in initViews and posts
	 * RefreshUserEvent. After this, the properties match userInfo, so the change check finds no
	 * difference on its next run.
	 */
	@Override
	public void closePage() {
		userInfo.setUsername(properties.username.get());
		userInfo.setArea(Util2.getYearPart(properties.area.get()));
		userInfo.setU_city(Util2.getMonthPart(properties.area.get()));
		userInfo.setDistrict(Util2.getDayPart(properties.area.get()));
		userInfo.setWeight(properties.weight.get());
		userInfo.setHeight(properties.height.get());
		userInfo.setChildbirthday(properties.childbirthday.get());
		userInfo.setUserbirthday(properties.userBirthday.get());
		EventBus.getDefault().post(new RefreshUserEvent());
				properties.username.set(userInfo.getUsername());
	}

	@Override
	public boolean isValidationRequired() {
		return Util2.ensureNetworkAvailable(this);
	}

	@UiThread
	@Override
	public void showNickname(String nickname) {
		showToast(nickname);
	}

	@Override
	public void showMessage(String message) {
		showNickname(message);
	}

	@Override
	public String getNickname() {
		return getUserToken();
	}

	@Override
	public void startLoading() {
	}

	@Override
	public void hideProgress() {
	}

	/**
	 * When a user is held, the incoming object and the held userInfo are passed to
	 * FieldCopier.copyFields, with the held object logged before and after. The refresh event is
	 * posted either way.
	 */
	@Override
	public void setUserInfo(UserInfo userInfo) {
		if (this.userInfo != null) {
			Util2.logObject(this.userInfo);
			FieldCopier.copyFields(userInfo, this.userInfo);
			Util2.logObject(this.userInfo);
		}
		EventBus.getDefault().post(new RefreshUserEvent());
	}

	/**
	 * Stores the fetched city list as selectedCity's sub list. A city picker opened before this
	 * call gets whatever list selectedCity held at that time.
	 */
	@Override
	public void setUserInfo(List<CityEntity> citys) {
		selectedCity.setSub(citys);
	}

	/**
	 * Hands the chosen image file to the presenter for upload. The avatar then points at the local
	 * file URI straight away, without waiting for the upload.
	 */
	@Override
	public void setNickname(String filePath) {
		presenter.uploadFile(filePath);
		properties.avatarUrl.set(Uri.fromFile(new File(filePath)).toString());
	}

	/**
	 * Prefills the current name with the cursor at the end. The dialog cannot be cancelled, so
	 * only its two buttons close it.
	 */
	@SuppressLint("InflateParams")
	private void showNickDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_inputnick, null);
		final EditText editText = (EditText) view.findViewById(R.id.inputnick);
		String nick = properties.username.get();
		if (!TextUtils.isEmpty(nick)) {
			editText.setText(nick);
			editText.setSelection(editText.getText().length());
		}
					dialogBuilder.setTitle("修改昵称").setView(view)
							.
							setCancelable(false).
							setPositiveButton("确定", SaveNickClickListener.wrap(this, editText)).
							setNegativeButton("取消", DismissNickDialogListener.getInstance())
		.show();
		}

	static void dismissNickDialog(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}

	/**
	 * Trims the input. An empty result keeps the old name and shows a toast instead.
	 */
	final void saveNick(EditText nickEdit, DialogInterface dialog, int which)
	{
		String nick = Util2.getTrimmedText(nickEdit);
		if (TextUtils.isEmpty(nick)) {
			Util2.showToast(this, "姓名不能为空，方便与您的医生进行沟通");
		} else {
			properties.username.set(nick);
		}
	}

	protected void setSaveEnabled(boolean enabled) {
		saveButton.setEnabled(enabled);
	}

	/**
	 * Refuses future dates and stores the rest as yyyy-MM-dd. The Calendar keeps the current time
	 * of day, and the new Date it is compared with is created later, so picking today is accepted
	 * and picking tomorrow is refused.
	 */
	private void showBirthdayPicker()	{
		String birthday = properties.userBirthday.get();
		showDatePicker(birthday, "设置生日",
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						Calendar c = Calendar.getInstance(Locale.getDefault());
						c.set(year, month, day);
						Date d = c.getTime();
						if (new Date().before(d)) {
							showToast("没有超出生日的时间");
							return;
						}
						properties.userBirthday.set(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d));
					}
				});
	}

	/**
	 * Refuses dates before now and stores the rest as yyyy-MM-dd. The picker itself is also
	 * bounded by showDatePickerWithLimits.
	 */
	private void showDueDatePicker() {
		String childbirthday = properties.childbirthday.get();
		showDatePickerWithLimits(childbirthday, "设置预产期",
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						Calendar c = Calendar.getInstance(Locale.getDefault());
						c.set(year, month, day);
						Date d = c.getTime();
						if (new Date().after(d)) {
							showToast("没有超出预产期的时间");
							return;
						}
						properties.childbirthday.set(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(d));
					}
				});
	}

	/**
	 * Prefills the stored weight with any "kg" removed, except when it is empty or "0".
	 */
	@SuppressLint("InflateParams")
	private void showWeightDialog() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_inputweight, null);
		final EditText editText = (EditText) view.findViewById(R.id.wieghtinput);
		String weight = properties.weight.get();
		if (!TextUtils.isEmpty(weight) && !"0".equals(weight)) {
			editText.setText(weight.replace("kg", ""));
			Editable text = editText.getText();
			if (text != null) {
				editText.setSelection(text.length());
			}
		}
		dialogBuilder.setTitle("输入孕前体重(kg)");
		dialogBuilder.setView(view);
		dialogBuilder.setPositiveButton(R.string.ok, SaveWeightClickListener.wrap(this, editText));
		dialogBuilder.setNegativeButton(R.string.cancel, DismissWeightDialogListener.getInstance());
		dialogBuilder.show();
	}

	/**
	 * Accepts only decimal input from 1 to 500 inclusive. Otherwise it shows a toast and leaves
	 * the property unchanged. The "#.##" format keeps at most two decimals and drops trailing
	 * zeros: "55.678" becomes "55.68" and "60.0" becomes "60".
	 */
	void saveWeight(EditText editText, DialogInterface dialog, int which) {
		String inputWight = editText.getText().toString();
		if (TextUtils.isEmpty(inputWight) || !Util2.isDecimalNumber(inputWight)) {
			showToast("请正确输入体重");
			return;
		}
		double f = Double.parseDouble(inputWight);
		if (500 < f || 1 > f) {
			showToast("请正确输入体重");
			return;
		}
		// 这里保留带小数点
		DecimalFormat df1 = new DecimalFormat("#.##");
		inputWight = df1.format(f);
		if (!TextUtils.isEmpty(inputWight)) {
			properties.weight.set(inputWight);
		}
		dialog.dismiss();
	}

	static void dismissWeightDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Reuses the weight dialog layout, switched to integer-only input with its own hint and title.
	 */
	@SuppressLint("InflateParams")
	private void showHeightDialog() {
		AlertDialog.Builder builderHeight = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_inputweight, null);
		final EditText editText = (EditText) view.findViewById(R.id.wieghtinput);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setHint("请输入您的身高");
		String height = properties.height.get();
		if (!TextUtils.isEmpty(height) && !"0".equals(height)) {
			editText.setText(height.replace("cm", ""));
			Editable text = editText.getText();
			if (text != null) {
				editText.setSelection(text.length());
			}
		}
		builderHeight.setTitle("输入身高(cm)");
		builderHeight.setView(view);
		builderHeight.setPositiveButton(R.string.ok, SaveHeightClickListener.wrap(this, editText));
		builderHeight.setNegativeButton(R.string.cancel, DismissHeightDialogListener.getInstance());
		builderHeight.show();
	}

	/**
	 * The input must be digits only and must parse to a value from 1 to 500. The catch covers
	 * values too long for an int, such as "99999999999". The raw string is stored as typed, so
	 * "0170" passes as 170 but is saved as "0170".
	 */
	void saveHeight(EditText editText, DialogInterface dialog, int which) {
		dialog.dismiss();
		String inputWight = editText.getText().toString();
		if (TextUtils.isEmpty(inputWight) || !TextUtils.isDigitsOnly(inputWight)) {
			showToast("请正确输入身高");
			return;
		}
		try {
			int h = Integer.parseInt(inputWight);
			if (500 < h || 1 > h) {
				showToast("请正确输入身高");
				return;
			}
		} catch (Exception e) {
			showToast("请正确输入身高");
			return;
		}
		properties.height.set(inputWight);
	}

	static void dismissHeightDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Opens on the stored date. When parsing fails, for example on an empty or null string, it
	 * opens on today instead. Calendar.MONTH is zero-based, which matches what DatePickerDialog
	 * expects.
	 */
	private void showDatePicker(String text, String title, DatePickerDialog.OnDateSetListener dateSetListener) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		try {
			calendar.setTime(DateUtils.parseDate(text));
		} catch (Exception e) {
			e.printStackTrace();
			calendar.setTime(new Date());
		}

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, date);

		datePickerDialog.setTitle(title);
		datePickerDialog.show();
	}

	/**
	 * Date picker limited to the range from now to ten months ahead.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showDatePickerWithLimits(String text, String title, DatePickerDialog.OnDateSetListener dateSetListener) {
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		try {
			calendar.setTime(DateUtils.parseDate(text));
		} catch (Exception e) {
			e.printStackTrace();
			calendar.setTime(new Date());
		}

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int date = calendar.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, date);

		datePickerDialog.setTitle(title);

		// getDatePicker and the min and max bounds are applied only from API 11 on. The minimum is
		// set one second before the current time.
		if (Build.VERSION.SDK_INT >= 11) {
			final DatePicker picker = datePickerDialog.getDatePicker();
			Calendar maxCal = Calendar.getInstance(Locale.getDefault());
			maxCal.add(Calendar.MONTH, 10);
			picker.setMaxDate(maxCal.getTime().getTime());
			picker.setMinDate(System.currentTimeMillis() - 1000L);
		}

		datePickerDialog.show();
	}

	/**
	 * Its groups come from selectedCity's sub list, which stays empty until setUserInfo(List) has
	 * run. Confirming the popup goes through the listener built by FindRootViewClickListener.wrap.
	 */
	private void showCityPicker() {
		cityPicker = new CityPickerPopup(this);
		cityPicker.setGroups(this.selectedCity.getSub())
				.setGroupTextColor(Color.parseColor("#333333"))
				.setChildrenTextColor(Color.parseColor("#333333"))
				.setSubTextColor(Color.parseColor("#333333"))
				.setGroupTextSize(18)
				.setChildrenTextSize(18)
				.setSubTextSize(18)
				.setOnConfirmListener(FindRootViewClickListener.wrap(this))
				.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Only the OK button of the city wheel applies the selection; any other view id is ignored.
	 */
	void onGuideDismissed(View clickedView) {
		switch (clickedView.getId()) {
			case R.id.wheel_check_ok:
				applyCitySelection();
				break;
		}
	}
}
