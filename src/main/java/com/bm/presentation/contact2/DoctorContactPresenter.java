/*
 * Presenter for the doctor contact screen. loadContacts asks contactService for contacts matching
 * the view's keyword and keeps results with code 601 and a non-empty data list. It splits that
 * list into single Contact2 items, logs each one and keeps those with status "3" and a doctor
 * type. It then gathers them back into one list, converts and sorts it, and hands it to the view
 * on Util2's async schedulers. deleteContact sends a delete for one model and reports the outcome
 * through onDeleteResult. The static methods are the predicates and extractors that this package's
 * Func1 and Action1 classes wrap.
 */
package com.bm.presentation.contact2;

import com.bm.app.api.HealthApi;
import com.bm.app.model.Contact2;
import com.bm.common.Debugger;
import com.bm.common.mapper.Mapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.presentation.Util.comparator.ContactDoctorComparator;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IContactDoctorModel;
import com.bm.presentation.model.mapper.ContactDoctorConverter;
import com.bm.presentation.view.health.ContactDoctorView;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.functions.Actions;

@EBean
public class DoctorContactPresenter extends BasePresenter {

    private static final String TAG = "ContactPresenter";

    /**
     * Injected by AndroidAnnotations, and ContextDoctorContactPresenter swaps in a repository
     * built from a Context.
     */
    @Bean(ContactDoctorRepository.class)
    protected HealthApi contactService;

    @Bean(ContactDoctorConverter.class)
    protected Mapper<Contact2, IContactDoctorModel> contactModelConverter;

    /*****
     *   UI逻辑以及展示
     ******/
    protected void initView(ContactDoctorView view) {
        ((ContactDoctorView) this.view).showProgress();        //初始化显示加载动画
    }


    @Override
    protected void onViewSet(Object view) {
        initView((ContactDoctorView) view);
    }


    /*****
     *   用户的数据获取，比如这里的联系人数据获取
     ******/
    public void loadContacts(final boolean refresh, boolean imageOnly) {
        // A result that fails a filter simply yields no items, and if no list reaches
        // firstOrDefault the view gets a new empty ArrayList. buffer collects up to
        // Short.MAX_VALUE (32767) contacts per list, and firstOrDefault takes only the first list,
        // so at most 32767 contacts reach the view.
        Observable<List<IContactDoctorModel>> doctorObservable =
                contactService.listAllContacts(((ContactDoctorView) view).getKeyword(), imageOnly)
                        .filter(SuccessCodeFilter.getInstance())
                        .map(ContactDataExtractor.getInstance())
                        .filter(NonEmptyListFilter.getInstance())
                        .flatMap(FlattenListFunc.getInstance())
                        .doOnNext(ContactLogAction.getInstance())
                        .filter(ModelKindFilter.getInstance())
                        .filter(DoctorModelFilter.getInstance())
                        // 将筛选后的联系人合并为一个列表
                        .buffer(Short.MAX_VALUE)
                        .map(ModelMapFunc.create(contactModelConverter))
                        .map(SortedListFunc.create(this))
                        .firstOrDefault(new ArrayList<IContactDoctorModel>());

        // doOnTerminate calls refresh on the view after success and after error alike, and errors
        // only print a stack trace.
        Util2.applyAsyncSchedulers(doctorObservable)
                .doOnTerminate(HideLoadingAction.create((ContactDoctorView) view))
                .subscribe(DoctorListViewUpdater.create(this, refresh), DoctorContactErrorHandler.getInstance());

    }

    /**
     * Null is treated as failure so that the filter drops it. Only code 601 passes.
     */
    static Boolean isSuccessResult(UniResult result) {
        return result != null && 601 == result.code;
    }

    static List extractData(UniResult result) {
        return result.data;
    }

    /**
     * For example, a null list or a list of size 0 gives false, so the stream ends with no items.
     */
    static Boolean hasItems(List list) {
        return list != null && list.size() > 0;
    }

    static void logModel(Contact2 model) {
        Debugger.printLevel(TAG, Util2.toJson2(model), 6);
    }

    /**
     * The literal is the receiver of equals, so a null status gives false instead of throwing.
     */
    static Boolean isTypeThree(Contact2 model) {
        return "3".equals(model.status);
    }

    /**
     * Accepts exactly two type strings, "doctor" and "firstdoctor". A null type gives false.
     */
    static Boolean isDoctorModel(Contact2 model) {
        return "doctor".equals(model.type) || "firstdoctor".equals(model.type);
    }

    void showContacts(boolean refresh, List<IContactDoctorModel> contactList) {
        ((ContactDoctorView) view).showDoctors(contactList, refresh);
    }

    /**
     * Sorts the given list in place with ContactDoctorComparator and returns the same instance.
     */
    List<IContactDoctorModel> sortContacts(List<IContactDoctorModel> list) {
        Collections.sort(list, new ContactDoctorComparator());
        return list;
    }

    /*****
     *   用户对数据的操作，比如删除记录
     ******/
    public void deleteContact(final IContactDoctorModel contactModel, final int position) {
        // Sends the view's keyword together with the model's doctor id property, cast to String.
        // The filter drops a null UniResult, so onDeleteResult is never given null.
        Observable<UniResult> deleteObservable = contactService.deleteContact(((ContactDoctorView) view).getKeyword(), (String) contactModel.getDoctorIdProperty().get())
                .filter(NonNullResultFilter.getInstance());
        // The loading dialog opens on subscribe and showEmpty runs on termination either way.
        // Errors go to Actions.empty and are dropped without any message.
        Util2.applyAsyncSchedulers(deleteObservable)
                .doOnSubscribe(ShowProgressAction.create((ContactDoctorView) view))
                .doOnTerminate(DismissDialogAction.create((ContactDoctorView) view))
                .subscribe(DeleteResultConsumer.create(this, contactModel, position), Actions.empty());
    }

    static Boolean hasResult(UniResult result) {
        return result != null;
    }

    /**
     * Codes 601 and 202 both take the success branch. In that branch the view shows the model, its
     * keyword becomes the doctor id, its page index becomes the list position, and then the
     * success text is shown. Any other code shows the failure text. For example, code 500 shows
     * the failure text.
     */
    final void onDeleteResult(IContactDoctorModel model, int position, UniResult result) {
        if ((601 == result.code) || (202 == result.code)) {
            ((ContactDoctorView) view).showDoctor(model);
            ((ContactDoctorView) view).setKeyword((String) model.getDoctorIdProperty().get());
            ((ContactDoctorView) view).setPageIndex(position);
            ((ContactDoctorView) view).showError("删除成功");
        } else {
            ((ContactDoctorView) view).showError("删除失败");
        }
    }

}
