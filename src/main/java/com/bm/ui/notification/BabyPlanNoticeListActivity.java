/*
 * Lists the baby-plan records for the stage passed in the intent, with a header title built from
 * that stage's label. Loading always goes through BabyPlanDetailPresenter.loadDetail, which is
 * reached from dispatchRefresh and from bus events, and the results come back through showPlans
 * into the adapter. Tapping an item opens BabyPlanNoticeDetailActivity, while ticking an item in
 * the list reaches updateModel through BabyPlanNoticeListItemCallback. The screen stays registered
 * on the event bus while it is open, so a record changed on the detail screen causes a reload
 * here.
 */
package com.bm.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.data.entity.event.BabyPlanRecordChangeEvent;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.babyplan.BabyPlanDetailPresenter;
import com.bm.presentation.view.adapter.BabyPlanRecordAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.babyplan.BabyPlanListView;
import com.bm.ui.BindableRecyclerActivity;
import com.bm.util.Util2;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class BabyPlanNoticeListActivity extends BindableRecyclerActivity<IBabyPlanModel>
    implements BabyPlanListView {


  private static final String LOG_TAG = BabyPlanNoticeListActivity.class.getSimpleName();
  private static final String STAGE_KEY = "stage";
  @Bean
  protected BabyPlanDetailPresenter presenter;
  /**
   * The stage also serves as the value reported by getPlanCount.
   */
  @Extra(STAGE_KEY)
  protected int stage = 0;

  public static void start(Context context, int stage) {
    final Intent intent = new Intent(context, BabyPlanNoticeListActivity_.class);
    intent.putExtra(STAGE_KEY, stage);
    context.startActivity(intent);
  }

  @AfterViews
  protected void afterViews() {
    // For example, the label for the stage followed by the fixed suffix becomes the header text.
    header.setHeaderTitle(Util2.getTimePeriodLabel(this, stage)+"-准备清单");
    header.hideRightButton();
    // Registered here and unregistered in finish() or onDestroy(), so events reach this screen only
    // between those points.
    Util2.registerBus(this);
    presenter.setView(this);

  }

  @SuppressWarnings("unused")
  public void onEventMainThread(BabyPlanRecordChangeEvent event) {
    // Any record change reloads the whole list. The event's own record is not read.
    presenter.loadDetail();;
  }

  @Override public void finish() {
    // Unregisters as soon as the screen starts finishing, so no events arrive while it closes.
    Util2.unregisterBus(this);
    super.finish();
  }

  @Override protected void onDestroy() {
    Util2.unregisterBus(this);
    super.onDestroy();
  }


  @Override
  public String getPageName() {
    return "宝贝计划清单列表";
  }

  @Override
  protected RxRecycleBaseAdapter<IBabyPlanModel, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
    return new BabyPlanRecordAdapter(this).setOnItemClickListener(
        BabyPlanNoticeListItemCallback.create(this));
  }

  /**
   * Only the model is forwarded to the presenter. The checked flag is not passed on.
   */
  void updateModel(IBabyPlanModel model, boolean isChecked) {
    presenter.savePlan(model);
  }

  @Override public void getText() {
    // Starts a pull refresh through the base class's onRefresh.
    onRefresh(CircleRefreshLayout.Direction.PULL);
  }


  @Override public String getUserPhone() {
    return getApp().getUserPhone();
  }

  @Override public int getPlanCount() {
    // Reports the stage extra, which the presenter receives as its plan count.
    return stage;
  }

  @Override public void showEmpty() {

  }

  @Override public void showPlans(List<IBabyPlanModel> list) {
    // Replaces the adapter's items with the loaded list.
    adapter.setItems(list);
  }

  @Override public void showPlan(IBabyPlanModel model) {
    // Post without this screen receiving its own event.
    Util2.unregisterBus(this);
    EventBus.getDefault().post(new BabyPlanRecordChangeEvent(model));
    Util2.registerBus(this);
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
  public void onItemClick(View v, int pos, IBabyPlanModel model) {
    super.onItemClick(v, pos, model);
    // Opens the detail screen for the tapped record after the base class has handled the click.
    BabyPlanNoticeDetailActivity.start(this, model);

  }


  @Override protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
     // Both refresh directions reload the full list, since loadDetail takes no direction.
     presenter.loadDetail();

  }
}
