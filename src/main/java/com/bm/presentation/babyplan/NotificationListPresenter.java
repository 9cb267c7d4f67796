/*
 * Drives a BabyPlanNotificationListView through notificationService. Attaching the view sends
 * deleteNotification with the view's text and, on code 601, calls onStatusLoaded.
 * loadNotifications fetches with the view's text and notification count, maps each ItemInfo result
 * to IBabyPlanNotificationModel through notificationMapper, and shows the data on code 601. Both
 * pipelines drop null results and run through Util2.applyAsyncSchedulers. The load pipeline also
 * hooks DismissAction on subscribe and FinishViewAction on terminate.
 */
package com.bm.presentation.babyplan;

import com.bm.app.api.ItemApi;
import com.bm.app.model.ItemInfo;
import com.bm.common.mapper.Mapper;
import com.bm.common.mapper.UniResultMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.BabyPlanNotificationRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.model.mapper.BabyPlanNotificationConverter;
import com.bm.presentation.view.babyplan.BabyPlanNotificationListView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class NotificationListPresenter extends BasePresenter {
    /**
     * Used only in the forward direction, wrapped in UniResultMapper inside loadNotifications.
     */
    @Bean(BabyPlanNotificationConverter.class)
    protected Mapper<ItemInfo, IBabyPlanNotificationModel> notificationMapper;

    /**
     * Injected with BabyPlanNotificationRepository; it supplies deleteNotification and
     * fetchNotifications.
     */
    @Bean(BabyPlanNotificationRepository.class)
    protected ItemApi notificationService;

    @Override
    protected void onViewSet(Object text) {
        bindNotificationView((BabyPlanNotificationListView) text);

    }

    protected void bindNotificationView(BabyPlanNotificationListView text) {
        // Attaching a view starts the deleteNotification request at once; the request reads the
        // view field rather than this parameter.
        fetchNotifications();
    }

    private void fetchNotifications() {
        String userName = ((BabyPlanNotificationListView) view).getText();
        // Only the view's text is sent with this request.
        Observable<UniResult<Object>> observable = this.notificationService.deleteNotification(userName);
        // Null results stop here, so handleRefreshResult can read result.code directly.
        Observable<UniResult<Object>> filtered = observable.filter(NotificationResultPresentFilter.instance());
        Observable<UniResult<Object>> observable1 = Util2.applyAsyncSchedulers(filtered);
        observable1.subscribe(NotificationRefreshAction.of(this), PrintNotificationRefreshErrorAction.instance());
    }

    /**
     * Predicate behind NotificationResultPresentFilter. It returns true for any non-null result.
     */
    static Boolean isNotificationResultPresent(UniResult<?> text) {
        return text != null;
    }

    /**
     * Code 601 calls onStatusLoaded and then falls through to default, which only breaks. Other
     * codes do nothing.
     */
    final void handleRefreshResult(UniResult<ItemInfo> result) {
        switch (result.code) {
            case 601:
                ((BabyPlanNotificationListView) view).onStatusLoaded();
            default:
                break;
        }
    }

    public void loadNotifications() {
        String userName = ((BabyPlanNotificationListView) view).getText();
        // The number of notifications the view already holds is the second fetch argument.
        int offset = ((BabyPlanNotificationListView) view).getNotificationCount();
        Observable<UniResult<ItemInfo>> observable = this.notificationService.fetchNotifications(userName, offset);
        Observable<UniResult<ItemInfo>> filtered = observable.filter(NotificationLoadResultFilter.instance());
        // Wrapping notificationMapper lets the whole UniResult be converted in one map step.
        UniResultMapper mapper = new UniResultMapper<>(this.notificationMapper);
        Observable<UniResult<IBabyPlanNotificationModel>> mappedResult = filtered.map(NotificationResultMapper.of(mapper));

        Observable<UniResult<IBabyPlanNotificationModel>> putLoading =
                Util2.applyAsyncSchedulers(mappedResult);
        BabyPlanNotificationListView londing = (BabyPlanNotificationListView) view;
        // DismissAction is built around the current view and runs when the subscription starts.
        Observable<UniResult<IBabyPlanNotificationModel>> concluding = putLoading.doOnSubscribe(DismissAction.create(londing));
        londing = (BabyPlanNotificationListView) view;
        // FinishViewAction runs after either completion or error. Results go to the ResultConsumer
        // built on this presenter, and errors go to StackTracePrinter.
        concluding.doOnTerminate(FinishViewAction.create(londing)).subscribe(ResultConsumer.create(this), StackTracePrinter.getInstance());
    }

    /**
     * Predicate behind NotificationLoadResultFilter for the load pipeline. It returns true for any
     * non-null result.
     */
    static Boolean isNotificationLoadPresent(UniResult<?> result) {
        return result != null;
    }

    /**
     * Code 601 passes result.data to showNotifications. The fall-through to default only breaks,
     * so other codes are ignored.
     */
    final void handleLoadResult(UniResult<IBabyPlanNotificationModel> result) {
        switch (result.code) {
            case 601:
                ((BabyPlanNotificationListView) view).showNotifications(result.data);
            default:
                break;
        }
    }
}
