/*
 * Submission runs in two phases. submit first runs validateForm on the calling thread, and only if
 * it passes does placeOrder send createOrder with seven values read from the OrderSubmitView. The
 * response goes through OrderDataMapper into unwrapData, which turns a null response into an error
 * and maps the payload with the injected order mapper. handleResult then picks success or failure
 * by code. ResetFormAction shows loading on subscribe, and hideLoading runs on terminate.
 */
package com.bm.presentation.order;

import android.text.TextUtils;

import com.bm.app.api.ReportApi;
import com.bm.app.model.OrderDto;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultSingleDataMapper;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.repository.OrderRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IOrderEntityModel;
import com.bm.presentation.model.mapper.OrderEntityConverter;
import com.bm.presentation.view.order.OrderSubmitView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/*
 * Validates the order form, submits the order and shows the result.
 */
@EBean
public class OrderSubmitPresenter extends BasePresenter {

    @Bean(OrderRepository.class)
    protected ReportApi repository;

    @Bean(OrderEntityConverter.class)
    protected Mapper<OrderDto, IOrderEntityModel> model;


    @Override
    protected void onViewSet(Object view) {
        onViewAttached((OrderSubmitView) view);
    }


    protected void onViewAttached(OrderSubmitView view) {
    }

    public void submit() {
        if (validateForm()) {
            placeOrder();
        }
    }

    private boolean validateForm() {
        // The checks run in order and stop at the first failure, so at most one message is shown;
        // a missing network is reported by the view's own check.
        boolean result = validateDescription()
                && validatePrice()
                && validatePhone()
                && ((OrderSubmitView) view).getText();
        return result;
    }

    /**
     * An empty or null description stops validation with a fixed toast.
     */
    private boolean validateDescription() {
        if (TextUtils.isEmpty(((OrderSubmitView) view).getDescription())) {
            ((OrderSubmitView) view).showToast2("病情描述不能为空");
            return false;
        }
        return true;
    }

    private boolean validatePrice() {
        // money comes from the balance text through PriceSupplier, with 0.0 passed to callOrDefault
        // as the default value.
        final double money = (Double) CommonUtils.callOrDefault(PriceSupplier.create(this), Double.valueOf(0.0));
        final double price = ((OrderSubmitView) view).getPayAmount();
        Debugger.print("price:" + price + "  money:" + money);
        // Only a balance strictly below the pay amount fails. For example, money 50.0 and price
        // 80.0 call onSubmit and return false, while equal values pass.
        if (money < price) {
            ((OrderSubmitView) view).onSubmit();
            return false;
        }
        return true;
    }

    /**
     * Double.parseDouble throws NumberFormatException for text that is not a number and
     * NullPointerException for null. PriceSupplier passes either one on unchanged.
     */
    final Double parsePrice() throws Throwable {
        return Double.parseDouble(((OrderSubmitView) view).getVirtualMoney2());
    }

    /**
     * A blank phone and a malformed phone get different toasts. The format check needs isNumeric
     * to accept the text and the length to be exactly 11, so a 10-character number fails.
     */
    private boolean validatePhone() {
        String phone = ((OrderSubmitView) view).getPhone();
        if (CommonUtils.isBlank(phone)) {
            ((OrderSubmitView) view).showToast2("预留手机号码不能为空");
            return false;
        }
        if(!((OrderSubmitView) view).isNumeric(phone) || phone.length() != 11){
            ((OrderSubmitView) view).showToast2("预留手机号码格式错误");
            return false;
        }
        return true;
    }

    private void placeOrder() {
        // doOnError runs before the subscriber's error handler, so a failure shows a toast with
        // its message and also prints the stack trace. hideLoading runs after both success and
        // error.
        Util2.applyAsyncSchedulers(repository.createOrder(
                ((OrderSubmitView) view).getTimePartId(),
                ((OrderSubmitView) view).getDoctorId(),
                ((OrderSubmitView) view).getDoctorCode(),
                ((OrderSubmitView) view).getPhoneNumber(),
                ((OrderSubmitView) view).getUsername6(),
                ((OrderSubmitView) view).getPhone(),
                ((OrderSubmitView) view).getDescription())
                .map(OrderDataMapper.create(this)))
                .doOnSubscribe(ResetFormAction.create((OrderSubmitView) view))
                .doOnTerminate(((OrderSubmitView) view)::hideLoading)
                .doOnError(this::showError)
                .subscribe(this::handleResult, Throwable::printStackTrace);

    }

    /**
     * Throwing inside the map step ends the stream with an error, so a null response reaches
     * showError with the view's network-error text as its message. handleResult later casts
     * result.data to IOrderEntityModel, so the mapping here must produce that type.
     */
    UniResultSingleData unwrapData(UniResultSingleData data) {
        if (data == null) {
            throw new RuntimeException(((OrderSubmitView) view).getNetworkError());
        }
        return new UniResultSingleDataMapper<>(model).map(data);
    }

    void showError(Throwable error) {
        ((OrderSubmitView) view).showToast2(error.getMessage());
    }

    void handleResult(UniResultSingleData result) {
        // Only code 601 shows the submitted order; any other code passes the server's message to
        // onOrderFailed.
        if (601 == result.code) {
            ((OrderSubmitView) view).onOrderSuccess(((IOrderEntityModel) result.data));
        } else {
            ((OrderSubmitView) view).onOrderFailed(result.message);
        }
    }
}
