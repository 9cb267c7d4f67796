/*
 * Displays one reminder. The model is taken from the intent after the views are set up and is
 * replaced in onNewIntent. onResume writes the reminder text into both the title view and the
 * content view, so a new intent that arrives while the screen is open is shown on the resume that
 * follows. Back navigation goes through the header listener and onClick.
 */
package com.bm.ui.notification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.ui.BaseActivity;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one reminder. It reads the extra by hand, so the caller must put an
 * IBabyPlanNotificationModel under DATA_KEY, as AlarmNotifier's notification does.
 */
@EActivity(R.layout.layout_act_babyplan_attation_detail)
public class BabyPlanNotificationDetailActivity extends BaseActivity
    implements View.OnClickListener {
  public static final String DATA_KEY = "data";
  @ViewById(R.id.textdetail)
  protected TextView titleView;

  @ViewById(R.id.texconent)
  protected TextView contentView;
  private IBabyPlanNotificationModel notification;

  @AfterViews
  protected void getText() {
    notification = getIntent().getParcelableExtra(DATA_KEY);
    header.setHeaderTitle("最美妈咪-关爱提醒");
    // The back button uses this class's onClick rather than an @Click handler.
    header.setBackOnClickLinstener(this);
    header.hideRightButton();

  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Stored before the resume that follows onNewIntent, so that resume shows the new reminder.
    notification = intent.getParcelableExtra(DATA_KEY);
    super.onNewIntent(intent);
  }

  @Override
  protected void onResume() {
    // With no extra, the views keep whatever text they already had.
    if (notification != null) {
      titleView.setText(notification.getReminderText().get());
      contentView.setText(notification.getReminderText().get());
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
