/*
 * Shows the app's installed version name and lets the user request an update check. After view
 * injection, getText fills the header and version text, creates the loader over the root view and
 * registers for bus events. A click on the upgrade button, if the network check passes, shows the
 * loader, disables the button and calls UpdateService.forceUpdate. A later CheckVersionEvent
 * restores the UI. The bus registration has to be undone before the activity goes away, and both
 * finish and onDestroy do that.
 */
package com.bm.ui.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bm.data.entity.event.CheckVersionEvent;
import com.bm.ui.BaseActivity;
import com.bm.ui.util.SmoothLoader;
import com.bm.service.UpdateService;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_about)
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.version)
    protected TextView versionText;

    @ViewById(R.id.upgrade)
    protected Button upgradeButton;

    @ViewById(R.id.root)
    protected View rootView;

    /**
     * Created in getText over rootView; onSubmit and onEventMainThread both use it, so they rely
     * on getText having already run.
     */
    private SmoothLoader progressHelper;

    /**
     * Runs after view injection. Bus registration here is paired with the unregister in finish and onDestroy.
     */
    @AfterViews
    protected void getText() {
        header.setHeaderTitle("版本检测");
        header.showBackButton();
        header.setBackOnClickLinstener(this);
        String versionName = getVersionName(getPackageName());
        versionText.setText(String.format(getString(R.string.version_name), versionName));
        upgradeButton.setOnClickListener(this);
        progressHelper = new SmoothLoader(rootView, this);
        Util2.registerBus(this);
    }

    @Override
    public void finish() {
        Util2.unregisterBus(this);
        super.finish();

    }

    @Override
    protected void onDestroy() {
        Util2.unregisterBus(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "关于";
    }

    /**
     * Returns an empty string when the package is not found, after logging the error, so the
     * version text then shows the format with an empty name.
     */
    public String getVersionName(String packageName) {
        String currentVersion = "";
        try {
            currentVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AboutActivity", e.getMessage());
        }
        return currentVersion;
    }

    /**
     * Every event hides the loader and re-enables the button; only status 1 also shows the
     * already-latest dialog, so other statuses end without a message.
     */
    public void onEventMainThread(CheckVersionEvent event) {
        progressHelper.hide();
        upgradeButton.setEnabled(true);
        if (event.status == 1) {
            new AlertDialog.Builder(this).setMessage("已经是最新版本").setTitle("版本检查").setPositiveButton(R.string.ok, AboutDismissListener.getInstance()).show();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The button stays disabled until a CheckVersionEvent re-enables it, which blocks repeated
     * requests while one is pending.
     */
    private void onSubmit() {
        progressHelper.show();
        upgradeButton.setEnabled(false);
        UpdateService.forceUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.upgrade:
                if (Util2.ensureNetworkAvailable(this)) {
                    onSubmit();
                }
                break;
            default:
                break;
        }
    }

    static void invokeDismissDialog(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }
}
