/*
 * Edits one care reminder received as an extra. Its text, repeat type and time are bound to views,
 * and the repeat type is turned into a name through NotificationSetupCircleFunc and the circle
 * names array. The time picker writes the chosen hour and minute into the model. The repeat picker
 * is RepeatSetupActivity, started for a result that onActivityResult reads. The header's right
 * button calls presenter.submit. While busy is true, showNotification disables the right button,
 * the time row and the repeat row, and onSubmit enables them again. On success, clearNotification
 * schedules the alarm through AlarmNotifier and posts BabyPlanNotificationChangedEvent. On
 * failure, setNotificationContent shows a toast.
 */
package com.bm.ui.notification;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bm.common.CommonUtils;
import com.bm.data.entity.event.BabyPlanNotificationChangedEvent;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.babyplan.BabyPlanSavePresenter;
import com.bm.presentation.view.babyplan.BabyPlanNotificationView;
import com.bm.presentation.Util.CustomActions;
import com.bm.ui.BaseActivity;
import com.bm.util.AlarmNotifier;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * 关爱提醒设置
 */
@EActivity(R.layout.layout_act_babyplan_alarm)
public class NotificationSetupActivity extends BaseActivity
    implements TimePickerDialog.OnTimeSetListener, BabyPlanNotificationView {

  private static final String DATA_KEY = "data";
  @Extra(DATA_KEY)
  protected IBabyPlanNotificationModel model;
  /**
   * Passed to RepeatSetupActivity as the request code.
   */
  private static final int REPEAT_REQUEST_CODE = 0x10;
  /**
   * Indexed by repeat type. Filled from resources in initViews.
   */
  private String[] circleNames;
  /**
   * Starts at the current time and keeps the last picked hour and minute, so the picker reopens at
   * that time.
   */
  private Calendar calendar;
  private SerialSubscription subscription = new SerialSubscription();
  /**
   * Each busy binding is inverted, so the bound views are enabled only while busy is false.
   */
  private RxProperty<Boolean> busy = RxProperty.of(false);
  @Bean
  protected BabyPlanSavePresenter presenter;


  public static void start(Context context, IBabyPlanNotificationModel model) {
    final Intent intent = new Intent(context, NotificationSetupActivity_.class);
    intent.putExtra(DATA_KEY, model);
    context.startActivity(intent);
  }

  @AfterViews
  protected void initViews() {
    calendar = Calendar.getInstance(Locale.getDefault());
    calendar.setTime(new Date());
    // Loaded before bindData, whose repeat-type binding looks names up here. Without it,
    // getCircleName would return null.
    circleNames = getResources().getStringArray(R.array.babyplan_notification_circle);
    header.setHeaderTitle(R.string.setup_notification);
    header.setRightButtonText(R.string.finish);
    bindData();
    presenter.setView(this);
  }

  private void bindData() {
    // All six bindings are held as one subscription, so finish() can stop them with one
    // unsubscribe.
    this.subscription.set(Subscriptions.from(
        RxView.findById(this, R.id.tishi).bind(model.getReminderText(), RxActions.setText()),
        RxView.findById(this, R.id.my_date).bind(
            model.getRepeatType().asObservable().map(NotificationSetupCircleFunc.create(this)),
            RxActions.setText()),
        RxView.findById(this, R.id.time_text).bind(
            model.getTime(), SetTextAction.instance()
        ),
        RxView.of(header.getRightButtonView()).bind(busy, CustomActions.invertedAction(CustomActions.enabledAction())),
        RxView.findById(this, R.id.time_setup_container).bind(busy,
            CustomActions.invertedAction(CustomActions.enabledAction())),
        RxView.findById(this, R.id.circle_type).bind(busy,
            CustomActions.invertedAction(CustomActions.enabledAction()))

    ));
  }

  static void setTextSafely(TextView textView, String text) {
    // Passes the text through CommonUtils.nullToEmpty before setting it.
    textView.setText(CommonUtils.nullToEmpty(text));
  }

  @Override public void finish() {
    if (this.subscription != null && !this.subscription.isUnsubscribed()) {
      this.subscription.unsubscribe();
    }
    super.finish();
  }

  @Override
  public String getPageName() {
    return "关爱提醒时间设置";
  }

  String getCircleName(int type) {
    // The check covers only the upper bound. With three names, type 2 gives the third name and
    // type 3 gives null.
    return (circleNames != null) && (type < circleNames.length) ? circleNames[type] : null;
  }


  @Click({ R.id.baseheader_back, R.id.baseheader_func, R.id.circle_type, R.id.time_setup_container })
  protected void findRootView(View view) {
    switch (view.getId()) {
      case R.id.baseheader_back:
        onBackPressed();
        break;
      case R.id.baseheader_func:
        // Saving runs through the presenter, and the outcome returns through the view callbacks
        // further down.
        presenter.submit();
        break;
      case R.id.circle_type:
        openRepeatPicker();
        break;
      case R.id.time_setup_container:
        showTimePicker();
        break;
    }
  }

  protected void openRepeatPicker() {
    final int circle = model.getRepeatType().get();
    final String time = model.getReminderText().get();
    // The current repeat type and reminder text are handed over, and the result returns to
    // onActivityResult.
    RepeatSetupActivity.start(this, circle, time, REPEAT_REQUEST_CODE);
  }

  private void showTimePicker() {
    final int minute = calendar.get(Calendar.MINUTE);
    final int hour = calendar.get(Calendar.HOUR_OF_DAY);
    // Uses 24-hour mode and opens at the calendar's hour and minute.
    new TimePickerDialog(this, this, hour, minute, true).show();
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // Only the hour and minute change. The date part of calendar stays the same.
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    String hourMinuteString = DateUtils.formatHourMinute(calendar.getTime());
    model.setTime(hourMinuteString);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // If the result carries no repeat_result extra, Calendar.MONTH is used as the repeat type.
      int repeatType = data.getIntExtra("repeat_result", Calendar.MONTH);
      model.setRepeatType(repeatType);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public String getText() {
    // Returns the reminder's current time string to the presenter.
    return model.getTime().get();
  }

  @UiThread
  @Override
  public void setNotificationTitle(String title) {
    showToast(title);
  }

  @Override
  public IBabyPlanNotificationModel getNotification() {
    return model;
  }

  @Override public void showNotification() {
    // Sets busy to true, which disables the right button, the time row and the repeat row.
    busy.set(true);
  }

  @Override public void onSubmit() {
    // Sets busy back to false, which enables the three controls again.
    busy.set(false);
  }

  @Override public void clearNotification() {
    showToast("设置成功");
    AlarmNotifier alarmNotifier = AlarmNotifier.getInstance(this);
    // The alarm is scheduled before the event is posted, so listeners such as
    // BabyPlanNotificationActivity reload after the reminder is set.
    alarmNotifier.scheduleReminder(model);
    EventBus.getDefault().post(new BabyPlanNotificationChangedEvent(getNotification()));
  }

  @Override public void setNotificationContent(String str) {
    // Prefixes the failure message and shows it through the toast in setNotificationTitle.
    setNotificationTitle(String.format("设置失败:%s",str));
  }
}
