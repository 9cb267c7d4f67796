/*
 * Recharge screen that turns a typed amount into an Alipay payment through AlipayPaymentPresenter
 * and reports the outcome to the caller as an activity result. initViews registers this activity
 * as the presenter's view. While the user types, RechargeTextWatcher toggles the clear button and
 * shows ten fubi per unit of amount. Pressing pay validates the text into amount, then
 * submitPayment starts the presenter on a background thread. The OrderContextView getters supply
 * the amount, description, notify URL and token. onPaySuccess and onPayFailed run on the UI
 * thread, set RESULT_OK or RESULT_CANCELED, and finish.
 */
package com.bm.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.data.entity.event.RefreshUserEvent;
import com.bm.presentation.order.AlipayPaymentPresenter;
import com.bm.presentation.view.order.OrderContextView;
import com.bm.ui.BaseActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * @Description:充值页面
 */
@EActivity(R.layout.layout_act_recharge)
public class RechargeAcitivity extends BaseActivity implements OrderContextView {

    /**
     * Written only by validateAmount on the pay click, so getAmount returns null until the first
     * valid submission and the last validated text after it.
     */
    private String amount;
    /**
     * Fixed payment subject returned by getDescription.
     */
    private String rechargeDescription = "充值购买暖芽宝贝福币";

    @Bean
    protected AlipayPaymentPresenter rechargePresenter;

    @ViewById(R.id.chongzhi_num)
    protected EditText amountEditText;
    @ViewById(R.id.recharge_fubi)
    protected TextView fubiTextView;
    @ViewById(R.id.rechage_delete)
    protected View deleteView;

    @ViewById
    protected ImageView iconView;

    /**
     * 跳转
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeAcitivity_.class));
    }

    /**
     * Callers that need the outcome use this variant: they get RESULT_OK after a successful
     * payment and RESULT_CANCELED on failure or on either back action.
     */
    public static void startForResult(Activity context, int request) {
        context.startActivityForResult(new Intent(context, RechargeAcitivity_.class), request);
    }

    @AfterViews
    protected void initViews() {
        header.setHeaderTitle("选择充值");
        header.setRightButtonText("账单明细");
        // The right header button shares onViewClick, so its baseheader_func id reaches the
        // bill-details case even though that id is not in the @Click list.
        header.setRightBtnOnClicklistener(this::onViewClick);
        header.showBackButton();

        updateFubiCount("0");
        amountEditText.addTextChangedListener(new RechargeTextWatcher());

        rechargePresenter.setView(this);
    }

    @Click({R.id.baseheader_back, R.id.rechage_delete, R.id.bt_zhifu})
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.baseheader_back:// 返回
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.baseheader_func:// 账单明细
                MyBillActivityNew.start(this);
                break;
            case R.id.rechage_delete:// 清空输入框
                amountEditText.setText("");
                break;
            case R.id.bt_zhifu: // 调取支付宝支付
                // Payment starts only after validation has stored the trimmed text in amount,
                // which getAmount then returns.
                if (validateAmount()) {
                    submitPayment();
                }
                break;
        }
    }

    /**
     * 设置支付图标
     */
    private void setIconSelected() {
        iconView.setBackgroundResource(R.drawable.icon_monitor_select01);
    }

    /**
     * Trims the input and rejects only empty text and text containing an inner space, showing a
     * prompt toast in each case; any other text, numeric or not, is kept in amount.
     */
    private boolean validateAmount() {
        amount = Util2.getTrimmedText(amountEditText);
        if (TextUtils.isEmpty(amount)) {
            Util2.showToast(this, "请输入金额");
            return false;
        } else if (amount.contains(" ")) {
            Util2.showToast(this, "请正确输入金额");
            return false;
        }
        return true;
    }

    @Background
    protected void submitPayment() {
        rechargePresenter.startAlipayPayment();
    }

    @UiThread
    @Override
    public void onPayFailed() {// 充值失败
        setResult(RESULT_CANCELED);
        finish();
    }

    @UiThread
    @Override
    public void onPaySuccess() {// 充值成功
        setResult(RESULT_OK);
        // RefreshUserEvent is posted before finishing, so subscribers receive it while the result
        // is already set.
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public String getDescription() {
        return rechargeDescription;
    }

    @Override
    public String getNotifyUrl() {
        return "http://appcall.example/alipaycallback/notify_url.php";
    }

    @Override
    public String getToken() {
        return getSessionToken();
    }

    @UiThread
    protected void showToastOnUiThread(String msg) {
        Util2.showToast(this, msg);
    }


    /**
     * Can run on the background thread during payment, so the failure toast goes through
     * showToastOnUiThread; an empty session key yields null.
     */
    private String getSessionToken() {
        String token = getApp().getCurrentUser().getSessionKey();
        if (token.length() <= 0) {
            showToastOnUiThread("操作失败，请重新登录后重试");
            return null;
        }
        return token;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Marks the result as cancelled before the default key handling, so a caller waiting
        // through startForResult sees RESULT_CANCELED after a back press.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_CANCELED);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Converts an amount to fubi at ten per unit and truncates: "12.5" gives 125, "0.15" gives 1
     * (10 * 0.15 = 1.5), and blank or unparsable text gives 0.
     */
    private void updateFubiCount(String text) {
        double count = 0.0;
        if (!CommonUtils.isBlank(text)) {
            try {
                count = Double.parseDouble(text);
            } catch (Exception ex) {
                count = 0;
            }
        }

        int fubiCount = (int) (10 * count);

        fubiTextView.setText(fubiCount + "");
    }

    class RechargeTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String text = s.toString().trim();
            if (CommonUtils.isBlank(text)) {
                deleteView.setVisibility(View.INVISIBLE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
            }

            // Text that starts with 0, such as "0" or "0.5", is wiped, so amounts must begin with
            // a nonzero digit; clearing the editable notifies this watcher again with empty text.
            if (text.startsWith("0")) {
                amountEditText.getText().clear();
            }

            updateFubiCount(text);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    @Override
    public String getPageName() {
        return "选择充值";
    }
}
