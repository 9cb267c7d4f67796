/*
 * Serves the city list from local data as a one-shot RxJava result. A static AspectJ join point
 * describing the service lookup is built once when the class loads, and every getCityService call
 * pairs it with this instance and passes it to provideAppContext. That method returns the
 * AssetAreaDataSource singleton for the application context. listCities reads the cities through
 * that service and wraps them in a UniResult with a fixed code and message.
 */
package com.bm.data.datasource.disk.userinfo;

import com.app.shell.BmApplication;
import com.bm.common.AspectInject;
import com.bm.data.datasource.stub.EmptyCityDataSource;
import com.bm.data.entity.CityEntity;
import com.bm.data.entity.UniResult;
import com.bm.presentation.area.AssetAreaDataSource;
import com.bm.presentation.setting.UserInfoDiskDataSourceAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class UserInfoDiskDataSource extends EmptyCityDataSource {
    /**
     * Shared by every instance; null until the static initializer below has run initJoinPoints.
     */
    private static JoinPoint.StaticPart methodSignature = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("UserInfoDiskDataSource.java", UserInfoDiskDataSource.class);

        methodSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "service", "com.bm.data.datasource.disk.userinfo.UserInfoDiskDataSource",
                        "", "", "", "com.bm.data.datasource.disk.userinfo.ICitiesDataService"), 20);
    }

    static {
        // Runs once per class load, before any instance can call getCityService, so
        // methodSignature is already set when makeJP reads it.
        initJoinPoints();
    }

    // The service is supplied by the woven aspect instead of the original method body.
    @AspectInject
    private CityDataService getCityService() {
        final JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this);
        return (CityDataService) provideAppContext(this,
                joinPoint,
                UserInfoDiskDataSourceAspect.getInstance(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Original method body, replaced by the aspect's advice.
    private static final CityDataService aroundGetService(final UserInfoDiskDataSource self, final JoinPoint joinPoint) {
        return null;
    }

    private static final Object provideAppContext(final UserInfoDiskDataSource self, final JoinPoint joinPoint,
                                                  final UserInfoDiskDataSourceAspect aspectOf,
                                                  final ProceedingJoinPoint proceedingJoinPoint) {
        // Relies on BmApplication.getInstance() returning the running application, and is reached
        // on every getCityService call.
        return AssetAreaDataSource.getInstance(BmApplication.getInstance().getApplicationContext());
    }

    @Override
    public Observable<UniResult<CityEntity>> listCities() {
        // The lookup happens when listCities is called, not when the Observable is subscribed,
        // because just emits an already built value.
        List<CityEntity> cityList = getCityService().getCities();
        UniResult<CityEntity> uniResult = new UniResult<CityEntity>();
        // Code 601 and the message are fixed, so this path never reports a failure code.
        uniResult.code = 601;
        uniResult.message = "操作成功";
        uniResult.data = cityList;
        return Observable.just(uniResult);
    }
}
