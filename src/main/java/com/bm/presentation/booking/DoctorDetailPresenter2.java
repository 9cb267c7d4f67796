/*
 * Drives a doctor search screen: it pages through doctors and adds a chosen doctor as a contact.
 * The next page comes from the view's current count through nextPageIndex and toPage. A reply is
 * kept only when its code is 601 and its data is non-null, then mapped to view models. Adding a
 * contact chains two requests: a lookup of existing contacts goes to handleFriendCheck, which
 * subscribes to the doctor only if none is found, and handleAddResult then reports the outcome.
 */
package com.bm.presentation.booking;

import com.bm.app.api.HealthApi;
import com.bm.app.api.OrderApi;
import com.bm.app.model.DoctorDetailEntity;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.UniResultSingleData;
import com.bm.data.entity.event.ContactSynchronizeEvent;
import com.bm.data.entity.ui.Page;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.data.repository.HospitalRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IDoctorDetailModel;
import com.bm.presentation.model.mapper.DoctorDetailConverter;
import com.bm.presentation.view.doctor.DoctorSearchView;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DoctorDetailPresenter2 extends BasePresenter {

    /**
     * Used only by handleFriendCheck, to send the subscribe request.
     */
    @Bean(HospitalRepository.class)
    protected OrderApi areaRepository;
    /**
     * Serves both the paged doctor list and the lookup of existing contacts.
     */
    @Bean(ContactDoctorRepository.class)
    protected HealthApi userRepository;
    @Bean(DoctorDetailConverter.class)
    protected Mapper<DoctorDetailEntity, IDoctorDetailModel> doctorMapper;

    @Override
    protected void onViewSet(Object view) {
        renderView((DoctorSearchView) view);
    }

    protected void renderView(DoctorSearchView view) {
        ((DoctorSearchView) this.view).getText();
        ((DoctorSearchView) this.view).hideProgress();
    }

    public void loadDoctors(boolean loadMore) {
        // The page is worked out synchronously before the request is made. just emits exactly one
        // value, so the firstOrDefault fallback is not used. For a count of 25 with loadMore true,
        // this gives Page(4, 10). With loadMore false it gives Page(1, 10).
        Page page = (Page) Observable.just(((DoctorSearchView) this.view).getCount())
                .map(PageIndexFunc.create(loadMore))
                .map(PageFromIntFunc.getInstance()).toBlocking().firstOrDefault(new Page());
        Util2.applyAsyncSchedulers(userRepository
                .listDepartDoctorsPage(
                        ((DoctorSearchView) this.view).getHospitalName(),
                        ((DoctorSearchView) this.view).getSubtitle(),
                        page.page,
                        page.pageSize
                )
                .filter(ContactCodeCheckFunc.getInstance())
                .map(DoctorDataFunc.getInstance())
                .filter(ListNonNullFunc.getInstance())
                .map(DoctorMapFunc.of(doctorMapper)))
                .doOnTerminate(ViewCompleteAction.of((DoctorSearchView) this.view))
                .subscribe(ListLoadAction.of(this, loadMore), ErrorAction.of(this));
    }

    /**
     * doctorCount / 10 is rounded up, so 25 and 29 both give 3 and then page 4. A null count
     * throws on unboxing when loadMore is true.
     */
    static Integer nextPageIndex(boolean loadMore, Integer doctorCount) {
        if (loadMore) {
            return (int) Math.ceil(doctorCount / 10.0) + 1;
        } else {
            return 1;
        }
    }

    static Page toPage(Integer index) {
        // The page size is fixed at 10. It matches the divisor in nextPageIndex and the size check
        // in showDoctors, so all three must change together.
        return new Page(index, 10);
    }

    static Boolean isSuccess(UniResult result) {
        // Used by ContactCodeCheckFunc for the doctor list. A null result counts as a failure.
        return result != null && 601 == result.code;
    }

    static Boolean isNotNull(List list) {
        return list != null;
    }

    /**
     * loadMore is passed on to the view. The loading state becomes true for a full page: 10 items
     * set true, 7 set false. size() is called, so doctors must be non-null.
     */
    void showDoctors(boolean loadMore, List doctors) {
        ((DoctorSearchView) view).showDoctors(doctors, loadMore);
        ((DoctorSearchView) view).getLoadingState().set(doctors.size() >= 10);
    }

    void showError(Throwable throwable) {
        ((DoctorSearchView) view).showMessage(throwable.getMessage());
    }

    public void addContact(IDoctorDetailModel doctor) {
        // getDoctorIdProperty().get() must hold a String, or the cast throws before the request is
        // made. A reply with a code other than 601 is dropped without any message.
        Util2.applyAsyncSchedulers(userRepository.listDoctorsInContactList(((DoctorSearchView) view).getName(), ((String) doctor.getDoctorIdProperty().get())))
                .filter(ContactResultCheckFunc.getInstance())
                .map(ContactDataFunc.getInstance())
                .subscribe(DoctorFriendCheckAction.of(this, doctor), ContactErrorAction.of(this));
    }

    static Boolean isContactSuccess(UniResult uniResult) {
        return uniResult != null && 601 == uniResult.code;
    }

    void handleFriendCheck(IDoctorDetailModel doctor, List<?> glst) {
        // Any non-empty list means the doctor is already a contact, so the view shows a message
        // and no add request is sent. A null list and an empty list both go on to add.
        if (glst != null && glst.size() > 0) {
            ((DoctorSearchView) view).showMessage("该医生已经在您的好友列表中");
        } else {
            // No code filter is applied here. handleAddResult checks the code itself, so a failed
            // add can still show add_contact_fail.
            Util2.applyAsyncSchedulers(areaRepository.subscribeDoctor2(((DoctorSearchView) view).getName(),
                    ((String) doctor.getDoctorIdProperty().get()), null, null, "doctor", "friend"))
                    .subscribe(AddContactResultAction.of(this, doctor), ContactErrorLogAction.of(this));
        }
    }

    void handleAddResult(IDoctorDetailModel doctor, UniResultSingleData uniResult) {
        if (uniResult != null && uniResult.getCode() == 601) {
            ((DoctorSearchView) view).showDoctor(doctor);
            ((DoctorSearchView) view).showPosition(R.string.add_contact_success);
            // Posted on the default EventBus only after a 601 reply, and after the view has been
            // updated.
            EventBus.getDefault().post(new ContactSynchronizeEvent());
        } else {
            ((DoctorSearchView) view).showPosition(R.string.add_contact_fail);
        }
    }

    /**
     * Error path for subscribeDoctor2. showCheckError does the same for the contact lookup, and
     * neither checks for a null message.
     */
    void showAddError(Throwable throwable) {
        ((DoctorSearchView) view).showMessage(throwable.getMessage());
    }

    void showCheckError(Throwable throwable) {
        ((DoctorSearchView) view).showMessage(throwable.getMessage());
    }
}
