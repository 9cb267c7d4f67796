/*
 * Serves heart-rate reads and writes as single-item Observables by handing each call to a
 * HeartRateDao that getService looks up again every time. Each DAO call runs synchronously when
 * the method is invoked, before any subscriber exists. Page, delete and save wrap their outcome in
 * a UniResult, while latest emits the record directly. A static join-point descriptor is built
 * once at class load and reused by every service lookup.
 */
package com.bm.data.datasource.heartrate;

import com.app.shell.BmApplication;
import com.bm.common.AspectInject;
import com.bm.data.datasource.stub.EmptyHeartDataSource;
import com.bm.data.entity.HeartRate;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.presentation.datasource.HeartRateDbServiceImpl;
import com.bm.presentation.heart.HeartDbDataSourceAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class HeartRateDataSource extends EmptyHeartDataSource {
    //<editor-fold desc="Aspectj">
    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Runs at class load, so staticPart is set before any instance can reach getService, which
        // builds its join point from it.
        initPointcut();
    }

    @AspectInject
    private HeartRateDao getService() {
        JoinPoint point = Factory.makeJP(staticPart, this, this);
        // The cast to HeartRateDao fails at runtime unless the object from
        // HeartRateDbServiceImpl.getInstance implements that interface.
        return (HeartRateDao) createService(this, point, HeartDbDataSourceAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final HeartRateDao nullService(HeartRateDataSource dataSource, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Only the application context matters here; the data source, both join points and the aspect
     * passed in are ignored.
     */
    private static final Object createService(HeartRateDataSource dataSource, JoinPoint joinPoint, HeartDbDataSourceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        return HeartRateDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }

    private static void initPointcut() {
        Factory factory = new Factory("HeartRateDbDataSource.java", HeartRateDataSource.class);
        // Describes a method-execution join point whose signature returns IHeartDbService;
        // Factory.makeJP pairs it with the current instance as both this and target.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "service", "com.bm.data.datasource.db.heart.HeartRateDbDataSource", "", "", "", "com.bm.data.datasource.db.heart.IHeartDbService"), 22);
    }
    //</editor-fold>

    @Override
    public Observable<UniResult<HeartRate>> page(String deviceID, Page page) {
        // Nothing is cached in this class, so every public method repeats this lookup.
        HeartRateDao heartRateDao = getService();
        List<HeartRate> heartDaoList = heartRateDao.queryPage(deviceID, page);
        UniResult<HeartRate> result = new UniResult<HeartRate>();
        // Set without looking at the list, so an empty page still reports 601 and the success
        // message.
        result.code = 601;
        result.message = "操作成功";
        result.data = heartDaoList;
        return Observable.just(result);
    }

    @Override
    public Observable<UniResult<Object>> delete(String id) {
        HeartRateDao heartRateDbDao = getService();
        Boolean rs = heartRateDbDao.deleteById(id);
        UniResult<Object> result = new UniResult<>();
        // rs is autoboxed from the DAO's boolean: true gives 601 with the success message, false
        // gives 603 with the failure message.
        result.code = rs ? 601 : 603;
        result.message = rs ? "操作成功" : "操作失败";
        // Both outcomes carry a fresh empty list rather than null, so readers of data need no null
        // check.
        result.data = new ArrayList<>();
        return Observable.just(result);
    }

    @Override
    public Observable<UniResult<Object>> save(HeartRate heart) {
        HeartRateDao heartDbDao = getService();
        Boolean rs = heartDbDao.insert(heart);
        UniResult<Object> result = new UniResult<>();
        result.code = rs ? 601 : 603;
        result.message = rs ? "操作成功" : "操作失败";
        // Same mapping as delete: an insert that returns false becomes 603 with an empty list.
        result.data = new ArrayList<>();
        return Observable.just(result);
    }

    @Override
    public Observable<HeartRate> latest(String sn) {
        HeartRateDao heartDbDao = getService();
        // queryLatest runs now, not on subscription, and whatever it returns becomes the single
        // emitted item.
        return Observable.just(heartDbDao.queryLatest(sn));
    }
}
