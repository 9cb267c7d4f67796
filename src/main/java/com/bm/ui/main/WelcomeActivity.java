/*
 * Splash screen that decides where the app goes after launch. Once the views exist, it quits if no
 * SD card is available, schedules a delayed update check, and routes. A known user with a live
 * login session goes straight to the main or profile-completion screen. Anyone else sees a fade-in
 * animation, whose end opens the guide on first launch or the login screen otherwise.
 */
package com.bm.ui.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UserInfo;
import com.bm.service.CommunicationService;
import com.bm.service.UpdateService;
import com.bm.ui.login.CompleteInfoActivity;
import com.bm.ui.login.GuideActivity;
import com.bm.ui.login.LoginActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_welcome)
public class WelcomeActivity extends Activity implements com.nineoldandroids.animation.Animator.AnimatorListener {
    private static final String TAG = "WelcomeActivity";

    @ViewById
    protected ImageView splashImage;

    private SharedPreferences preferences;

    @AfterViews
    protected void onViewsReady() {
        Debugger.printLevel(TAG,"Welcome start:"+System.currentTimeMillis(),Log.INFO);
        // Returning here skips routing and the update check entirely, so without storage the app
        // only shows the toast and closes.
        if(!Util2.isSdCardAvailable()) {
            Toast.makeText(this,"SD卡不存在，请检查SD卡!",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        checkUpdate();

        routeToNextScreen();
        Debugger.printLevel(TAG,"Welcome end:"+System.currentTimeMillis(),Log.INFO);
        //如果是4.4的需要设置窗口为透明
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            Util2.setTranslucentStatus(getWindow(), true);
        }
        // Assigned after routing but within the same call, so it is ready before the 3000 ms
        // animation ends and onAnimationEnd reads it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * AndroidAnnotations runs this on a background thread after a 3000 ms delay, so the update
     * check does not hold up routing.
     */
    @Background(delay = 3000)
    protected void checkUpdate() {
        Debugger.print("开始检查更新----------------");
        UpdateService.checkUpdate();
    }

    @Override
    protected void onResume() {
        Debugger.printLevel(TAG,"Welcome onResume:"+System.currentTimeMillis(),Log.INFO);
        super.onResume();
    }

    private void markFirstLoginDone() {
        // Writing false makes onAnimationEnd choose the login screen on every later launch; apply
        // saves asynchronously.
        preferences.edit().putBoolean("first_login_2", false).apply();
    }

    private void routeToNextScreen() {
        UserInfo profile = currentUser();
        if (profile != null && hasLoginSession()) {
            //目前用户存在直接进入首页
            if (hasCompleteProfile()) {
                //信息完善跳转到首页
                MainActivity.startMainActivity(this);
            } else {
                //引导用户完善基础信息
                CompleteInfoActivity.start(this);
            }
            // After the next screen starts, the default back behaviour closes this splash screen,
            // so back does not return to it.
            onBackPressed();
        } else {
            playSplashAnimation();
        }
    }

    private boolean hasCompleteProfile() {
        UserInfo merge = currentUser();
        // Example: height "160", weight "50" and a real birth date pass. A height of "0", a weight
        // of "0" or a birth date of "0000-00-00" counts as incomplete, as does any blank field.
        return merge != null &&
                !CommonUtils.isBlank(merge.getHeight()) && !CommonUtils.isBlank(merge.getWeight()) && !CommonUtils.isBlank(merge.getChildbirthday()) &&
                !(merge.getHeight().equals("0") || merge.getWeight().equals("0") || merge.getChildbirthday().equals("0000-00-00"));
    }

    private void playSplashAnimation() {
        // Starts at 0.2 alpha and fades to full over 3000 ms; this activity is the listener, so
        // routing continues in onAnimationEnd.
        com.nineoldandroids.view.ViewHelper.setAlpha(splashImage, 0.2f);
        com.nineoldandroids.view.ViewPropertyAnimator.animate(splashImage)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(1.0f)
                .setDuration(3000L)
                .setStartDelay(0L)
                .setListener(this)
                .start();

    }

    private UserInfo currentUser() {
        return BmApplication.getInstance().getCurrentUser();
    }

    private boolean hasLoginSession() {
        // A session exists when auto-login is on, or when a non-blank uid is present and
        // CommunicationService reports an active login.
        return Util2.isAutoLogin(this)
                //判断服务是否链接上
                || (!CommonUtils.isBlank(BmApplication.getInstance().getUid()) && CommunicationService.isLoginActive());
    }

    private void goToLoginScreen() {
        LoginActivity.start(this);
        this.finish();
    }

    private void goToGuideScreen() {
        GuideActivity.start(this);
        this.finish();
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // The flag defaults to true, so a fresh install sees the guide once and the login screen
        // after that.
        if (preferences.getBoolean("first_login_2", true)) {
            markFirstLoginDone();
            goToGuideScreen();
        } else {
            goToLoginScreen();
        }
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        Debugger.printLevel(TAG,"onAnimationStart:"+System.currentTimeMillis(),Log.INFO);
    }
}
