/*
 * Shows one baby-plan record received as an intent extra: its title and content are bound to two
 * text views, and the header checkbox saves the record's checked state through SavePlanPresenter.
 * The bindings are kept in a SerialSubscription that is released in finish(). The BabyPlanView
 * callback refreshPlan posts a BabyPlanRecordChangeEvent carrying the same model, and
 * BabyPlanNoticeListActivity reloads its list when it receives that event.
 */
package com.bm.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bm.data.entity.event.BabyPlanRecordChangeEvent;
import com.bm.presentation.model.IBabyPlanModel;
import com.bm.presentation.babyplan.SavePlanPresenter;
import com.bm.presentation.view.babyplan.BabyPlanView;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_babyplan_detail)
public class BabyPlanNoticeDetailActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,BabyPlanView {

  private static final String DATA_KEY = "data";

  @Extra(DATA_KEY)
  protected IBabyPlanModel model;
  @ViewById(R.id.tagbtn)
  protected CheckBox tagCheckBox;
  @Bean
  protected SavePlanPresenter presenter;
  private SerialSubscription subscription = new SerialSubscription();


  public static void start(Context context, IBabyPlanModel model) {
    final Intent intent = new Intent(context, BabyPlanNoticeDetailActivity_.class);
    intent.putExtra(DATA_KEY, model);
    context.startActivity(intent);
  }

  @AfterViews
  protected void onSubmit() {
    header.setHeaderTitle("详情");
    header.hideRightButton();
    bindData();
    // The presenter receives this view only after the checkbox and text bindings exist.
    presenter.setView(this);
  }

  private void bindData() {
    // The initial state is set before the listener is attached, so opening the screen does not
    // trigger a save.
    tagCheckBox.setChecked(model.getChecked().get());
    tagCheckBox.setOnCheckedChangeListener(this);
    // Both text bindings are held as one subscription, so a single unsubscribe in finish() stops
    // them together.
    this.subscription.set(Subscriptions.from(
        RxView.findById(this, R.id.textdetail).bind(model.getTitle(), RxActions.setText()),
        RxView.findById(this, R.id.texconent).bind(model.getContent(), RxActions.setText())
    ));
  }

  @Override public void finish() {
    // The guard skips unsubscribing when the bindings were already released.
    if (this.subscription != null && !this.subscription.isUnsubscribed()) {
      this.subscription.unsubscribe();
    }
    super.finish();
  }

  @Override
  public String getPageName() {
    return "宝贝计划记录详情";
  }

  @Click(R.id.baseheader_back)
  protected void findRootView(View view) {
    switch (view.getId()) {
      case R.id.baseheader_back:
        onBackPressed();
        break;
      default:
        break;

    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // b is the new checked state, passed straight to the presenter to be saved.
    presenter.savePlan(b);
  }

  /**
   * Gives the presenter and refreshPlan the record this screen was opened with.
   */
  @Override public IBabyPlanModel getText() {
    return model;
  }

  @Override
  public void refreshPlan() {
    EventBus.getDefault().post(new BabyPlanRecordChangeEvent(getText()));
  }
}
