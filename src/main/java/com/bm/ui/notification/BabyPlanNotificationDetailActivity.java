package com.bm.ui.notification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.data.entity.BabyPlanNotification;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one BabyPlanNotification. It reads the extra by hand, so the caller must put a
 * Serializable BabyPlanNotification under DATA_KEY.
 */
@EActivity(R.layout.layout_act_babyplan_attation_detail)
public class BabyPlanNotificationDetailActivity extends BaseActivity
    implements View.OnClickListener {
  public static final String DATA_KEY = "data";
  @ViewById(R.id.textdetail)
  protected TextView titleView;

  @ViewById(R.id.texconent)
  protected TextView contentView;
  private BabyPlanNotification notification;

  @AfterViews
  protected void getText() {
    notification = (BabyPlanNotification)getIntent().getSerializableExtra(DATA_KEY);
    header.setHeaderTitle("最美妈咪-关爱提醒");
    header.setBackOnClickLinstener(this);
    header.hideRightButton();

  }

  /**
   * Swaps in the notification from an Intent delivered to this running screen. onResume follows
   * and redraws the views.
   */
  @Override
  protected void onNewIntent(Intent intent) {
    notification = (BabyPlanNotification)intent.getSerializableExtra(DATA_KEY);
    super.onNewIntent(intent);
  }

  @Override
  protected void onResume() {
    // The field is null when the extra was absent; the views then keep their layout text.
    if (notification != null) {
      titleView.setText(notification.getName());
      contentView.setText(notification.getName());
    }
    super.onResume();
  }

  @Override
  public String getPageName() {
    return "提醒查看";
  }


  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.baseheader_back:
        onBackPressed();
        break;
    }
  }
}
