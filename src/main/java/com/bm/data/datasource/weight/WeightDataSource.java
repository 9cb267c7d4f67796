/*
 * Exposes weight storage as single-item Observables by forwarding each call to a WeightDao
 * obtained afresh from getService. The query or update runs synchronously inside the method, so
 * the Observable only replays a value that is already computed. List reads and writes are wrapped
 * in a UniResult, and the latest record is emitted directly. A static join-point descriptor,
 * created once when the class loads, is combined with the current instance on each lookup.
 */
package com.bm.data.datasource.weight;

import com.app.shell.BmApplication;
import com.bm.common.AspectInject;
import com.bm.data.datasource.stub.EmptyWeightDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;
import com.bm.presentation.datasource.WeightDbServiceImpl;
import com.bm.presentation.weight.WeightDbDataSourceAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class WeightDataSource extends EmptyWeightDataSource {
    //<editor-fold desc="Aspectj">
    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Must run before any getService call, because Factory.makeJP reads staticPart; the static
        // initializer guarantees that order.
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("WeightDbDataSource.java", WeightDataSource.class);
        // Describes a method-execution join point whose signature returns IWeightDbService; it is
        // built once and shared by all instances.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "service", "com.bm.data.datasource.db.weight.WeightDbDataSource", "", "", "", "com.bm.data.datasource.db.weight.IWeightDbService"), 22);
    }

    @AspectInject
    private WeightDao getService() {
        JoinPoint point = Factory.makeJP(staticPart, this, this);
        // The object from WeightDbServiceImpl.getInstance must implement WeightDao, otherwise this
        // cast throws ClassCastException.
        return (WeightDao) createService(this, point, WeightDbDataSourceAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final WeightDao nullService(WeightDataSource dataSource, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Every parameter is ignored; only the application context is passed on to
     * WeightDbServiceImpl.getInstance.
     */
    private static final Object createService(WeightDataSource dataSource, JoinPoint joinPoint, WeightDbDataSourceAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        return WeightDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }
    //</editor-fold>

    @Override
    public Observable<UniResult<Weight>> page(String deviceID, Page page) {
        // The lookup happens per call; this class keeps no reference to the DAO between calls.
        WeightDao weightDao = getService();
        List<Weight> weightList = weightDao.queryPage(deviceID, page);
        UniResult<Weight> result = new UniResult<Weight>();
        // The code is fixed at 601 whatever the list holds, so an empty page is still reported as
        // success.
        result.code = 601;
        result.message = "操作成功";
        result.data = weightList;
        return Observable.just(result);
    }

    @Override
    public Observable<UniResult<Object>> delete(String value) {
        WeightDao weightDbDao = getService();
        Boolean bool = weightDbDao.deleteById(value);
        UniResult<Object> result = new UniResult<>();
        // true maps to 601 with the success message and false to 603 with the failure message;
        // bool is autoboxed from the DAO's primitive result.
        result.code = bool ? 601 : 603;
        result.message = bool ? "操作成功" : "操作失败";
        // Both outcomes return a new empty list in data rather than null.
        result.data = new ArrayList<>();
        return Observable.just(result);
    }

    @Override
    public Observable<UniResult<Object>> save(Weight weight) {
        WeightDao weightDbDao = getService();
        Boolean bool = weightDbDao.insert(weight);
        UniResult<Object> result = new UniResult<>();
        // Uses the same mapping as delete: an insert that returns false yields 603.
        result.code = bool ? 601 : 603;
        result.message = bool ? "操作成功" : "操作失败";
        result.data = new ArrayList<>();
        return Observable.just(result);
    }

    /**
     * The list from queryUniqueWeek is wrapped unchanged, and the code stays 601 even when the
     * list is empty.
     */
    @Override
    public Observable<UniResult<Weight>> uniqueWeek(String deviceID) {
        WeightDao weightDbDao = getService();
        List<Weight> weightList = weightDbDao.queryUniqueWeek(deviceID);
        UniResult<Weight> result = new UniResult<Weight>();
        result.code = 601;
        result.message = "操作成功";
        result.data = weightList;
        return Observable.just(result);
    }

    /**
     * No filtering or trimming happens here, so any limit to thirteen weeks must come from
     * queryFirst13Weeks itself.
     */
    @Override
    public Observable<UniResult<Weight>> first13Week(String deviceID) {
        WeightDao weightDbDao = getService();
        List<Weight> weightList = weightDbDao.queryFirst13Weeks(deviceID);
        UniResult<Weight> result = new UniResult<Weight>();
        result.code = 601;
        result.message = "操作成功";
        result.data = weightList;
        return Observable.just(result);
    }

    @Override
    public Observable<Weight> latest(String sn) {
        WeightDao weightDao = getService();
        // The query runs on invocation rather than on subscription, and its return value is
        // emitted as the one item.
        return Observable.just(weightDao.queryLatest(sn));
    }
}
