/*
 * Presenter for a health data screen that shows the latest weight and heart rate. loadAll starts
 * both loads. Each load asks its service for data keyed by the view's text and takes the first
 * item, or a new empty DTO when none arrives. It delivers that item on Util2's async schedulers to
 * a consumer, which calls showWeight or showHeartRate. Those methods convert the DTO with the
 * matching converter before the view shows it. The two loads are separate subscriptions, so their
 * results can arrive in either order.
 */
package com.bm.presentation.contact2;

import com.bm.app.api.MemberApi;
import com.bm.app.api.ProductApi;
import com.bm.app.model.HeartRateDto;
import com.bm.app.model.WeightDto;
import com.bm.common.mapper.Mapper;
import com.bm.data.repository.HeartRateRepository;
import com.bm.data.repository.WeightRepository;
import com.bm.presentation.base.BasePresenter;
import com.bm.presentation.model.IHeartRateModel;
import com.bm.presentation.model.IWeightModel;
import com.bm.presentation.model.mapper.HeartRateConverter;
import com.bm.presentation.model.mapper.WeightConverter;
import com.bm.presentation.view.health.HealthDataView;
import com.bm.util.Util2;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean
public class HealthMetricPresenter extends BasePresenter {

    /**
     * Injected by AndroidAnnotations, and ContextHealthMetricPresenter replaces both services and
     * both converters with ones built from a Context.
     */
    @Bean(WeightRepository.class)
    protected MemberApi weightService;

    @Bean(HeartRateRepository.class)
    protected ProductApi heartRateService;

    @Bean(WeightConverter.class)
    protected Mapper<WeightDto, IWeightModel> weightConverter;

    @Bean(HeartRateConverter.class)
    protected Mapper<HeartRateDto, IHeartRateModel> heartRateConverter;

    /*****
     *   UI逻辑以及展示
     ******/
    protected void initView(HealthDataView view) {

    }

    @Override
    protected void onViewSet(Object view) {
        initView((HealthDataView) view);
    }

    /**
     * Starts both requests one after the other without waiting for the first to finish.
     */
    public void loadAll() {
        loadWeights();
        loadHeartRates();
    }

    /*****
     *   用户的数据获取，比如这里的健康体重数据
     ******/
    public void loadWeights() {
        // Because of firstOrDefault, an empty stream still yields a new WeightDto instead of
        // nothing.
        Observable<WeightDto> weightObservable =
                weightService.fetchLatestWeight(((HealthDataView) view).getText())
                        .firstOrDefault(new WeightDto());

        // Errors only print a stack trace through WeightLoadErrorHandler, and the view is not
        // told.
        Util2.applyAsyncSchedulers(weightObservable)
                .subscribe(WeightConsumer.create(this), WeightLoadErrorHandler.getInstance());
    }

    void showWeight(WeightDto weight) {
        ((HealthDataView) view).showWeight(weightConverter.map(weight));
    }

    /*****
     *   用户的数据获取，比如这里的心率数据
     ******/
    public void loadHeartRates() {
        // Because of firstOrDefault, an empty stream still yields a new HeartRateDto, and errors
        // only print a stack trace.
        Observable<HeartRateDto> heartRateObservable =
                heartRateService.latestHeartRate(((HealthDataView) view).getText())
                        .firstOrDefault(new HeartRateDto());

        Util2.applyAsyncSchedulers(heartRateObservable)
                .subscribe(HeartRateConsumer.create(this), HeartRateLoadErrorHandler.getInstance());
    }

    void showHeartRate(HeartRateDto heartRate) {
        ((HealthDataView) view).showHeartRate(heartRateConverter.map(heartRate));
    }
}
