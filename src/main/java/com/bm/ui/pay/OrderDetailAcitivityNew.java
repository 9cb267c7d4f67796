/*
 * Shows one order's details, maps order status codes to a status line and an action button, and
 * places a phone callback request. After views load, onSubmit creates the countdown timer,
 * registers with the presenter and binds the order fields. The bound status string and every
 * presenter result both go through applyOrderStatus. A call-button tap validates the number and
 * runs the dialCall Rx chain, whose helper classes execute, unwrap and parse the response before
 * handleCallResult or handleError re-enable the button.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.UniResult;
import com.bm.data.parser.MapTypes;
import com.app.net.RestMessageSender;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.order.OrderStatusPresenter;
import com.bm.presentation.view.order.OrderResultView;
import com.bm.ui.BaseActivity;
import com.bm.ui.communication.CountdownTimer;
import com.bm.util.DateUtils;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import retrofit.Call;
import retrofit.Response;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * 订单详细
 */
@EActivity(R.layout.layout_act_orderdetail)
public class OrderDetailAcitivityNew extends BaseActivity implements View.OnClickListener, OrderResultView, CountdownTimer.CountdownListener {

    /**
     * 1000 * 60 * 10 = 600,000 milliseconds, ten minutes; the L suffix keeps the product a long.
     */
    private static final long CALL_TIMEOUT = 1000 * 60 * 10L;

    @Extra("data")
    protected IOrderEntityModel orderEntity;
    @Bean
    protected OrderStatusPresenter presenter;

    @ViewById
    protected TextView statusText;
    @ViewById
    protected Button actionButton;

    public static final String EXTRA_DATA = "data";

    public static void start(Context context, IOrderEntityModel entity) {
        Intent intent = new Intent(context, OrderDetailAcitivityNew_.class);
        intent.putExtra(EXTRA_DATA, entity);
        context.startActivity(intent);
    }

    /**
     * Runs once views are injected; the timer must exist before bindViews calls reset and
     * setListener on it.
     */
    @AfterViews
    protected void onSubmit() {
        header.setHeaderTitle(R.string.orderdetail);
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        this.callManager = new CountdownTimer();
        presenter.setView(this);
        bindViews();
    }

    private Subscription bindingSubscription;

    private void bindViews() {
        // Without an order nothing is bound, and neither the click listener nor the countdown
        // listener is attached.
        if (orderEntity == null) {
            return;
        }

        // Subscriptions.from groups the bindings so finish can release them together. The final
        // status binding goes through ButtonTextAction into applyOrderStatus, so binding alone can
        // set the status line and trigger a refresh.
        bindingSubscription = Subscriptions.from(
                RxView.findById(this, R.id.order_doctor).bind(orderEntity.getDoctorName(), RxActions.setText()),
                RxView.findById(this, R.id.order_hospital).bind(orderEntity.getHospitalName(), RxActions.setText()),
                RxView.findById(this, R.id.order_createtime).bind(orderEntity.getCreateTime(), RxActions.setText()),

                RxView.findById(this, R.id.order_time).bind(orderEntity.getOrderTime(), DateTextAction.create(this)),
                RxView.findById(this, R.id.order_desc).bind(orderEntity.getRemark(), RxActions.setText()),
                RxView.findById(this, R.id.order_num).bind(orderEntity.getOrderNo(), RxActions.setText()),
                RxView.findById(this, R.id.order_price).bind(orderEntity.getTotalPrice(), SetTextAction.getInstance()),
                RxView.findById(this, R.id.order_tel).bind(orderEntity.getPatientPhone(), RxActions.setText()),

                RxView.of(actionButton).bind(orderEntity.getStatus(), ButtonTextAction.create(this))
        );

        actionButton.setOnClickListener(this);

        this.callManager.reset();
        this.callManager.setListener(this);

    }

    /**
     * Renders a date-time string as date, weekday name and hour:minute, joined by single spaces.
     */
    final void setDateText(TextView view, String value) {
        Date date = DateUtils.parseDateTime(value);
        String dstr = DateUtils.formatDate(date) + " " +
                DateUtils.getWeekdayName(this, date) + " " +
                DateUtils.formatHourMinute(date);
        view.setText(dstr);
    }

    static void setCoinText(TextView view, String str) {
        view.setText(str + "福币");
    }

    void setActionButtonText(Button button, String value) {
        // Parses the status text with parseIntSafe, so bound strings and presenter result codes
        // share one switch.
        int type = CommonUtils.parseIntSafe(value);
        applyOrderStatus(type);
    }

    /**
     * 根据订单状态码更新状态文字和按钮
     */
    private void applyOrderStatus(int type) {
        // Codes 1, 2 and 605 hide the button and show an icon with text. Code 0 clears the status
        // and refreshes when online. Code 601 only sets text and leaves the button as it was. Code
        // 603 hides the button. Any other code changes nothing. For example, a bound "605" becomes
        // 605 and shows the wrong icon.
        switch (type) {
            case 1:
                setInfoDrawable(R.drawable.icon_user_right, "服务结束");
                setButtonVisibility(View.GONE);
                break;
            case 2:
                setInfoDrawable(R.drawable.icon_user_wrong, "订单未完成");
                setButtonVisibility(View.GONE);
                break;
            case 0:
                setInfoDrawable(-1, null);
                setButtonVisibility(View.GONE);
                // When offline, code 0 just leaves a blank status line with the button hidden.
                if (Util2.isNetworkAvailable(this)) {
                    requestOrderRefresh(false);
                }
                break;
            case 601:
                setInfoDrawable(-1, "开始预约");
                break;
            case 603:
                setButtonVisibility(View.GONE);
                setInfoDrawable(-1, "未到预约时间");
                break;
            case 605:
                setButtonVisibility(View.GONE);
                setInfoDrawable(R.drawable.icon_user_wrong, "订单未完成");
                break;
            default:
                break;
        }
    }

    protected void requestOrderRefresh(boolean pay) {
        presenter.refresh();
    }

    @UiThread
    protected void setInfoDrawable(int resId, String info) {
        System.out.println("setInfoDrawable:" + resId + "   text:" + info);
        // -1 means no icon; any other value must be a drawable resource id.
        if (resId == -1) {
            statusText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(resId);
            if (drawable != null) {
                // setCompoundDrawables draws using the drawable's own bounds, so the icon needs
                // this 15dp square to show at a usable size.
                drawable.setBounds(0, 0,
                        Util2.dipToPixels(this, 15),
                        Util2.dipToPixels(this, 15));
            }
            statusText.setCompoundDrawables(drawable, null, null, null);
        }
        // Routed through nullToEmpty so callers such as resetCall can pass null.
        statusText.setText(CommonUtils.nullToEmpty(info));
    }

    @UiThread
    protected void setButtonVisibility(int visibility) {
        if (actionButton.getVisibility() != visibility) {
            actionButton.setVisibility(visibility);
        }
    }

    @UiThread
    protected void onDataLoaded(List<Map<String, Object>> items) {

    }

    @UiThread
    protected void onTimeLoaded(Date time, long time2) {
    }

    @Override
    public void onClick(View view) {
        // The header back button closes the screen; the action button calls the doctor.
        switch (view.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.btnCall:
                callDoctor();
                break;
            default:
                break;
        }
    }

    @UiThread
    protected void callDoctor() {
        // The number is read from the order's address field, not from the patient phone bound to
        // order_tel.
        String tel = (String) orderEntity.getAddress().get();
        // Any non-digit character fails the check, so "+86 12345" or "010-1234" only shows a
        // toast.
        if (CommonUtils.isBlank(tel) || !TextUtils.isDigitsOnly(tel)) {
            showToast("不是有效的电话号码");
        } else {
            dialCall(getUserToken(), tel, getText());
        }
    }

    /**
     * Disables the action button before the request is sent; the result or error handler turns it
     * back on.
     */
    protected void dialCall(String token, String tel, String orderid) {
        setButtonEnabled(false);
        // sendCallbackMessage runs here, before subscription, because Observable.just takes a
        // value that is already built; only the Call's execution happens inside the chain,
        // followed by body extraction, toJson2 and Map parsing.
        Observable<Map> map = Util2.applyAsyncSchedulers(Observable.just(
                RestMessageSender.sendCallbackMessage(getUserInfo().getSubAccountid(),
                        getUserInfo().getSubToken(),
                        token, tel, orderid)
        ).map(ExecuteCallFunc.getInstance()).map(ResponseBodyFunc.getInstance()).map(UnwrapFunc.getInstance()).map(ParseMapFunc.getInstance()));
        // The end log runs on both success and error; success goes to handleCallResult and failure
        // to handleError.
        map.doOnSubscribe(StartCallbackAction.getInstance()).doOnTerminate(EndCallbackAction.getInstance()).subscribe(PayResultSubscriber.create(this), ErrorSubscriber.create(this));
    }


    static Response executeCall(Call call) {
        try {
            return call.execute();
        } catch (IOException ex) {
            // This message is what handleError shows as a toast when the request cannot be sent.
            throw new RuntimeException("呼叫失败");
        }
    }

    static Map parseResponse(String value) {
        return (Map) (new MapTypes()).parseEntity(value, Boolean.valueOf(true));
    }


    static void startCallback() {
        Debugger.print("开始双向回拨");
    }

    static void endCallback() {
        Debugger.print("结束双向回拨");
    }

    void handleCallResult(Map map) {
        setButtonEnabled(true);
        if (map == null || !map.containsKey("statusCode")) {
            showToast3("呼叫失败");
        } else {
            // The value is turned into a string before parsing, so an Integer 0 and the text "0"
            // both mean success; a non-numeric or null value throws NumberFormatException.
            int code = Integer.parseInt(map.get("statusCode") + "");
            if (code == 0) {
                // 呼叫成功
                showToast3("呼叫成功");
            } else {
                // 呼叫失败
                showToast3("呼叫失败");
            }
        }
    }

    void handleError(Throwable ex) {
        // Re-enables the button that dialCall disabled, so a failed request can be retried.
        setButtonEnabled(true);
        showToast3(ex.getMessage());
    }

    @UiThread
    protected void setButtonEnabled(boolean value) {
        actionButton.setEnabled(value);
    }

    @UiThread
    protected void showToast3(String value) {
        showToast(value);
    }

    @UiThread
    protected void showCode(int val) {
        showStringToast(val);
    }

    @Override
    public String getPageName() {
        return "电话预约订单详情";
    }

    @Override
    public String getText() {
        return (String) orderEntity.getOrderNo().get();
    }

    private CountdownTimer callManager;

    @Override
    public void onTick(long value) {
        // Values are remaining seconds: 90 shows a ninety-second countdown, and a tick of zero or
        // less resets the call state.
        if (value > 0) {
            showCountdown(value);
        } else {
            resetCall();
        }
    }

    @UiThread
    protected void resetCall() {
        // Clearing the listener stops further ticks from reaching this screen, which finish relies
        // on.
        callManager.reset();
        callManager.setListener(null);
        setInfoDrawable(-1, null);
    }

    @UiThread
    protected void showCountdown(long value) {
        // Seconds become milliseconds before formatting, so 90 becomes 90,000; the button stays
        // hidden during the countdown.
        statusText.setText("距预约:" + DateUtils.formatDuration(value * 1000L));
        setButtonVisibility(View.GONE);
    }

    // OrderResultView
    @Override
    public void showOrderResult(UniResult<Map<String, Object>> result) {
        applyOrderStatus(result.code);
    }

    @Override
    public void showPaymentResult(UniResult<Map<String, Object>> result) {
        applyOrderStatus(result.code);
        onDataLoaded(result.getData());
    }

    @Override
    public void showRefundResult(UniResult<Map<String, Object>> result) {
        applyOrderStatus(result.code);
    }

    @Override
    public void setOrderId(String value) {
        showToast(value);
    }

    @Override
    public void finish() {
        super.finish();
        // Releases the bindings and stops the countdown so neither keeps updating a closed screen.
        if (bindingSubscription != null && !bindingSubscription.isUnsubscribed()) {
            bindingSubscription.unsubscribe();
        }
        resetCall();
    }


}
