/*
 * Shows the doctors of the department named by a DoctorDetailView page by page and adds a chosen
 * doctor as a friend contact. loadFriendPage builds a Page from the view's count, requests
 * listDepartDoctors for that department, and passes the result through filter and map steps to its
 * callbacks. addFriend checks the contact list first, and checkFriendList sends the add request
 * only when that list is empty.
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
import com.bm.presentation.view.doctor.DoctorDetailView;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DoctorAddPresenterB extends BasePresenter {
    @Bean(HospitalRepository.class)
    protected OrderApi contactRepository;
    @Bean(ContactDoctorRepository.class)
    protected HealthApi friendRepository;

    @Bean(DoctorDetailConverter.class)
    protected Mapper<DoctorDetailEntity, IDoctorDetailModel> doctorMapper;

    @Override
    protected void onViewSet(Object view) {
        initView((DoctorDetailView) view);
    }

    protected void initView(DoctorDetailView view) {
        ((DoctorDetailView) this.view).getText();
        ((DoctorDetailView) this.view).hideProgress();
    }

    public void loadFriendPage(boolean loadMore) {
        // Observable.just makes this chain synchronous, so toBlocking returns the Page at once on
        // the caller thread; new Page() is used only if no item reaches the end.
        Page page = (Page) Observable.just(Integer.valueOf(((DoctorDetailView) view).getCount()))
                .map(PageIndexFuncB.create(loadMore))
                .map(ResultIdMapper.instance())
                .toBlocking()
                .firstOrDefault(new Page());
        // The view's department name, together with the page's page and pageSize fields, selects
        // which slice of doctors is requested.
        Observable<List<IDoctorDetailModel>> models = this.friendRepository.listDepartDoctors(((DoctorDetailView) view).getDepartName(), page.page, page.pageSize)
                .filter(ResultCheckFunc.instance())
                .map(ResultDataExtractor2.instance())
                .filter(ListMapFunc.instance())
                .map(ListConverterFunc.create(doctorMapper));

        // The doOnTerminate action is built from the view and runs whether the stream completes or
        // fails.
        Util2.applyAsyncSchedulers(models)
                .doOnTerminate(ViewRefreshAction2.create((DoctorDetailView) this.view))
                .subscribe(ListShowAction.create(this, loadMore), ErrorShowAction.create(this));
    }

    // Next page number (pages of 10) when loading more, otherwise the first page.
    static Integer nextPageIndex(boolean loadMore, Integer current) {
        // Count 25 gives ceil(2.5) + 1 = 4, count 30 gives 3 + 1 = 4, and count 0 gives 1.
        return loadMore ? (int) Math.ceil(current / 10.0) + 1 : 1;
    }

    static Page toPage(Integer count) {
        return new Page(count, 10);
    }

    // 601 is treated as the success code of a result.
    static Boolean isSuccess(UniResult uniResult) {
        return uniResult != null && 601 == uniResult.code;
    }

    static Boolean isListPresent(List models) {
        return models != null;
    }

    /**
     * The has-more flag is true only when at least 10 models arrived, so a page of 7 marks the
     * end; models must be non-null here.
     */
    void showPage(boolean loadMore, List models) {
        ((DoctorDetailView) view).showDoctors(models, loadMore);
        ((DoctorDetailView) this.view).getLoadingState().set(models.size() >= 10);
    }

    void showLoadError(Throwable echo) {
        ((DoctorDetailView) this.view).showMessage(echo.getMessage());
    }

    public void addFriend(IDoctorDetailModel model) {
        // Looks up this doctor's id in the contact list of the view's user name. SuccessCheckFuncB
        // drops null or non-601 results, and DataExtractFuncB unwraps the data.
        Util2.applyAsyncSchedulers(friendRepository.listDoctorsInContactList(((DoctorDetailView) this.view).getName(), (String) model.getDoctorIdProperty().get()))
                .filter(SuccessCheckFuncB.getInstance())
                .map(DataExtractFuncB.getInstance())
                .subscribe(DoctorFriendCheckActionB.create(this, model), FriendCheckErrorActionB.create(this));

    }

    static Boolean isAddSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    void checkFriendList(IDoctorDetailModel model, List entities) {
        // A non-empty list means the doctor is already a friend, so only a fixed notice is shown;
        // a null or empty list goes on to subscribeDoctor2.
        if (entities != null && entities.size() > 0) {
            ((DoctorDetailView) this.view).showMessage("该医生已经在您的好友列表中");
        } else {
            Util2.applyAsyncSchedulers(contactRepository.subscribeDoctor2(((DoctorDetailView) this.view).getName(), (String) model.getDoctorIdProperty().get(), null, null, "doctor", "friend"))
                    .subscribe(DoctorDetailSuccessAction.create(this, model), DoctorDetailErrorAction.create(this));
        }
    }

    void onAddResult(IDoctorDetailModel model, UniResultSingleData response) {

        // On code 601 the success string is shown before the doctor, and a ContactSynchronizeEvent
        // is posted on the default EventBus.
        if (response != null && response.getCode() == 601) {
            ((DoctorDetailView) this.view).showPosition(R.string.add_contact_success);
            ((DoctorDetailView) this.view).showDoctor(model);
            EventBus.getDefault().post(new ContactSynchronizeEvent());
        } else {
            ((DoctorDetailView) this.view).showPosition(R.string.add_contact_fail);
        }
    }

    void showAddError(Throwable echo) {
        ((DoctorDetailView) this.view).showMessage(echo.getMessage());
    }

    void showFriendError(Throwable echo) {
        ((DoctorDetailView) this.view).showMessage(echo.getMessage());
    }
}
