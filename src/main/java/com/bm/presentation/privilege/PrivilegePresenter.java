/*
 * Presenter for the privilege screen of a BabyPlanView. loadPrivileges zips the price list with
 * the privilege list, flattens the pair through buildItems for showList, and refreshes the view
 * when the stream ends. checkAmount compares the view's title value with an item's parsed amount
 * and opens the exchange or the recharge dialog; createOrder then buys the item. The package's
 * small action classes route results back into the package-private callbacks, and each step casts
 * view to BabyPlanView.
 */
package com.bm.presentation.privilege;

import com.bm.app.api.CategoryApi;
import com.bm.app.model.CategoryInfo;
import com.bm.app.model.ConfigInfo;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.VipRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IFormFieldModel;
import com.bm.presentation.model.IPrivilegeModel;
import com.bm.presentation.model.IPrivilegeSubItemModel;
import com.bm.presentation.model.impl.QuadStringModel;
import com.bm.presentation.model.mapper.ItemInfoConverter;
import com.bm.presentation.model.mapper.PrivilegeConverter;
import com.bm.presentation.view.plan.BabyPlanView;
import com.bm.util.Util2;
import com.ogaclejapan.rx.binding.RxProperty;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.functions.Action1;

@EBean
public class PrivilegePresenter extends BasePresenter {

    /**
     * AndroidAnnotations injects these three fields; PrivilegePresenterImpl assigns them itself
     * instead.
     */
    @Bean(VipRepository.class)
    protected CategoryApi privilegeService;

    @Bean(ItemInfoConverter.class)
    protected Mapper<ConfigInfo, IFormFieldModel> detailMapper;

    @Bean(PrivilegeConverter.class)
    protected Mapper<CategoryInfo, IPrivilegeModel> groupMapper;

    @Override
    protected void onViewSet(Object view) {
        initView((BabyPlanView) view);
    }

    /**
     * Refreshes through the stored view field, not through the argument.
     */
    protected void initView(BabyPlanView view) {
        ((BabyPlanView) this.view).refreshData();
    }

    public void loadPrivileges(final boolean reload) {

        // zip pairs one emission from each call; if either call fails, ErrorPrinter receives the
        // error and no list is shown.
        Observable<List<Object>> listObservable = Observable.zip(privilegeService.listVipPrices(),
                privilegeService.listVipPrivileges(), ResultCombiner.create(this));

        // doOnTerminate refreshes the view after completion or error; ReloadAction forwards the
        // built list together with the reload flag.
        Util2.applyAsyncSchedulers(listObservable)
                .doOnTerminate(ViewHideAction.create((BabyPlanView) view))
                .subscribe(ReloadAction.create(this, reload), ErrorPrinter.getInstance());
    }

    void showPrivileges(boolean reload, List items) {
        if (null != items) {
            ((BabyPlanView) view).showList(items, reload);
        }
    }

    /**
     * Builds the flat row list: the view's plan model first, then one form field per price config,
     * then for each privilege group its title String followed by its sub items. A null result or
     * empty data skips that part, so the plan model is always present. Example: 2 configs and 1
     * group with 3 sub items give 1+2+1+3 = 7 rows.
     */
    List<Object> buildItems(UniResult<ConfigInfo> detailResult, UniResult<CategoryInfo> groupResult) {
        List<Object> results = new ArrayList<>();
        results.add(((BabyPlanView) view).getPlanModel());

        if (null != detailResult && !CommonUtils.isCollectionEmpty(detailResult.data)) {
            results.addAll(detailMapper.mapList(detailResult.data));
        }

        if (null != groupResult && !CommonUtils.isCollectionEmpty(groupResult.data)) {
            List<IPrivilegeModel> models = groupMapper.mapList(groupResult.data);
            for (IPrivilegeModel model : models) {
                // title
                results.add(model.getTitleProperty().get());

                //sub items
                List<IPrivilegeSubItemModel> subItems = model.getSubItems();

                if (null != subItems && subItems.size() > 0) {
                    results.addAll(model.getSubItems());
                }
            }
        }

        return results;
    }


    /**
     * The Boolean goes to onCheckResult; the title value must be an Integer to pass
     * AmountComparator's cast.
     */
    public void checkAmount(QuadStringModel privilegeModel) {
        Observable.zip(
                ((BabyPlanView) view).titleProperty().asObservable(),
                parseAmount(privilegeModel).asObservable(),
                AmountComparator.getInstance()
        ).subscribe(CheckResultAction.create(this, privilegeModel));
    }

    /**
     * Parses the value as a float and truncates it toward zero, so "12.9" gives 12 and "-1.5"
     * gives -1; text that does not parse gives 0.
     */
    private RxProperty<Integer> parseAmount(QuadStringModel model) {
        int amount;
        try {
            amount = (int) Float.parseFloat(model.getValueProperty().get());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            amount = 0;
        }
        return RxProperty.of(amount);
    }

    /**
     * True when the view's value is at least the parsed amount; for example, 100 and 80 give true,
     * which leads to the exchange dialog.
     */
    static Boolean isGreaterOrEqual(Integer i1, Integer i2) {
        return i1 >= i2;
    }

    void onCheckResult(QuadStringModel item, Boolean result) {
        // showPreparedDialog runs after either branch.
        if (result) {
            ((BabyPlanView) view).prepareExchangeDialog(item);
        } else {
            ((BabyPlanView) view).prepareRechargeDialog();
        }
        ((BabyPlanView) view).showPreparedDialog();
    }


    /**
     * Sends the view's id, token and user name with the item's title, content, value and hint. On
     * error the trace is printed and onOrderResult receives null, so the view still hears of the
     * failure.
     */
    public void createOrder(final IFormFieldModel item) {
        Util2.applyAsyncSchedulers(privilegeService.buyVip(
                ((BabyPlanView) view).getId(),
                item.getTitleProperty().get(),
                item.getContentProperty().get(),
                ((BabyPlanView) view).getToken(),
                ((BabyPlanView) view).getUserName(),
                item.getValueProperty().get(),
                item.getHintProperty().get()
        )).subscribe(OrderResultAction.create(this, item), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ThrowablePrinter.getInstance().call(throwable);
                onOrderResult(item, null);
            }
        });
    }

    void onOrderResult(IFormFieldModel item, UniResult result) {

        // Only code 601 reports the purchase of the hint's level. Any other code, or a null
        // result, reports it failed.
        if (null != result && result.code == 601) {
            String code = item.getHintProperty().get();
            ((BabyPlanView) view).onExchangeSuccess(code);
        } else {
            ((BabyPlanView) view).onExchangeFailed(item.getHintProperty().get());
        }
    }
}
