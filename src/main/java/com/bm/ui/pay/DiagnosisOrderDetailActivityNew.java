/*
 * Shows one diagnosis order passed as an Intent extra and lets the user confirm that the face
 * consultation is done. After the views are set, the order fields are bound to TextViews in one
 * composite subscription. Three status strings are reduced to a code, and that code sets the
 * status text, icon and call button. The call button opens a confirm dialog whose positive button
 * calls the OrderConfirmPresenter. That presenter was given this view in onSubmit, and getText
 * exposes the order number to it. The subscription is released in finish.
 */
package com.bm.ui.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bm.common.CommonUtils;
import com.bm.presentation.model.IDiagnosisEntityModel;
import com.bm.presentation.order.OrderConfirmPresenter;
import com.bm.presentation.view.order.OrderTitleView;
import com.bm.ui.BaseActivity;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;
import com.ogaclejapan.rx.binding.RxActions;
import com.ogaclejapan.rx.binding.RxView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

// 专家门诊的订单详情
@EActivity(R.layout.layout_act_orderdetail)
public class DiagnosisOrderDetailActivityNew extends BaseActivity implements View.OnClickListener, OrderTitleView {


    private static final String DATA_KEY = "_data";
    private static final String TITLE_KEY = "_title";

    /**
     * Extras use the private keys below, so this method is the way to fill diagnosisEntityModel
     * and title.
     */
    public static void start(Context context, IDiagnosisEntityModel model, String tips) {
        Intent intent = new Intent(context, DiagnosisOrderDetailActivityNew_.class);
        intent.putExtra(DATA_KEY, model);
        intent.putExtra(TITLE_KEY, tips);
        context.startActivity(intent);
    }

    /**
     * Raw status values that calculateStatus compares against the order's three status string
     * properties.
     */
    private final static String STATUS_0 = "0";
    private final static String STATUS_10 = "10";
    private final static String STATUS_20 = "20";

    @Extra(DATA_KEY)
    protected IDiagnosisEntityModel diagnosisEntityModel;
    @Extra(TITLE_KEY)
    protected String title;
    @Bean
    protected OrderConfirmPresenter presenter;
    @ViewById
    protected Button btnCall;
    @ViewById
    protected TextView statusText;

    private Subscription subscription;

    @AfterViews
    protected void onSubmit() {
        header.setBackOnClickLinstener(this);
        header.showBackButton();
        if (!TextUtils.isEmpty(title)) {
            header.setHeaderTitle(title);
        } else {
            header.setHeaderTitle(R.string.orderdetail);
        }
        bindOrderDetails();
        presenter.setView(this);
    }

    private void bindOrderDetails() {
        // Without an order extra, nothing is bound, the call button gets no listener and no status
        // is shown.
        if (diagnosisEntityModel != null) {
            subscription =
                    Subscriptions.from(
                            RxView.findById(this, R.id.order_doctor)
                                    .bind(diagnosisEntityModel.getDoctorName(), RxActions.<String>setText()),

                            RxView.findById(this, R.id.order_hospital)
                                    .bind(diagnosisEntityModel.getHospitalName(), RxActions.<String>setText()),

                            RxView.findById(this, R.id.order_createtime)
                                    .bind(diagnosisEntityModel.getCreateTime(), RxActions.<String>setText()),

                            RxView.findById(this, R.id.order_time)
                                    .bind(diagnosisEntityModel.getOrderTime(), RxActions.<String>setText()),

                            RxView.findById(this, R.id.order_desc)
                                    .bind(diagnosisEntityModel.getDescription(), RxActions.<String>setText()),
                            RxView.findById(this, R.id.order_num)
                                    .bind(diagnosisEntityModel.getOrderNumber(), RxActions.<String>setText()),
                            RxView.findById(this, R.id.order_price)
                                    .bind(diagnosisEntityModel.getPrice(), PriceTextBinding.getInstance()),
                            RxView.findById(this, R.id.order_tel)
                                    .bind(diagnosisEntityModel.getTel(), RxActions.<String>setText())
                    )
            ;

            btnCall.setOnClickListener(this);
            // The status is computed once from the current property values; passing 0 as the start
            // makes 0 the result when no combination matches.
            updateStatusView(calculateStatus(0, diagnosisEntityModel.getStatusPayable().get(), diagnosisEntityModel.getStatusMian().get(), diagnosisEntityModel.getStatusAfter().get()));
        }
    }

    /**
     * The price binding uses this through PriceTextBinding: "0" shows the free label, and any
     * other value gets the currency suffix, e.g. "30" becomes "30福币".
     */
    static void setDiscountText(TextView view, String cash) {
        if (cash.equals("0")) {
            view.setText("免费");
        } else {
            cash = cash + "福币";
            view.setText(cash);
        }
    }

    /**
     * The (payable, mian, after) triples map as follows: 0,0,0 gives 0; 0,0,20 gives 1; 20,0,20
     * gives 2; 20,20,20 gives 3; 10,10,20 gives 4. Any other triple returns the status argument
     * unchanged, e.g. 20,0,0 with status 0 gives 0.
     */
    private int calculateStatus(int status, String status_payable, String status_mian, String status_after) {
        if (STATUS_0.equals(status_payable) && STATUS_0.equals(status_mian) && STATUS_0.equals(status_after)) {
            status = 0;
        } else if (STATUS_0.equals(status_payable) && STATUS_0.equals(status_mian) && STATUS_20.equals(status_after)) {
            status = 1;
        } else if (STATUS_20.equals(status_payable) && STATUS_0.equals(status_mian) && STATUS_20.equals(status_after)) {
            status = 2;
        } else if (STATUS_20.equals(status_payable) && STATUS_20.equals(status_mian) && STATUS_20.equals(status_after)) {
            status = 3;
        } else if (STATUS_10.equals(status_payable) && STATUS_10.equals(status_mian) && STATUS_20.equals(status_after)) {
            status = 4;
        }
        return status;
    }

    /**
     * 根据状态更新状态提示和呼叫按钮
     */
    private void updateStatusView(int status) {
        // Only code 2 shows the call button, with no icon and empty text; codes outside 0 to 4
        // change nothing.
        switch (status) {
            case 0:
                setInfoDrawable(R.drawable.icon_user_right, "提交成功");
                setCallButtonVisibility(View.GONE);
                break;
            case 1:
                setInfoDrawable(R.drawable.icon_user_right, "预约成功");
                setCallButtonVisibility(View.GONE);
                break;
            case 2:
                setInfoDrawable(-1, null);
                setCallButtonVisibility(View.VISIBLE);
                break;
            case 3:
                setCallButtonVisibility(View.GONE);
                setInfoDrawable(-1, "面诊结束");
                break;
            case 4:
                setCallButtonVisibility(View.GONE);
                setInfoDrawable(R.drawable.icon_user_wrong, "客服处理");
                break;
        }
    }

    @UiThread
    protected void setInfoDrawable(int resId, String text) {
        System.out.println("setInfoDrawable:" + resId + "   text:" + text);
        if (resId == -1) {
            statusText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, Util2.dipToPixels(this, 25), Util2.dipToPixels(this, 25));
            statusText.setCompoundDrawables(drawable, null, null, null);
        }
        // Null text is shown as empty, as status code 2 does.
        statusText.setText(CommonUtils.nullToEmpty(text));
    }

    @UiThread
    protected void setCallButtonVisibility(int visibility) {
        // Skips setVisibility when the button is already in the requested state.
        if (btnCall.getVisibility() != visibility) {
            btnCall.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baseheader_back:
                finish();
                break;
            case R.id.btnCall:
                showConfirmDialog();
                break;
        }
    }

    private void showConfirmDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("您确定该医生已经为您完成面诊服务？")
                .setPositiveButton("确定", OrderDetailDialogListener.create(this))
                .setNegativeButton("取消", OrderDetailCancelListener.getInstance())
                .show();

    }

    /**
     * Runs from the confirm dialog's positive button; the presenter acts on the view it was given
     * in onSubmit.
     */
    final void onConfirmDialogClick(final DialogInterface dialog, int which) {
        presenter.confirm();
    }

    /**
     * Uses no activity state, so the single shared OrderDetailCancelListener serves every dialog.
     */
    static void onCancelDialogClick(final DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public String getText() {
        return diagnosisEntityModel.getOrderNumber().get();
    }

    @Override
    public void setOrderTitle(String title) {
        showToast(title);
    }

    @Override
    public void refreshTitle() {
        // Same end state as status code 3: the call button is hidden and the consultation-ended
        // text is shown without an icon.
        setCallButtonVisibility(View.GONE);
        setInfoDrawable(-1, "面诊结束");
    }

    @Override
    public void finish() {
        super.finish();
        // Unsubscribing after super.finish stops the bound TextViews from following the order
        // properties once closing starts.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public String getPageName() {
        return "专家门诊预约详情";
    }
}
