/*
 * Checks that a reminder time was entered on the notification view, then converts the view's
 * notification model back to an ItemInfo and saves it asynchronously. The repository and the
 * two-way mapper are injected beans. Every view call casts the inherited view field, so the
 * attached view must be a BabyPlanNotificationView. The subscription drives the view:
 * showNotification runs on subscribe and onSubmit on terminate, and the result decides whether the
 * notification is cleared.
 */
package com.bm.presentation.babyplan;

import com.bm.app.api.ItemApi;
import com.bm.app.model.ItemInfo;
import com.bm.common.CommonUtils;
import com.bm.common.mapper.BaseTwoWayListMapper;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.BabyPlanNotificationRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IBabyPlanNotificationModel;
import com.bm.presentation.model.mapper.BabyPlanNotificationConverter;
import com.bm.presentation.view.babyplan.BabyPlanNotificationView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class BabyPlanSavePresenter extends BasePresenter {

    @Bean(BabyPlanNotificationRepository.class)
    protected ItemApi repository;

    @Bean(BabyPlanNotificationConverter.class)
    protected BaseTwoWayListMapper<ItemInfo, IBabyPlanNotificationModel> model;


    @Override
    protected void onViewSet(Object view) {
        onViewAttached((BabyPlanNotificationView) view);
    }

    protected void onViewAttached(BabyPlanNotificationView view) {
    }

    /**
     * When validateTime fails, no save request is sent and the view only gets a title asking for a
     * time.
     */
    public void submit() {
        if (validateTime()) {
            save();
        }
    }


    private void save() {
        IBabyPlanNotificationModel notificationModel = ((BabyPlanNotificationView) view).getNotification();
        // model.unmap turns the view model back into the data type the repository saves. doOnError
        // runs before the subscriber's error handler, so a failure both writes the message to the
        // view and prints its stack trace. onSubmit runs on both success and error.
        Util2.applyAsyncSchedulers(repository.saveNotification(model.unmap(notificationModel)))
                .doOnSubscribe(((BabyPlanNotificationView) view)::showNotification)
                .doOnTerminate(((BabyPlanNotificationView) view)::onSubmit)
                .doOnError(this::showError)
                .subscribe(this::handleResult, Throwable::printStackTrace);
    }

    void showError(Throwable e) {
        ((BabyPlanNotificationView) view).setNotificationContent(e.getMessage());
    }

    /**
     * A null result counts as a failure. Only code 601 clears the notification; any other code
     * shows a fixed failure message.
     */
    void handleResult(UniResult uniResult) {
        if (uniResult != null && 601 == uniResult.code) {
            ((BabyPlanNotificationView) view).clearNotification();
        } else {
            ((BabyPlanNotificationView) view).setNotificationContent("保存失败");
        }
    }


    /**
     * A blank view text stops the save and puts a fixed prompt into the notification title.
     */
    private boolean validateTime() {
        if (CommonUtils.isBlank(((BabyPlanNotificationView) view).getText())) {
            ((BabyPlanNotificationView) view).setNotificationTitle("请您设置提醒时间");
            return false;
        }
        return true;
    }

}
