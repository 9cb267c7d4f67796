/*
 * VIP service screen that lists privileges and VIP packages in a refreshable recycler and lets the
 * user buy a package with virtual currency. Loading goes through PrivilegePresenter, which this
 * activity serves as BabyPlanView: refreshes call loadPrivileges, showList fills the VipAdapter,
 * getPlanModel supplies the user card, and titleProperty exposes the application's virtual money
 * property. Tapping a package hands it to presenter.checkAmount. The prepare methods fill
 * dialogBuilder for either a recharge prompt or an exchange confirmation, and showPreparedDialog
 * displays it. Recharge leads to RechargeAcitivity for a result, and exchange leads to
 * createOrder, whose outcome opens VipHintActivity.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.function.ThrowingSupplier;
import com.bm.data.entity.UserInfo;
import com.bm.data.entity.event.RefreshUserEvent;
import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.IHospitalCardModel;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.bm.presentation.model.impl.QuadStringModel;
import com.bm.presentation.model.impl.StringFieldsModel;
import com.bm.presentation.privilege.PrivilegePresenter;
import com.bm.presentation.view.adapter.RecyclerDataAdapter;
import com.bm.presentation.view.adapter.RxRecycleBaseAdapter;
import com.bm.presentation.view.adapter.VipAdapter;
import com.bm.presentation.view.plan.BabyPlanView;
import com.bm.ui.BindableRecyclerActivity;
import com.dalneto.ui.components.CircleRefreshLayout;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxProperty;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * @Description:VIP尊享服务
 */

@EActivity
public class VipInfoActivity extends BindableRecyclerActivity<Object> implements
        View.OnClickListener, RecyclerDataAdapter.OnItemClickListener<Object>, BabyPlanView {

    /**
     * 86,400,000 ms, used to turn a millisecond difference into days.
     */
    protected static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L;
    public static void start(Context context) {
        context.startActivity(new Intent(context, VipInfoActivity_.class));
    }
    /**
     * Request code shared by onRechargeClick and onActivityResult to recognise the recharge
     * result.
     */
    protected static final int REQUEST_RECHARGE = 1;
    /**
     * Holds whichever dialog was prepared last; showPreparedDialog needs one prepare call first,
     * because the field starts as null.
     */
    private AlertDialog.Builder dialogBuilder;

    @Bean
    protected PrivilegePresenter presenter;

    @App
    protected BmApplication app;

    @Override
    protected RxRecycleBaseAdapter<Object, ? extends RecyclerView.ViewHolder> createBindingAdapter() {
        return new VipAdapter(this);
    }

    @Override
    protected void dispatchRefresh(CircleRefreshLayout.Direction direction) {
        // The direction is ignored: every refresh reloads the whole privilege list with
        // loadPrivileges(false).
        presenter.loadPrivileges(false);
    }

    @Override
    public RxProperty<Integer> titleProperty() {
        return app.getVirtualMoneyProperty();
    }

    @Override
    public void refreshData() {
        onRefresh(CircleRefreshLayout.Direction.PULL);
    }

    @Override
    public void showList(List<Object> list, boolean isLoadMore) {
        // Replaces all items even when isLoadMore is true, which matches the full reload in
        // dispatchRefresh.
        adapter.setItems(list);
    }

    @AfterViews
    protected void afterViews() {
        header.setHeaderTitle("VIP尊享服务");
        header.showBackButton();
        header.setRightButtonText("服务介绍");
        header.setRightBtnOnClicklistener(this);
        setEmptyText("暂时还没有相关的VIP信息");
        setEmptyDrawableRes(R.drawable.nonetc_2x);
        requestLoad();

        presenter.setView(this);
    }

    @Override
    @Click(R.id.baseheader_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back://返回
                finish();
                break;
            case R.id.baseheader_func:
                startActivity(new Intent(this, ServiceIntroductionActivity_.class));
                break;
        }
    }


    @Override
    public IHospitalCardModel getPlanModel() {
        IHospitalCardModel model = new StringFieldsModel();
        UserInfo user = app.getCurrentUser();
        model.setLevel(user.getName());
        model.setName(Util2.getUserAvatarUrl(user));
        model.setAddress(user.getChildbirthday());

        String dateTime = user.vipDateTime;
        String countdownText = null;
        if (!CommonUtils.isBlank(dateTime)) {
            //VIP过期时间
            Date date = DateUtils.parseDateTime(dateTime);
            countdownText = calculateRemainingDays(date);
        }

        model.setPhone(CommonUtils.nullToEmpty(extractDays(dateTime)));
        model.setDistance(CommonUtils.nullToEmpty(countdownText));
        return model;
    }

    @Override
    public String getToken() {
        return app.getCurrentUser().getSessionKey();
    }

    @Override
    public String getUserName() {
        return app.getCurrentUser().getName();
    }

    @Override
    public String getId() {
        return app.getUid();
    }

    /**
     * 截取日期部分
     */
    private String extractDays(final String dateTime){
        String datePart = null;
        if (!CommonUtils.isBlank(dateTime) && dateTime.contains(" ")) {
            //VIP过期时间
            datePart = CommonUtils.callOrDefault(new ThrowingSupplier<String>() {
                @Override
                public String call() throws Throwable {
                    return dateTime.substring(0, dateTime.indexOf(" "));
                }
            }, "");
        }
        return datePart;
    }

    /**
     * 计算倒计时时间，返回剩余天数
     */
    private String calculateRemainingDays(Date date) {
        long now = System.currentTimeMillis();
        String countdownText = null;
        if (date == null) {
            return null;
        }
        long delta = date.getTime() - now;
        delta = Math.abs(delta);
        Debugger.print("vip剩余天数 ："+delta * 1.0f / ONE_DAY_MILLIS);
        int days = (int) Math.ceil(delta * 1.0f / ONE_DAY_MILLIS);
        countdownText = days + "";
        return countdownText;
    }

    @Override
    public void onItemClick(View itemView, int position, Object item) {
        // After the base handling, QuadStringModel items go to presenter.checkAmount and
        // IPrivilegeSubItemModel items open their description page; an item implementing both
        // takes the first branch.
        super.onItemClick(itemView, position, item);
        if (item instanceof QuadStringModel) {
            presenter.checkAmount((QuadStringModel) item);
        } else if (item instanceof IPrivilegeSubItemModel) {
            DescriptionActivity.start(this, (IPrivilegeSubItemModel) item);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful recharge gets a toast; a cancelled one is silent, and super runs in
        // every case.
        if (REQUEST_RECHARGE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                Debugger.print("onActivityResult---------------------------------OK");
                showToast("充值成功");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void prepareRechargeDialog() {

        // The negative button carries the recharge action, and the positive button only dismisses.
        dialogBuilder = new AlertDialog.Builder(this)
                .setTitle(R.string.notification)
                .setMessage(R.string.tip_money_not_enough)
                .setNegativeButton(R.string.recharge_exchange, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRechargeClick(dialog, which);
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDismissClick(dialog, which);
                    }
                });
    }

    final void onRechargeClick(DialogInterface dialog, int which) {
        // Started for a result, so RechargeAcitivity's RESULT_OK or RESULT_CANCELED comes back to
        // onActivityResult under REQUEST_RECHARGE.
        RechargeAcitivity.startForResult(this, REQUEST_RECHARGE);
        dialog.dismiss();
    }

    static void onDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void prepareExchangeDialog(final IFormFieldModel item) {
        // The price in the message is read from the item's value property when the dialog is
        // prepared, not when it is shown.
        dialogBuilder = new AlertDialog.Builder(this)
                .setTitle(R.string.notification)
                .setMessage("购买VIP会员需兑换" + item.getValueProperty().get() + "福币，是否确认兑换？")
                .setNegativeButton(R.string.pay_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exchangeVip(item, dialog, which);
                    }
                })
                .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(dialog, which);
                    }
                });
    }

    void exchangeVip(IFormFieldModel model, DialogInterface dialog, int which) {
        presenter.createOrder(model);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void showPreparedDialog() {
        // Each call builds and shows a new dialog from the stored builder.
        dialogBuilder.show();
    }

    @Override
    public void onExchangeFailed(String title) {
        // The package title is passed on as the VIP type name that the hint page displays.
        VipHintActivity.start(VipInfoActivity.this, false, title);
    }

    @Override
    public void onExchangeSuccess(String title) {
        VipHintActivity.start(VipInfoActivity.this, true, title);
        // The success page opens first, then RefreshUserEvent is posted, the same event
        // RechargeAcitivity posts after a successful payment.
        refreshUser();
    }

    private void refreshUser() {
        EventBus.getDefault().post(new RefreshUserEvent());
    }

    @Override
    public String getPageName() {
        return "VIP尊享服务";
    }

}
