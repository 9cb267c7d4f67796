/*
 * Shows the side menu's user header (avatar, name, pregnancy weeks and days, VIP mark and a badge)
 * and starts other screens from its entries. Displayed values live in RxProperty fields: the
 * refresh methods fill them from the application object and bindViews subscribes views to them, so
 * views follow every set. setupViews must run after views are injected; it fills the properties,
 * builds the badge before bindViews binds it, and registers for UserRefreshedEvent, which re-runs
 * the refresh methods. The bus registration is undone in onDestroyView and the bindings in
 * onDetach.
 */
package com.bm.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.NullHelper;
import com.bm.data.entity.event.UserRefreshedEvent;
import com.bm.presentation.Util.CustomActions;
import com.bm.ui.baby.MyBabyListActivity;
import com.bm.ui.bluetooth.CachedDeviceListActivity;
import com.dalneto.ui.components.ShareMenuPopup;
import com.dalneto.ui.components.ViewTransitionManager;
import com.bm.ui.mall.MallWebActivity;
import com.bm.ui.pay.MoneyMineActivity;
import com.bm.ui.pay.OrderListActivity;
import com.bm.ui.pay.VipInfoActivity;
import com.bm.ui.setting.FeedbackLauncher;
import com.bm.ui.setting.SetupActivity;
import com.bm.ui.setting.UserInfoActivity;
import com.bm.ui.scene.SceneAnimationCompat;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.Rx;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.Subscriptions;

/**
 * 左边布局
 */
@EFragment(R.layout.component_mainmenu_left)
public class ResideMenuLeftFragment extends Fragment {

    private static final String DOWNLOAD_URL = "http://www.app-download.example/download.html";
    private RxProperty<String> userName = RxProperty.of(NullHelper.nullValue());

    private RxProperty<String> userAvatar = RxProperty.of(NullHelper.nullValue());

    /**
     * weeks and days start at "0" and are always set together by refreshWeeks, because bindViews
     * zips them into one label.
     */
    private RxProperty<String> weeks = RxProperty.of("0");

    private RxProperty<String> days = RxProperty.of("0");

    /**
     * True while the device entry has not been clicked; read from app in setupBadge and again
     * after each click on vDeivce.
     */
    private RxProperty<Boolean> badgeVisible = RxProperty.of(false);

    @ViewById(R.id.user_head)
    protected ImageView userHeadView;

    private com.readystatesoftware.viewbadger.BadgeView badge;

    @ViewById(R.id.vip_text)
    protected TextView vipTextView;

    protected ShareMenuPopup shareDialog;

    private ViewTransitionManager transitionHelper;

    /**
     * vip状态 0:不是vip，无特权 1:是vip，有特权
     */
    private static int vipState = 0;

    @App
    protected BmApplication app;

    private Subscription subscription;

    @AfterViews
    protected void setupViews() {
        refreshUserAvatar();
        refreshUserName();
        refreshWeeks();
        setupBadge();
        transitionHelper = ViewTransitionManager.getInstance();
        EventBus.getDefault().register(this);
        bindViews();
    }

    private void setupBadge() {
        // The badge is attached to a view found through the host activity, not this fragment's
        // view, so the activity layout must already contain vIconsContainer when setupViews runs.
        badge = new com.readystatesoftware.viewbadger.BadgeView(getActivity(), getActivity().findViewById(R.id.vIconsContainer));
        badge.setBadgePosition(1);
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.badge_bg));
        badge.setText("new");
        badge.setGravity(Gravity.CENTER);
        badge.setPadding(11, 0, 11, 5);
        badge.setTextSize(12f);
        badgeVisible.set(!app.isDeviceFuncClicked());
    }

    /**
     * For weeks "12" and days "3" this returns "12周+3天".
     */
    private static String formatWeekAndDay(String weeks, String days) {
        return weeks + "周+" + days + "天";
    }

    private void bindViews() {
        // zip pairs the n-th weeks value with the n-th days value, so a label is emitted only once
        // both have a new value; setting just one would leave the label waiting for the other.
        rx.Observable<String> yunWeekDaysObservable = rx.Observable.zip(weeks.asObservable(), days.asObservable(), new Func2<String, String, String>() {
            @Override
            public String call(String o, String o2) {
                return formatWeekAndDay(o, o2);
            }
        });
        // All bindings go into one Subscription so onDetach can release them together. The name,
        // VIP mark and weeks views are found through the activity, while the avatar and badge use
        // fields, so userHeadView and badge must be set before this runs.
        subscription = Subscriptions.from(
                RxView.findById(getActivity(), R.id.user_name).bind(userName, RxActions.setText()),
                RxView.findById(getActivity(), R.id.vip_mark).bind(app.getVipLevelProperty(), new Rx.Action<View, Integer>() {
                    @Override
                    public void call(View view, Integer integer) {
                        updateVipState((ImageView) view, integer);
                    }
                }),
                RxView.findById(getActivity(), R.id.user_yun_weeks).bind(yunWeekDaysObservable, RxActions.setText()),
                RxView.of(userHeadView).bind(userAvatar, CustomActions.placeholderImageAction(R.drawable.patient_no_head)),
                RxView.of(badge).bind(badgeVisible, new Rx.Action<com.readystatesoftware.viewbadger.BadgeView, Boolean>() {
                    @Override
                    public void call(com.readystatesoftware.viewbadger.BadgeView view, Boolean value) {
                        setBadgeVisible(view, value);
                    }
                })
        );
    }

    private static void setBadgeVisible(com.readystatesoftware.viewbadger.BadgeView view, Boolean value) {
        if (value)
            view.show();
        else
            view.hide();
    }

    /**
     * Only levels 0 and 1 are handled; any other level leaves the icon, the text and vipState
     * unchanged. vipState is static, so the last value is shared by all instances and later handed
     * to UserInfoActivity by openUserProfile.
     */
    private void updateVipState(ImageView vipIconView, int value) {
        switch (value) {
            case 0:
                vipState = 0;
                vipIconView.setBackgroundResource(R.drawable.v_no_2x);
                vipTextView.setText("开通VIP");
                break;
            case 1:
                vipState = 1;
                vipIconView.setBackgroundResource(R.drawable.v_2x);
                vipTextView.setText("我是VIP");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(UserRefreshedEvent event) {
        refreshUserAvatar();
        refreshUserName();
        refreshWeeks();
    }

    private void refreshWeeks() {
        weeks.set("" + app.getPregnancyWeeks());
        days.set("" + app.getDaysOfWeek());
    }

    private void refreshUserName() {
        userName.set(CommonUtils.nullToEmpty(app.getCurrentUser().getUsername()));
    }

    private void refreshUserAvatar() {
        userAvatar.set(Util2.getUserAvatarUrl(app.getCurrentUser()));
    }

    @Click({R.id.vDeivce, R.id.vOrder, R.id.vMoney, R.id.vBeVip, R.id.vMyOrders, R.id.vMyAttation,
            R.id.vAddrManagement, R.id.vGoodNews, R.id.vShare, R.id.vFeedback, R.id.vSetup, R.id.user_head})
    protected void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.user_head:// 我的信息
                openUserProfile();
                break;

            case R.id.vDeivce:
                CachedDeviceListActivity.start(getActivity());
                // The click is recorded before badgeVisible is re-read, so the badge hides right
                // after the first click on the device entry and stays hidden while app reports the
                // flag as set.
                app.markDeviceFuncClicked();
                badgeVisible.set(!app.isDeviceFuncClicked());
                break;
            case R.id.vOrder:
                OrderListActivity.start(getActivity());
                break;
            case R.id.vMoney:
                MoneyMineActivity.start(getActivity());
                break;
            case R.id.vBeVip:
                VipInfoActivity.start(getActivity());
                break;
            case R.id.vMyOrders:
                MallWebActivity.start(getActivity(), "/Home/order.html");
                break;
            case R.id.vMyAttation:
                MallWebActivity.start(getActivity(), "/Home/Goods/collect.html");
                break;
            case R.id.vAddrManagement:
                MallWebActivity.start(getActivity(), "/Home/User/address.html");
                break;
            case R.id.vGoodNews:
                MyBabyListActivity.start(getActivity());
                break;
            case R.id.vShare:
                showShareDialog();
                break;
            case R.id.vFeedback:
                FeedbackLauncher.start(getActivity());
                break;
            case R.id.vSetup:
                SetupActivity.start(getActivity());
                break;
        }
    }

    private void openUserProfile() {
        // The transition helper is cleared first so only the avatar, paired with R.id.user_logo,
        // is passed as a shared element; vipState carries the level from the last updateVipState
        // call.
        startWithTransition(
                UserInfoActivity.createIntent(getActivity(), vipState),
                transitionHelper.clearVisibleViews().addVisibleView(Pair.create((View) userHeadView, R.id.user_logo)).getVisibleViews()
        );
    }

    @SafeVarargs
    private final void startWithTransition(Intent intent, Pair<View, Integer>... sharedElements) {
        SceneAnimationCompat.startActivityWithTransition(getActivity(), intent, sharedElements);
    }

    public void showShareDialog() {
        // A popup still showing is dismissed before the field is replaced, so at most one share
        // popup from this fragment is on screen and onActivityResult reaches the newest one.
        if (shareDialog != null && shareDialog.isShowing())
            shareDialog.dismiss();

        shareDialog = new ShareMenuPopup(getActivity(), DOWNLOAD_URL, getResources().getString(R.string.share_text), getResources().getString(R.string.share_title_text), R.drawable.img_share_mami);
        shareDialog.showAtBottom();
    }

    private Intent createIntent(Class<?> target, Bundle... extras) {
        Intent intent = new Intent(getActivity(), target);
        if (extras != null && extras.length > 0)
            intent.putExtras(extras[0]);
        return intent;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Skips the call when bindViews never ran or the bindings were already released.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is forwarded if no share popup has been created since this fragment was made.
        if (shareDialog != null)
            shareDialog.onSsoActivityResult(requestCode, resultCode, data);
    }
}
