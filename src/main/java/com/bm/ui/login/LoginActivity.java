/*
 * Signs the user in with phone and password, or through a WeChat helper fragment. LoginPresenter
 * drives the requests and calls back through the UserProfileView, PhotoView and AccountView
 * methods. isBound validates the typed phone and password and stores them, and getPhone and
 * getPassword hand them to the presenter. setUserInfo then records the returned user and starts
 * the IM login through ImLoginHelper. refreshUser shows progress and hidePhoto or showPhoto clears
 * it; hidePhoto then routes to the main screen or to CompleteInfoActivity, depending on how
 * complete the profile is. A close broadcast receiver is registered at setup and removed on
 * finish, on destroy or when moving to WeChat binding.
 */
package com.bm.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.UserInfo;
import com.bm.presentation.login.LoginPresenter;
import com.bm.presentation.view.user.AccountView;
import com.bm.presentation.view.user.PhotoView;
import com.bm.presentation.view.user.UserProfileView;
import com.bm.receiver.RegisterCloseReceiver;
import com.bm.service.HeartBeatService;
import com.bm.ui.BaseActivity;
import com.dalneto.ui.components.EditTextPlus;
import com.bm.ui.login.helper.ImLoginHelper;
import com.bm.ui.login.helper.WxLoginHelper;
import com.bm.ui.main.MainActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_regandlogin_new)
public class LoginActivity extends BaseActivity implements UserProfileView,
        PhotoView, AccountView {

    private static final String TAG = "LoginActivity";
    private static final String FORGET_PASSWORD_EXTRA = "forget_password";
    private static final String LAUNCH_EXTRA = "launch";

    @ViewById protected EditTextPlus phoneInput, passwordInput;
    @ViewById protected View contentView;

    @SystemService protected InputMethodManager inputMethodManager;

    @Bean protected LoginPresenter presenter;
    /**
     * Kept in instance state so the last validated phone and password survive activity recreation;
     * only isBound writes them.
     */
    @InstanceState protected String phone;
    @InstanceState protected String password;
    /**
     * Optional page to open at once; setupViews clears it after use, so it is started only once.
     */
    @Extra(LAUNCH_EXTRA) protected Class<?> launchTarget;
    /**
     * When true, restoreSavedAccount leaves the password input empty.
     */
    @Extra(FORGET_PASSWORD_EXTRA) protected boolean forgetPassword = false;

    private ProgressDialog progressDialog;
    private BroadcastReceiver closeReceiver;
    private WxLoginHelper wxFragment;
    private ImLoginHelper imFragment;
    /**
     * Cached from the first focused view found, then reused for every later keyboard hide.
     */
    private IBinder windowToken;

    /**
     * Time of the last back press that showed the exit toast; zero means there has been none yet.
     */
    private long exitTime = 0;

    /**
     * A plain start is the forget-password variant with the flag off, so a saved password is
     * restored.
     */
    public static void start(Context context) {
        startWithForgetPassword(context, false);
    }

    public static void startWithLaunch(Context context, Class<?> launchClass) {
        Intent i = new Intent(context, LoginActivity_.class);
        i.putExtra(LAUNCH_EXTRA, launchClass);
        context.startActivity(i);
    }

    public static void startWithForgetPassword(Context context, final boolean forgetPwd) {
        Intent i = new Intent(context, LoginActivity_.class);
        i.putExtra(FORGET_PASSWORD_EXTRA, forgetPwd);
        context.startActivity(i);
    }

    @AfterViews
    protected void setupViews() {
        // Both helpers are added without a container, as UI-less fragments with the tags "wx" and
        // "im", and finish removes them again.
        wxFragment = WxLoginHelper.newInstance();
        imFragment = ImLoginHelper.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(wxFragment, "wx")
                .add(imFragment, "im")
                .commit();
        setupInputs();
        closeReceiver = new RegisterCloseReceiver(this);
        CommonUtils.runSilently(() -> registerCloseReceiver());
        if (launchTarget != null) {
            startPage(launchTarget);
            launchTarget = null;
        }
        presenter.setView(LoginActivity.this);
    }

    final void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter(
                "com.mb.action.register.close");
        registerReceiver(closeReceiver, filter);
    }

    /**
     * Unregisters the close receiver and removes the helper fragments before finishing; onDestroy
     * repeats the unregistration for exits that never call finish.
     */
    @Override
    public void finish() {
        Util2.unregisterReceiverSafely(this, closeReceiver);
        CommonUtils.callSafely(() -> removeFragments());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Util2.unregisterReceiverSafely(this, closeReceiver);
        super.onDestroy();
    }

    /**
     * Declared to return the commit's Integer id and to throw Throwable, so it fits
     * CommonUtils.callSafely.
     */
    final Integer removeFragments() throws Throwable {
        return getSupportFragmentManager().beginTransaction()
                .remove(wxFragment).remove(imFragment).commit();
    }

    @Override
    public String getPageName() {
        return "登陆";
    }

    /**
     * The IM helper's onResume is called by hand. The inputs are refilled from userPrefs on every
     * resume, replacing anything typed before leaving the screen.
     */
    @Override
    protected void onResume() {
        imFragment.onResume();
        restoreSavedAccount();
        super.onResume();
    }

    private void setupInputs() {
        header.setVisibility(View.GONE);

        phoneInput.hideDivider();
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.setDeleteOnClickListener(this::clearPassword);
        phoneInput.setBackgroundColor(0xFFFFFFFF);

        passwordInput.hideDivider();
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setPassword(true);
        passwordInput.setBackgroundColor(0xFFFFFFFF);
        passwordInput.setHint("输入6-16位密码");

        // Translucent status needs API 19; only when it actually took effect is contentView turned
        // into a spacer the height of the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Util2.setTranslucentStatus(getWindow(), true);
            if (Util2.isTranslucentStatus(getWindow())) {
                onGuideDismissed(contentView);
            }
        }
    }

    private void clearPassword(View v) {
        passwordInput.setText("");
    }

    // shows the view with the height of the status bar
    private void onGuideDismissed(View v) {
        v.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = Util2.getStatusBarHeight(this);
        v.setLayoutParams(layoutParams);
    }

    /**
     * A missing or empty phone clears the field. The password is refilled only when one is saved
     * and forgetPassword is false, so the forgotten-password flow always leaves it blank. The log
     * prints only a mask, never the password.
     */
    private void restoreSavedAccount() {
        String userPhone = userPrefs.getString("USERPHONE",
                null);
        String userPwd = userPrefs.getString("USERPWD", null);
        if (!TextUtils.isEmpty(userPhone)) {
            phoneInput.setText(userPhone);
            phoneInput.setSelection(userPhone.length());
        } else {
            phoneInput.setText("");
        }
        Debugger.print("password:" + (TextUtils.isEmpty(userPwd) ? "" : "******"));
        if (!TextUtils.isEmpty(userPwd) && !forgetPassword) {
            passwordInput.setText(userPwd);
            passwordInput.setSelection(userPwd.length());
        } else {
            passwordInput.setText("");
        }
    }

    /**
     * Answers the presenter with Util2's network availability check.
     */
    @Override
    public boolean getText() {
        return Util2.ensureNetworkAvailable(this);
    }

    @Override
    public void clearSession() {
        CommonUtils.runSilently(() -> hideKeyboard());
    }

    /**
     * If no token is cached yet and nothing has focus, null is passed on to Util2.hideKeyboard.
     */
    final void hideKeyboard() {
        if (windowToken == null) {
            View view = getCurrentFocus();
            if (view != null) {
                windowToken = view.getWindowToken();
            }
        }
        Util2.hideKeyboard(inputMethodManager, windowToken);
    }

    /**
     * Registration and retrieval each open another screen, and registration also receives the
     * bound union id; login goes to the presenter and the WeChat button to the helper fragment.
     */
    @Click({R.id.login_loginBt, R.id.regtext, R.id.forgetpwd, R.id.wxlogin})
    protected void findRootView(View v) {
        switch (v.getId()) {
            case R.id.regtext:
                RegisterActivity.start(this, this.getBoundAccount());
                return;
            case R.id.forgetpwd:
                RetrieveActivity.start(this);
                return;
            case R.id.login_loginBt:
                presenter.login();
                return;
            case R.id.wxlogin:
                wxFragment.login();
                break;
        }
    }

    @Override
    public void setAvatarUrl(String url) {
        // Stores the given value under the "wx_nickname" preference key.
        userPrefs.edit().putString("wx_nickname", url).apply();
    }

    @Override
    public String getToken() {
        return getString(R.string.err_network);
    }

    @Override
    public void bindPhone(String wxunionid) {
        presenter.loadUserByUnionId(wxunionid);
    }

    /**
     * Builds a failed result with code -1 and the network error text that getToken returns.
     */
    @Override
    public UniResultSingleData<UserInfo> getUserResult() {
        UniResultSingleData<UserInfo> data = new UniResultSingleData<>();
        data.code = -1;
        data.message = this.getToken();
        return data;
    }

    /**
     * Before it opens WeChat binding, it closes the progress dialog and unregisters the close
     * receiver, so a later close broadcast no longer reaches this activity.
     */
    @Override
    public void setToken(String token) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Util2.unregisterReceiverSafely(this, closeReceiver);
        WxBindActivity.start(this, token);
    }

    @Override
    public void setNickname(String userName) {
        // Stores the value as the app's union id, which getBoundAccount returns later.
        getApp().setUnionId(userName);
    }

    @UiThread
    @Override
    public void bindEmail(String s) {
        showToast(s);
    }

    @Override
    public String getBoundAccount() {
        return getApp().getUnionId();
    }

    /**
     * A null user is reported as a network error. Otherwise the session key goes to
     * HeartBeatService and a non-blank union id replaces the stored one. The password validated in
     * isBound is attached to the user, and saved in userPrefs when not blank; only then does the
     * IM login start.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            showPhoto(getString(R.string.err_network));
        } else {
            HeartBeatService.setPayload(userInfo.getSessionKey());
            String wxUnionId = userInfo.unionId;
            if (!CommonUtils.isBlank(wxUnionId)) {
                getApp().setUnionId(wxUnionId);
            }
            userInfo.setPassword(password);
            getApp().setCurrentUser(userInfo);
            if (CommonUtils.isNotBlank(password)) {
                userPrefs.edit()
                        .putString("USERPWD", password).apply();
            }
            imFragment.login();
        }
    }

    @UiThread
    protected void showUnregisteredDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tip_warmly)
                .setMessage(R.string.account_unregister)
                .setPositiveButton(R.string.toregister,
                        (dialog, which) -> goToRegister(dialog, which))
                .setNegativeButton(R.string.cancel,
                        (dialog, which) -> dismissDialog(dialog, which)).show();
    }

    final void goToRegister(DialogInterface dialog, int which) {
        RegisterActivity.start(this, getBoundAccount());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @UiThread
    @Override
    public void refreshUser() {
        // Not cancelable, so it stays until hidePhoto or showPhoto dismisses it.
        progressDialog = Util2.showProgressDialog(this, "登录中,请稍候...");
        progressDialog.setCancelable(false);
    }

    /**
     * After routing, onBackPressed closes this screen; a direct call skips the double-press check
     * in onKeyDown, which only sees key events.
     */
    @UiThread
    @Override
    public void hidePhoto() {
        hideProgressAsync();
        Debugger.printLevel(TAG, "接受到登录成功的消息", Log.INFO);
        if (isProfileComplete()) {
            MainActivity.startMainActivity(this);
        } else {
            CompleteInfoActivity.start(this);
        }
        onBackPressed();
    }

    /**
     * Besides blanks, "0" for height or weight and "0000-00-00" for the due date count as missing;
     * e.g. height "160" with weight "0" gives false and leads to CompleteInfoActivity.
     */
    private boolean isProfileComplete() {
        UserInfo userInfo = getApp().getCurrentUser();
        return userInfo != null && !CommonUtils.isBlank(userInfo.getHeight())
                && !CommonUtils.isBlank(userInfo.getWeight())
                && !CommonUtils.isBlank(userInfo.getChildbirthday())
                && !userInfo.getHeight().equals("0")
                && !userInfo.getWeight().equals("0")
                && !userInfo.getChildbirthday().equals("0000-00-00");
    }

    @UiThread
    @Override
    public void showPhoto(String errorTip) {
        hideProgressAsync();
        showToast(errorTip);
    }

    private void hideProgressAsync() {
        CommonUtils.runSilently(() -> hideProgress());
    }

    final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Overwrites phone and password with the trimmed input first, then checks in order: empty
     * phone, invalid phone, empty password. It shows the first failure's toast and returns false;
     * e.g. a valid phone with an empty password shows the third message.
     */
    @Override
    public boolean isBound() {
        boolean bShowTip = false;

        phone = Util2.getTrimmedPlusText(phoneInput);
        password = Util2.getTrimmedPlusText(passwordInput);
        if (TextUtils.isEmpty(phone)) {
            showToast("账号不能为空");
        } else if (!Util2.isValidPhoneNumber(phone)) {
            showToast("手机号码输入有误");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else {
            bShowTip = true;
        }

        return bShowTip;
    }

    @Override
    public void unbindAccount(String token) {
        presenter.fetchAccessToken(token);
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPassword() {
        return password;
    }

    // pressing back twice within 2.5 seconds exits the app
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because exitTime starts at 0, the first press always shows the toast. E.g. a press at
        // 10000 ms is recorded; a second at 11000 ms is 1000 ms later and exits the process, while
        // one at 13000 ms shows the toast again. Returning true consumes the key, so onBackPressed
        // is not reached.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2500) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
