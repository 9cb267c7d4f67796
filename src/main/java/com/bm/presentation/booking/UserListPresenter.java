/*
 * Fetches a bind-card check result for the text in a MapListView and shows its items. requestUsers
 * clears the view on subscribe, drops null replies, refreshes the view when the stream ends, and
 * passes the reply to showResult. loadUsers is the public entry point and always passes true.
 */
package com.bm.presentation.booking;

import com.bm.app.api.HealthApi;
import com.bm.data.entity.UniResult;
import com.bm.data.repository.ContactDoctorRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.doctor.MapListView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class UserListPresenter extends BasePresenter {
    @Bean(ContactDoctorRepository.class)
    protected HealthApi userRepository;

    @Override
    protected void onViewSet(Object view) {
        renderView((MapListView) view);
    }

    protected void renderView(MapListView view) {
    }

    private void requestUsers(boolean isCheck){
        Util2.applyAsyncSchedulers(userRepository.checkBindCard2(((MapListView)view).getText(), isCheck)
                .filter(UserResultNonNullFunc.getInstance()))
                .doOnSubscribe(UserLoadStartAction.of((MapListView) view))
                .doOnTerminate(UserLoadEndAction.of((MapListView) view))
                .subscribe(UserResultAction.of(this), UserErrorPrintAction.getInstance());
    }

    static Boolean isNotNull(UniResult result){
        return result!=null;
    }

    void showResult(UniResult result) {
        // Only code 601 fills the view. Any other code leaves the view as it was cleared on
        // subscribe, with no message.
        if (601 == result.code) {
            ((MapListView) view).showItems(result.data);
        }
    }

    public void loadUsers() {
        requestUsers(true);
    }
}
