/*
 * Drives the splash screen. load() has the plugin manager read local plugins, then runs a
 * two-second Rx timer that shows the view's loading state and then its empty state. The view is
 * cast to CommonView throughout, so it must be set before load() runs. getItems and removeItem
 * hand plugin list access and downloads to the same manager.
 */
package com.bm.presentation.splash;

import com.apkplug.CloudService.Model.AppModel;
import com.bm.callback.ProfileViewModel;
import com.bm.cloud.PluginManager;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.view.common.CommonView;
import com.ogaclejapan.rx.binding.RxList;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

@EBean
public class SplashPresenter extends BasePresenter {

    /**
     * Filled by AndroidAnnotations injection, or assigned directly by
     * SplashPresenterImpl.initDependencies.
     */
    @Bean
    protected PluginManager dataManager;

    @Override
    protected void onViewSet(Object v) {
        loadView((CommonView)v);
    }


    protected void loadView(CommonView view) {

        ((CommonView) this.view).getText();
    }


    public void load() {
        dataManager.loadLocalPlugins();

        // The single value 0 only acts as a timer. doOnSubscribe shows loading at once. After the
        // 2-second delay the value arrives on the main thread, so doOnTerminate switches to the
        // empty state there, on completion or error.
        Observable.just(0)
                .delay(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ViewUpdateAction.create((CommonView)view))
                .doOnTerminate(ViewCloseAction.create((CommonView)view))
                .subscribe(Actions.empty(), ErrorPrinter.get());
    }


    public RxList<ProfileViewModel> getItems(){
        return dataManager.getPlugins();
    }

    public void removeItem(ProfileViewModel model){
        // The value from getAppModel().get() is cast to AppModel, so any other type fails with
        // ClassCastException.
        dataManager.downloadPlugin((AppModel) model.getAppModel().get());
    }
}
