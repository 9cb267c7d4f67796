/*
 * Presenter for a list screen. loadContacts fetches advertising results from the injected service
 * and keeps those whose code is 601. It takes their data list and hands it, on Util2's async
 * schedulers, to ContactListViewUpdater, which calls showContacts. showContacts maps the list
 * through contactListConverter before the view shows it. Every method casts the view field from
 * BasePresenter to ContactDoctorListView, so that view must be set before any of them is called.
 */
package com.bm.presentation.contact2;

import com.bm.app.api.AuthApi;
import com.bm.app.model.AdvertisingDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.AdvertisingRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IOrderItemModel;
import com.bm.presentation.model.mapper.OrderItemConverter;
import com.bm.presentation.view.health.ContactDoctorListView;
import com.bm.util.Util2;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class ContactListPresenter extends BasePresenter {

    /*****
     *   UI逻辑以及展示
     ******/
    protected void initView(ContactDoctorListView view) {
        ((ContactDoctorListView) this.view).getText();
    }

    /**
     * Injected by AndroidAnnotations as OrderItemConverter, and ContextContactListPresenter
     * replaces it with a converter built from a Context.
     */
    @Bean(OrderItemConverter.class)
    protected Mapper<AdvertisingDto, IOrderItemModel> contactListConverter;

    @Override
    protected void onViewSet(Object view) {
        initView((ContactDoctorListView) view);
    }

    /*****
     *   用户的数据获取，比如这里的联系人列表数据获取
     ******/
    @Bean(AdvertisingRepository.class)
    protected AuthApi contactListService;

    /**
     * Nothing is requested until subscribe runs, and errors only print a stack trace through
     * ContactListErrorHandler, so the view hears nothing about a failure.
     */
    public void loadContacts() {
        Observable<List> doctorObservable =
                contactListService.listAdvertising()
                        .filter(SuccessResultFilter.getInstance())
                        .map(DoctorDataExtractor.getInstance());

        Util2.applyAsyncSchedulers(doctorObservable)
                .subscribe(ContactListViewUpdater.create(this), ContactListErrorHandler.getInstance());
    }

    /**
     * A null result counts as failure, so the filter drops it instead of throwing. For example,
     * code 601 passes and any other code is dropped.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && result.code == 601;
    }

    static List extractData(UniResult result) {
        return result.data;
    }

    void showContacts(List list) {
        // A null data list leaves the view unchanged.
        if (list != null) {
            ((ContactDoctorListView) view).showRecords(contactListConverter.mapList(list));
        }
    }

    public void showError(String errorText) {
        ((ContactDoctorListView) view).showMessage(errorText);
    }

    /**
     * Sends the text to the view's showTitle, while showError is the method that uses the view's
     * showMessage.
     */
    public void showMessage(String errorText) {
        ((ContactDoctorListView) view).showTitle(errorText);
    }
}
