/*
 * Links a WeChat union id, taken from the launch extra, to an account entered as phone and
 * password. WxBindPresenter gets this view in initViews and reads its input through getText,
 * getPassword and getCaptcha. It reports back through onSubmit and goToRegister, which show and
 * dismiss a progress dialog, and through setPassword and login, which open the success and failure
 * dialogs. Closing the success dialog finishes the screen and posts WxBindSuccessEvent carrying
 * the union id.
 */
package com.bm.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;

import com.bm.data.entity.event.WxBindSuccessEvent;
import com.bm.presentation.login.WxBindPresenter;
import com.bm.presentation.view.user.LoginView;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.EditTextPlus;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_wxbind)
public class WxBindActivity extends BaseActivity implements LoginView {

    private static final String EXTRA_UNION_ID = "extra_union_id";

    @ViewById(R.id.reg_phone)
    protected EditTextPlus phoneField;

    @ViewById(R.id.reg_password)
    protected EditTextPlus passwordField;

    @Bean
    protected WxBindPresenter wxBindPresenter;

    @Extra(EXTRA_UNION_ID)
    protected String unionId;

    /**
     * Set by onSubmit; it stays null until a submission begins, which is why goToRegister checks
     * it.
     */
    private ProgressDialog progressDialog;

    public static void start(Context context, String unionId) {
        Intent intent = new Intent(context, WxBindActivity_.class);
        intent.putExtra(EXTRA_UNION_ID, unionId);
        context.startActivity(intent);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle(R.string.wxbind);
        header.showBackButton();
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneField.setIconVisibility(View.GONE);
        phoneField.hideDivider();
        phoneField.setHintTextSize(14);
        phoneField.setBackgroundColor(Color.WHITE);
        passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setPassword(true);
        passwordField.setIconVisibility(View.GONE);
        passwordField.hideDivider();
        passwordField.setHintTextSize(14);
        passwordField.setBackgroundColor(Color.WHITE);
        wxBindPresenter.setView(this);
    }

    /**
     * Dispatches by view id. The register branch opens RegisterActivity with the same union id,
     * then leaves this screen.
     */
    @Click({R.id.baseheader_back, R.id.btnBind, R.id.btnRegister})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                this.onBackPressed();
                break;
            case R.id.btnBind:
                wxBindPresenter.submitBind();
                break;
            case R.id.btnRegister:
                RegisterActivity.start(this, unionId);
                this.onBackPressed();
                break;
        }
    }

    /**
     * String.format uses the second argument, username, as the format string and the first
     * argument as its value.
     */
    private void showBindFailDialog(String setted, String username) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("绑定失败")
                .setMessage(String.format(username, setted))
                .setPositiveButton("好的", WxBindActivity::dismissDialog)
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * The format comes in as username; setted fills its %s placeholder.
     */
    private void showBindSuccessDialog(String setted, String username) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("绑定成功")
                .setMessage(String.format(username, setted))
                .setPositiveButton("好的", this::onSuccessDismissed)
                .show();
    }

    /**
     * Dismisses the dialog, finishes the screen, then posts WxBindSuccessEvent with the union id
     * on the default EventBus.
     */
    private void onSuccessDismissed(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        this.finish();
        EventBus.getDefault().post(new WxBindSuccessEvent(unionId));
    }

    @UiThread
    @Override
    public void setUsername(final String username) {
        showToast(username);
    }

    /**
     * Returns the trimmed text of the password field.
     */
    @Override
    public String getText() {
        return Util2.getTrimmedPlusText(passwordField);
    }

    /**
     * Returns the trimmed text of the phone field.
     */
    @Override
    public String getPassword() {
        return Util2.getTrimmedPlusText(phoneField);
    }

    /**
     * Hands the presenter the union id received through the launch extra.
     */
    @Override
    public String getCaptcha() {
        return unionId;
    }

    /**
     * Keeps the progress dialog in progressDialog so goToRegister can dismiss it later.
     */
    @Override
    public void onSubmit() {
        progressDialog = Util2.showProgressDialog(this, "绑定中，请稍候..");
    }

    @Override
    public void goToRegister() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the success dialog, putting loginName into the fixed message, which says the account
     * is now bound to WeChat and either can be used to log in.
     */
    @Override
    public void setPassword(String loginName) {
        showBindSuccessDialog(loginName, "%s已经与您的微信账号成功绑定\n该账号与您的微信账号都可以用来登录");
    }

    /**
     * The second argument becomes the failure dialog's format string, and the first fills its
     * placeholder.
     */
    @Override
    public void login(String loginName, String loginName2) {
        showBindFailDialog(loginName, loginName2);
    }

    @Override
    public String getPageName() {
        return "微信绑定";
    }
}
