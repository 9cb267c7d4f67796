/*
 * Lets the user buy an expert clinic booking. It shows the doctor, hospital, time slot and price
 * from an IDiagnosisModel extra, pre-fills a contact phone and collects a description. The buy
 * button runs a balance check, a phone check and a network check in that order; only when all
 * three pass does it show a confirmation dialog, whose confirm button calls
 * BookingPresenter.submitBooking. The presenter, registered in initViews, reads the form through
 * the DiagnosisDetailView getters, drives the shared buttonEnabled property and reports success
 * through showDiagnosis, which opens the purchase result screen and closes this one.
 */
package com.bm.ui.communication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.presentation.booking.BookingPresenter;
import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.model.impl.DiagnosisModel;
import com.bm.presentation.view.doctor.DiagnosisDetailView;
import com.bm.ui.BaseActivity;
import com.bm.ui.pay.BuySucceedActivity;
import com.bm.ui.pay.RechargeAcitivity_;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxProperty;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Views, presenter and extras are filled in by the generated DiagnosisDetailActivity_ subclass,
 * which start launches.
 */
@EActivity(R.layout.layout_act_diagnosisdetail)
public class DiagnosisDetailActivity extends BaseActivity implements DiagnosisDetailView {


    @ViewById(R.id.order_doctor_name)
    protected TextView doctorNameView;
    @ViewById(R.id.order_hospital)
    protected TextView hospitalView;
    @ViewById(R.id.order_timepart)
    protected TextView timePartView;
    @ViewById(R.id.order_price)
    protected TextView priceView;
    @ViewById(R.id.order_tel)
    protected EditText telView;
    @ViewById(R.id.order_desc)
    protected EditText descView;
    @ViewById(R.id.buy_btn)
    protected Button buyButton;
    @Bean
    protected BookingPresenter presenter;
    @Extra(DiagnosisDetailActivity.DIAGNOSIS_INFO_KEY)
    protected IDiagnosisModel diagnosisModel = new DiagnosisModel();
    /**
     * When non-empty, it replaces the default header title and is passed on to the success screen.
     */
    @Extra(DiagnosisDetailActivity.ORDER_INFO_KEY)
    protected String orderInfo;
    /**
     * Returned by getLoadingState so the presenter can enable or disable the buy button through
     * the binding made in bindViews.
     */
    private RxProperty<Boolean> buttonEnabled = RxProperty.of(true);
    /**
     * Cached from the model at startup; checkBalance compares against this snapshot, not the live
     * property.
     */
    private String price;
    private SerialSubscription subscription;
    private String telephone;

    @AfterViews
    protected void initViews() {
        subscription = new SerialSubscription();
        header.setHeaderTitle("预约购买");
        header.showBackButton();
        // A non-empty order-info extra overrides the default title set just before.
        if (!TextUtils.isEmpty(orderInfo)) header.setHeaderTitle(orderInfo);
        // Without a model, no views are bound and price stays unset.
        if (diagnosisModel != null) {
            price = diagnosisModel.getPriceProperty().get();
            bindViews();
        }
        presenter.setView(this);
    }


    private void bindViews() {
        // All six bindings share one composite subscription so that onDestroy releases them
        // together. The phone field is seeded once from getUserToken rather than tracking a
        // changing property.
        subscription.set(Subscriptions.from(
                RxView.of(buyButton).bind(buttonEnabled, DiagnosisDetailActivity::setButtonEnabled),
                RxView.of(priceView).bind(diagnosisModel.getPriceProperty(),
                        DiagnosisDetailActivity::setPriceText),
                RxView.of(doctorNameView).bind(diagnosisModel.getNameProperty(), RxActions.setText()),
                RxView.of(hospitalView).bind(diagnosisModel.getHospitalProperty(), RxActions.setText()),
                RxView.of(timePartView).bind(diagnosisModel.getTimeProperty(), RxActions.setText()),
                RxView.of(telView).bind(RxProperty.of(getUserToken()),RxActions.setText())
        ));
    }

    private static void setButtonEnabled(Button button, Boolean enabled) {
        button.setEnabled(enabled);
    }

    /**
     * Only the exact text "0" is displayed as free (免费); any other text, including "0.00", is
     * shown unchanged.
     */
    private static void setPriceText(TextView view, String text) {
        if ("0".equals(text))
            view.setText("免费");
        else
            view.setText(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews created the subscription.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    @Override
    public String getPageName() {
        return "专家门诊预约购买";
    }

    @Click({R.id.baseheader_back, R.id.buy_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.buy_btn:
                // The && chain short-circuits, so a failed balance check shows its own dialog and
                // skips the phone and network checks. The confirm dialog appears only when all
                // three pass.
                if (checkBalance() && validatePhone() && Util2.ensureNetworkAvailable(this)) {
                    showConfirmDialog();
                }
                break;
        }
    }

    /**
     * @return the diagnosisModel
     */
    @Override
    public IDiagnosisModel getText() {
        return diagnosisModel;
    }

    @Override
    public RxProperty<Boolean> getLoadingState() {
        return buttonEnabled;
    }

    @Override
    public String getName2() {
        return getApp().getUid();
    }

    @Override
    public String onSubmit() {
        return getUserInfo().getName();
    }

    @Override
    public String getTime() {
        getUserToken();
        // Returns the phone text as currently typed, untrimmed, whereas validatePhone trims it.
        return telView.getText().toString();
    }

    @Override
    public String getStatus() {
        return Util2.getTrimmedText(descView);
    }

    @Override
    public void showDiagnosis(IDiagnosisModel diagnosis) {
        // A null result leaves the user on this screen. Otherwise the success screen opens with
        // the order info and this activity closes.
        if (diagnosis != null) {
            BuySucceedActivity.startWithDiagnosis(this, diagnosis, orderInfo);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showPosition(int resId) {
        showStringToast(resId);
    }

    /**
     * Returns true only when both values parse and the balance is at least the price. For example,
     * price "30" with balance "25" shows the insufficient-funds dialog and returns false, while
     * balance "30" returns true. A blank balance counts as "0". A blank price skips the comparison
     * and returns false, and a parse error prints the stack trace and returns false without a
     * dialog.
     */
    private boolean checkBalance() {
        String money = getApp().getCurrentUser().getVirtualMoney();
        if (CommonUtils.isBlank(money)) money = "0";
        boolean valid = CommonUtils.isBlank(price);
        if (!valid) {
            Debugger.print("price:" + price + "  money:" + money);
            try {
                double dprice = Double.parseDouble(price);
                double dmoney = Double.parseDouble(money);
                if (dmoney < dprice) showInsufficientDialog();
                else return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The positive button leads to the recharge screen; the negative one only cancels the dialog.
     */
    private void showInsufficientDialog() {
        new AlertDialog.Builder(this).setTitle("提醒").setMessage("账户福币不足！")
                .setPositiveButton("去充值购买", (dialog, id) -> {
                    onRechargeClick(dialog, id);
                }).setNegativeButton("取消", (dialog, id) -> {
            onCancelDialog(dialog, id);
        }).show();
    }

    void onRechargeClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.setClass(this, RechargeAcitivity_.class);
        startActivity(intent);
    }

    static void onCancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    /**
     * Stores the trimmed text in telephone and accepts it only if it is all digits and exactly 11
     * characters long; blank input and a wrong format each get their own toast. For example, 10
     * digits fails, 11 digits passes, and 11 characters containing a dash fails.
     */
    private boolean validatePhone() {
        boolean result = false;
        telephone = telView.getText().toString().trim();
        if (CommonUtils.isBlank(telephone)) {
            showToast("预留手机号码不能为空");
        } else if (TextUtils.isDigitsOnly(telephone) && telephone.length() == 11)
            result = true;
        else
            showToast("预留手机号码格式错误");
        return result;
    }

    private void showConfirmDialog() {
        // The message reads the model's current price property rather than the cached price field.
        new AlertDialog.Builder(this).setTitle("提醒")
                .setMessage("购买预约，需要支付" + diagnosisModel.getPriceProperty().get() + "福币")
                .setPositiveButton("确认支付", (dialog, id) -> {
                    onConfirmPay(dialog, id);
                }).setNegativeButton("取消", (dialog, id) -> {
            onCancelPay(dialog, id);
        }).show();
    }

    void onConfirmPay(DialogInterface dialog, int id) {
        // Leaves reading the form to the presenter, which pulls it through the getters above.
        presenter.submitBooking();
    }

    static void onCancelPay(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    public static final String DIAGNOSIS_INFO_KEY = "diagnosisinfo";
    public static final String ORDER_INFO_KEY = "预约详情";

    public static void start(Context context, IDiagnosisModel diagnosisModel, String orderInfo) {
        // Targets the generated subclass so both extras are injected into the annotated fields.
        Intent to = new Intent(context, DiagnosisDetailActivity_.class);
        to.putExtra(DIAGNOSIS_INFO_KEY, diagnosisModel);
        to.putExtra(ORDER_INFO_KEY, orderInfo);
        context.startActivity(to);
    }
}
