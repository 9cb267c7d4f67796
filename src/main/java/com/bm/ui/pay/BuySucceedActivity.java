/*
 * Shows the confirmation screen after an appointment purchase. The launch helpers put either an
 * order model or a diagnosis model, plus a type string, into the Intent. The @AfterViews method
 * sets the header title and binds the time and doctor TextViews to whichever model arrived. One
 * SerialSubscription holds those bindings until finish. The check button opens an order list
 * chosen by the type string, then backs out and broadcasts a close action; the hardware back key
 * opens MainActivity and sends the same broadcast.
 */
package com.bm.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bm.presentation.model.IDiagnosisModel;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.ui.BaseActivity;
import com.bm.ui.main.MainActivity;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

@EActivity(R.layout.layout_act_buysucceed)
public class BuySucceedActivity extends BaseActivity implements View.OnClickListener{
    public static final String KEY_DATA = "data";
    public static final String KEY_DIAGNOSIS = "dianosis";
    public static final String KEY_APPOINTMENT_PURCHASE = "预约购买";
    public static final String KEY_PHONE_APPOINTMENT = "电话预约";
    public static final String KEY_CONSULT_APPOINTMENT = "义诊预约";
    public static final String KEY_SPECIAL_APPOINTMENT = "特诊预约";
    @Extra(KEY_DATA)
    protected IOrderEntityModel orderModel;
    @Extra(KEY_DIAGNOSIS)
    protected IDiagnosisModel diagnosisModel;
    @Extra(KEY_APPOINTMENT_PURCHASE)
    protected String purchaseType;
    /**
     * Holds the composite of the two view bindings; set unsubscribes any earlier value, so only
     * the latest binding stays live.
     */
    private SerialSubscription serialSubscription = new SerialSubscription();

    @AfterViews
    protected void getText() {
        // This default is replaced when a non-empty type string was passed, e.g. a type equal to
        // KEY_PHONE_APPOINTMENT becomes the title.
        header.setHeaderTitle("预约购买");
        header.showBackButton();
        if (!TextUtils.isEmpty(purchaseType)){
            header.setHeaderTitle(purchaseType);
        }
        // An order model takes precedence; the diagnosis model is bound only when no order extra
        // was supplied.
        if (orderModel != null) {
            bindOrder(orderModel);
        }else {
            bindDiagnosis(diagnosisModel);
        }
    }

    @Override
    public void finish() {
        // Unsubscribing before super.finish stops the TextViews from following the model
        // properties once the screen closes.
        if (serialSubscription != null && !serialSubscription.isUnsubscribed()) {
            serialSubscription.unsubscribe();
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "预约购买";
    }


    /**
     * Fills the same two TextViews that bindOrder uses, so both launch paths share one layout.
     */
    private void bindDiagnosis(IDiagnosisModel orderModel) {
        serialSubscription.set(Subscriptions.from(RxView.findById(this, R.id.tv_time_text)
                        .bind(orderModel.getTimeProperty(), RxActions.<String>setText()),
                RxView.findById(this, R.id.tv_doctor_text)
                        .bind(orderModel.getNameProperty(), RxActions.<String>setText())
        ));
    }

    private void bindOrder(IOrderEntityModel orderModel) {
        serialSubscription.set(Subscriptions.from(RxView.findById(this, R.id.tv_time_text)
                        .bind(orderModel.getOrderTime(), RxActions.<String>setText()),
                RxView.findById(this, R.id.tv_doctor_text)
                        .bind(orderModel.getDoctorName(), RxActions.<String>setText())
        ));
    }

    @Click({R.id.baseheader_back, R.id.iv_check})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                onBackPressed();
                break;
            case R.id.iv_check:
                // Each recognised type string opens its matching order list before this screen
                // closes; any other value only closes it.
                switch (purchaseType){
                    case KEY_CONSULT_APPOINTMENT:
                        MyOrdersActivity.start(this);
                        break;
                    case KEY_PHONE_APPOINTMENT:
                        MyOrderActivity.start(this);
                        break;
                    case KEY_SPECIAL_APPOINTMENT:
                        SpecialOrderActivity.start(this);
                        break;
                }
                onBackPressed();
                // Any receiver registered for this action is notified; the back-key path sends the
                // same action.
                sendBroadcast(new Intent("com.mb.action.diagnosis.close"));
                break;

        }
    }

    public static void startWithDiagnosis(Context context,IDiagnosisModel model,String typeStr) {
        Intent intent = new Intent(context, BuySucceedActivity_.class);
        intent.putExtra(KEY_DIAGNOSIS, model);
        intent.putExtra(KEY_APPOINTMENT_PURCHASE, typeStr);
        context.startActivity(intent);
    }
    public static void startWithOrder(Context context, IOrderEntityModel model,String typeStr) {
        Intent intent = new Intent(context, BuySucceedActivity_.class);
        intent.putExtra(KEY_DATA, model);
        intent.putExtra(KEY_APPOINTMENT_PURCHASE, typeStr);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed: it opens MainActivity and broadcasts the close action, and
        // returning true skips the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.startMainActivity(this);
            sendBroadcast(new Intent("com.mb.action.diagnosis.close"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
