/*
 * Drives a DoctorGridView through two flows. loadDetail fetches recommended doctors, keeps only
 * non-null results with code 601 and a non-null data list, maps the entities to IDoctorDetailModel
 * and shows them. addContact first looks the doctor up in the contact list, and only when that
 * reply is non-null with code 601 does checkFriendAndAdd either report an existing friend or send
 * the subscribe request, whose reply lands in onContactAdded. The view-facing methods cast
 * this.view to DoctorGridView, so a view of that type must be set before they run.
 */
package com.bm.presentation.booking;

import com.bm.app.api.HealthApi;
import com.bm.app.api.OrderApi;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.mapper.DoctorDetailConverter;
import com.bm.presentation.view.doctor.DoctorGridView;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class AddContactPresenter extends BasePresenter {
    @Bean(ContactDoctorRepository.class)
    protected HealthApi contactRepository;

    @Bean(HospitalRepository.class)
    protected OrderApi contactService;

    @Bean(DoctorDetailConverter.class)
    protected Mapper<DoctorDetailEntity, IDoctorDetailModel> detailMapper;

    /**
     * Casts the incoming view to DoctorGridView; any other view type fails here with
     * ClassCastException.
     */
    @Override
    protected void onViewSet(Object view) {
        this.bindView((DoctorGridView) view);
    }

    protected void bindView(DoctorGridView view) {
        ((DoctorGridView) this.view).showProgress();
        ((DoctorGridView) this.view).hideProgress();
    }

    /**
     * A null or non-601 result, or a null data list, is filtered out rather than raised, so
     * neither showList nor showDetailError runs and only the terminate action fires.
     */
    public void loadDetail() {
        Observable<List<IDoctorDetailModel>> dataObservable = this.contactRepository.listRecommendDoctors2()
                .filter(ResultCodeFilter.getInstance())//过滤器用于验证发射的数据 推断是否是成功的
                .map(DataExtractor2.getInstance())
                .filter(NonNullListFilter3.getInstance())
                .map(ModelListMapper.create(this.detailMapper));

        Util2.applyAsyncSchedulers(dataObservable)
                .doOnTerminate(LoadingHideAction.create((DoctorGridView) this.view))//对任何终止完成相同的操作——成功的完成或错误。包括接收onComplete和onError通知时
                .subscribe(ShowListAction2.create(this), ShowErrorAction.create(this));
    }

    /**
     * Null-safe: a null result yields false, so the filter drops it before DataExtractor2
     * dereferences it.
     */
    static Boolean isSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    /**
     * Only null is rejected; an empty list passes through and is shown as an empty list.
     */
    static Boolean isListPresent(List<?> list) {
        return list != null;
    }

    void showList(List<IDoctorDetailModel> list) {
        ((DoctorGridView) this.view).showDoctors(list);
    }

    void showDetailError(Throwable error) {
        ((DoctorGridView) this.view).showMessage(error.getMessage());
    }

    public void addContact(IDoctorDetailModel doctor) {
        // The view's title and the doctor id form the query; a null or non-601 reply is dropped by
        // ContactResultFilter, so FriendListHandler and the add request never run and no message
        // is shown.
        Util2.applyAsyncSchedulers(this.contactRepository.listDoctorsInContactList(((DoctorGridView) this.view).getTitle(), (String) doctor.getDoctorIdProperty().get()))//获取好友列表
                .filter(ContactResultFilter.getInstance())
                .map(ResultDataExtractor.getInstance())
                .subscribe(FriendListHandler.create(this, doctor), ListErrorAction.create(this));

    }

    static Boolean isContactSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    /**
     * A null data list also takes the else branch, so it is treated like an empty one and the
     * subscribe request is sent.
     */
    void checkFriendAndAdd(IDoctorDetailModel doctor, List<IDoctorDetailModel> friends) {
        if (friends != null && friends.size() > 0) {
            ((DoctorGridView) this.view).showMessage("该医生已经在您的好友列表中");
        } else {
            Observable<UniResultSingleData<Object>> dataObservable
                    = this.contactService.subscribeDoctor2(((DoctorGridView) this.view).getTitle(), (String) doctor.getDoctorIdProperty().get(), null, null, "doctor", "friend");

            Util2.applyAsyncSchedulers(dataObservable).subscribe(AddContactResultAction2.create(this, doctor), AddContactErrorAction.create(this));
        }
    }

    /**
     * A null result counts as failure. On code 601 the success string and the doctor are shown,
     * and a ContactSynchronizeEvent is posted on the default EventBus for its subscribers.
     */
    void onContactAdded(IDoctorDetailModel doctor, UniResultSingleData result) {
        if (result != null && result.getCode() == 601) {
            ((DoctorGridView) this.view).showPosition(R.string.add_contact_success);
            ((DoctorGridView) this.view).showDoctor(doctor);
            EventBus.getDefault().post(new ContactSynchronizeEvent());
        } else {
            ((DoctorGridView) this.view).showPosition(R.string.add_contact_fail);
        }

    }

    void showAddError(Throwable error) {
        ((DoctorGridView) this.view).showMessage(error.getMessage());
    }

    void showListError(Throwable error) {
        ((DoctorGridView) this.view).showMessage(error.getMessage());
    }
}
