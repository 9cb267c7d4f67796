/*
 * Runs the about screen, which shows the app's version name, opens the introduction and protocol
 * pages and the app's store listing, and starts a manual update check. The update check is a round
 * trip: checkForUpdate shows the loader, disables the button and calls UpdateService.forceUpdate,
 * and onEventMainThread undoes both when a CheckVersionEvent arrives. initViews registers the
 * activity on the bus only after the loader is built, and both finish and onDestroy unregister it.
 */
package com.bm.ui.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.data.entity.event.CheckVersionEvent;
import com.bm.service.UpdateService;
import com.bm.ui.BaseActivity;
import com.bm.ui.util.SmoothLoader;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_aboutall)
public class AboutAllBaseActivity extends BaseActivity {
  
  @ViewById(R.id.version)
  protected TextView versionText;

  @ViewById(R.id.about_c_checkversion)
  protected View checkVersionButton;

  @ViewById(R.id.root)
  protected View rootView;

  private SmoothLoader loader;

  @Override
  public String getPageName() {
    return "关于我们";
  }


  public static void start(Context context) {
    Intent intent = new Intent(context, AboutAllActivity_.class);
    context.startActivity(intent);
  }

  @AfterViews
  protected void initViews() {
    header.setHeaderTitle(R.string.about_us);
    header.showBackButton();
    // build version
    versionText.setText(String.format(getString(R.string.version_name),
            getVersionName(getPackageName())));
    // Built before the bus registration below, because onEventMainThread calls loader.hide and
    // needs the loader to exist if an event arrives.
    loader = new SmoothLoader(rootView, this);
    // Registers on the event bus so that CheckVersionEvent reaches onEventMainThread. finish and
    // onDestroy undo this.
    Util2.registerBus(this);
  }

  @Click({R.id.baseheader_back, R.id.about_c_checkversion, R.id.about_c_introduction, R.id.about_c_protocol, R.id.to_pingfen})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.baseheader_back:
        // 退出当前页面
        finish();
        break;
      case R.id.about_c_introduction:
        startPage(IntroductionActivity_.class);
        break;
      case R.id.about_c_protocol:
        startPage(ProtocolActivity_.class);
        break;
      case R.id.to_pingfen:{

        openMarket();

      }
        break;
      case R.id.about_c_checkversion:
        // Without a network the method stops here, so the button stays enabled and no loader
        // appears.
        if (!Util2.ensureNetworkAvailable(this)) {
          return;
        }
        checkForUpdate();
        break;
    }
  }

  /**
   * Reads versionName from the package manager; if the package is not found, the error is logged
   * and the empty default is returned.
   */
  public String getVersionName(String packageName) {
    String result = "";
    try {
      PackageManager manager = this.getPackageManager();
      PackageInfo info = manager.getPackageInfo(packageName, 0);
      result = info.versionName;

    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AboutAllActivity", e.getMessage());
    }
    return result;
  }


  public void onEventMainThread(CheckVersionEvent event) {
    loader.hide();
    checkVersionButton.setEnabled(true);
    // Only status 1 opens the dialog; for any other status the loader is hidden and the button
    // re-enabled with no message.
    if (event.status == 1) {
      new AlertDialog.Builder(this).setMessage("已经是最新版本").setTitle("版本检查")
              .setPositiveButton(R.string.ok,  (dialog,which)->dismissDialog(dialog,which)).show();
    }
  }

  private static void dismissDialog(DialogInterface dialog, int which){
    dialog.dismiss();
  }

  /**
   * The button stays disabled, which blocks repeated requests, until onEventMainThread turns it
   * back on.
   */
  private void checkForUpdate() {
    loader.show();
    checkVersionButton.setEnabled(false);
    UpdateService.forceUpdate();
  }

  /**
   * 去应用市场
   */
  private void openMarket() {
    try {
      // The market scheme with this app's package id opens its store listing; if no installed app
      // handles it, startActivity throws and the catch below shows a toast instead.
      Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.startActivity(goToMarket);

    } catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(this, "暂无应用市场供评分", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void finish() {
    Util2.unregisterBus(this);
    super.finish();
  }

  @Override
  protected void onDestroy() {
    // Also covers recreation and system teardown, where finish is not called.
    Util2.unregisterBus(this);
    super.onDestroy();
  }
}
