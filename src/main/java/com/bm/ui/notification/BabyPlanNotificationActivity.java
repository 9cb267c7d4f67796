/*
 * Lists the care reminders for the stage passed in the intent, with a header title built from that
 * stage's label. NotificationListPresenter loads them through loadNotifications, on a refresh or
 * on a bus event, and delivers them through showNotifications into the adapter. The onStatusLoaded
 * callback starts a pull refresh. Tapping a reminder opens NotificationSetupActivity, which posts
 * a BabyPlanNotificationChangedEvent after a successful save, and this screen reloads its list
 * when it receives that event.
 */
package com.bm.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.data.entity.event.BabyPlanNotificationChangedEvent;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.babyplan.NotificationListPresenter;
import com.bm.presentation.view.adapter.BabyPlanNotificationAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.babyplan.BabyPlanNotificationListView;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.util.Util2;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BabyPlanNotificationActivity extends
    BindableRecyclerActivity<IBabyPlanNotificationModel> implements BabyPlanNotificationListView {


  private static final String LOG_TAG = BabyPlanNotificationActivity.class.getSimpleName();
  private static final String STAGE_KEY = "stage";
  @Bean
  protected NotificationListPresenter presenter;
  @Extra(STAGE_KEY)
  protected int stage = 0;

  public static void start(Context context, int stage) {
    final Intent intent = new Intent(context, BabyPlanNotificationActivity_.class);
    intent.putExtra(STAGE_KEY, stage);
    context.startActivity(intent);
  }

  @AfterViews
  protected void afterViews() {
    header.setHeaderTitle(Util2.getTimePeriodLabel(this, stage) + "-关爱提醒");
    header.hideRightButton();
    // Paired with unregisterBus in finish() and onDestroy().
    Util2.registerBus(this);
    // requestLoad comes from the base class and runs before the presenter has been given this
    // view.
    requestLoad();
    presenter.setView(this);
    ;
  }

  @SuppressWarnings("unused") public void onEventMainThread(BabyPlanNotificationChangedEvent event) {
    // Reloads the list whenever a reminder changes, for example after NotificationSetupActivity
    // reports a successful save.
    presenter.loadNotifications();
  }

  @Override public void finish() {
    Util2.unregisterBus(this);
    super.finish();
  }

  @Override protected void onDestroy() {
    Util2.unregisterBus(this);
    super.onDestroy();
  }


  @Override public String getPageName() {
    return "宝贝计划关爱提醒";
  }

  @Click(R.id.baseheader_back)
  protected void findRootView(View v) {
    switch (v.getId()) {
      case R.id.baseheader_back:
        onBackPressed();
        break;
    }
  }


  @Override
  public void onItemClick(View v, int pos, IBabyPlanNotificationModel notification) {
    super.onItemClick(v, pos, notification);
    // Opens the setup screen for the tapped reminder after the base class has handled the click.
    NotificationSetupActivity.start(this,notification);

  }

  @Override
  protected RxRecycleBaseAdapter<IBabyPlanNotificationModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
    return new BabyPlanNotificationAdapter(this);
  }

  @Override protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
    // Both refresh directions reload the full list, since loadNotifications takes no direction.
    presenter.loadNotifications();
  }


  /**
   * Returns the current user's phone, the key of the stored reminders, to the presenter.
   */
  @Override public String getText() {
    return getApp().getUserPhone();
  }

  @Override public void onStatusLoaded() {
    // Turns the presenter's status callback into a pull refresh, which ends in dispatchRefresh.
    onRefresh(CircleRefreshLayout.Direction.PULL);
  }

  @Override public int getNotificationCount() {
    // Reports the stage extra as the notification count the presenter asks for.
    return stage;
  }

  @Override public void showNotifications(List<IBabyPlanNotificationModel> list) {
    // Replaces the adapter's items with the loaded reminders.
    adapter.setItems(list);
  }

  @Override public void showEmpty() {

  }
}
