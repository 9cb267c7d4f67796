/*
 * Shows recommended doctors in a DoctorFavoriteView page by page and adds a chosen doctor as a
 * friend contact. loadFriendPage turns the view's count into a Page, runs the response through
 * this package's filter and map helpers, and ends in showPage or showLoadError. addFriend first
 * checks the contact list, and checkFriendList sends the add request only when that list is empty.
 * The outcome of that request reaches onAddResult or showAddError.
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
import com.bm.presentation.view.doctor.DoctorFavoriteView;
import com.bm.util.Util2;
import com.example.beautifulmumu.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class DoctorAddPresenterA extends BasePresenter {
    @Bean(HospitalRepository.class)
    protected OrderApi contactRepository;
    @Bean(ContactDoctorRepository.class)
    protected HealthApi friendRepository;

    @Bean(DoctorDetailConverter.class)
    protected Mapper<DoctorDetailEntity, IDoctorDetailModel> doctorMapper;


    @Override
    protected void onViewSet(Object view) {
        initView((DoctorFavoriteView) view);
    }

    protected void initView(DoctorFavoriteView view) {
        ((DoctorFavoriteView) this.view).getText();
        ((DoctorFavoriteView) this.view).hideProgress();
    }

    public void loadFriendPage(boolean loadMore) {
        // Observable.just makes this chain synchronous: the count becomes a page index and then a
        // Page, which toBlocking returns at once on the caller thread.
        Page page = (Page) Observable.just(((DoctorFavoriteView) this.view).getCount())
                .map(PageIndexFunc2.create(loadMore))
                .map(PageFunc.getInstance())
                .toBlocking()
                .firstOrDefault(new Page());
        // A response whose code is not 601, or whose data is null, is dropped, so the stream
        // completes without calling showPage.
        Observable<List<IDoctorDetailModel>> models = friendRepository.listRecommendDoctorsPage(((DoctorFavoriteView) this.view).getFavoriteCount(), page.page, page.pageSize)
                .filter(SuccessFilter2.getInstance())
                .map(DataExtractFunc.getInstance())
                .filter(NonNullListFilter4.getInstance())
                .map(DoctorMapFunc2.create(doctorMapper));

        // doOnTerminate refreshes the view on both completion and error, including when every item
        // was filtered out.
        Util2.applyAsyncSchedulers(models)
                .doOnTerminate(ViewStopLoadingAction.create(((DoctorFavoriteView) this.view)))
                .subscribe(PageLoadedAction.create(this, loadMore), PageErrorAction.create(this));
    }

    // Next page number (pages of 10) when loading more, otherwise the first page.
    static Integer nextPageIndex(boolean loadMore, Integer current) {
        // Count 25 gives ceil(2.5) + 1 = 4, and count 20 gives 2 + 1 = 3. A null count fails on
        // unboxing.
        return loadMore ? (int) Math.ceil(current / 10.0) + 1 : 1;
    }

    static Page toPage(Integer count) {
        // The size 10 must agree with nextPageIndex and with the has-more check in showPage.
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
     * The loading state is set true only when 10 or more models arrived, so a page of 7 marks the
     * end. NonNullListFilter4 keeps models non-null here.
     */
    void showPage(boolean loadMore, List models) {
        ((DoctorFavoriteView) this.view).showDoctors(models, loadMore);
        ((DoctorFavoriteView) this.view).getLoadingState().set(models.size() >= 10);
    }

    void showLoadError(Throwable echo) {
        ((DoctorFavoriteView) this.view).showMessage(echo.getMessage());
    }

    public void addFriend(IDoctorDetailModel model) {
        // Looks up this doctor's id in the contact list of the view's user name. Non-601 results
        // are dropped and the rest are unwrapped before checkFriendList sees them.
        Util2.applyAsyncSchedulers(friendRepository.listDoctorsInContactList(((DoctorFavoriteView) this.view).getName(), (String) model.getDoctorIdProperty().get()))
                .filter(SuccessCheckFunc.getInstance())
                .map(UniResultDataFunc.getInstance())
                .subscribe(DoctorFriendCheckAction2.create(this, model), FriendCheckErrorAction.create(this));

    }

    static Boolean isAddSuccess(UniResult result) {
        return result != null && 601 == result.code;
    }

    void checkFriendList(IDoctorDetailModel model, List entities) {
        // A non-empty list means the doctor is already a friend, so only a fixed notice is shown;
        // a null or empty list goes on to subscribeDoctor2.
        if (entities != null && entities.size() > 0) {
            ((DoctorFavoriteView) this.view).showMessage("该医生已经在您的好友列表中");
        } else {
            Util2.applyAsyncSchedulers(contactRepository.subscribeDoctor2(((DoctorFavoriteView) this.view).getName(), (String) model.getDoctorIdProperty().get(), null, null, "doctor", "friend"))
                    .subscribe(AddContactResultAction3.create(this, model), AddContactErrorAction2.create(this));
        }
    }

    void onAddResult(IDoctorDetailModel model, UniResultSingleData response) {
        // Only code 601 counts as success. On success the doctor is shown, the success string
        // displayed, and a ContactSynchronizeEvent posted on the default EventBus for subscribers
        // elsewhere.
        if (response != null && response.getCode() == 601) {
            ((DoctorFavoriteView) this.view).showDoctor(model);
            ((DoctorFavoriteView) this.view).showPosition(R.string.add_contact_success);
            EventBus.getDefault().post(new ContactSynchronizeEvent());
        } else {
            ((DoctorFavoriteView) this.view).showPosition(R.string.add_contact_fail);
        }
    }

    void showAddError(Throwable echo) {
        ((DoctorFavoriteView) this.view).showMessage(echo.getMessage());
    }

    void showFriendError(Throwable echo) {
        ((DoctorFavoriteView) this.view).showMessage(echo.getMessage());
    }
}
