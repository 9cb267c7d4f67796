/*
 * Serves baby-plan records from the local database as rx Observables. Each public method gets the
 * service through getService, calls one IBabyPlanDbService method synchronously on the caller's
 * thread and packs the outcome into a UniResult. Because this work finishes before Observable.just
 * is reached, the database is queried when the method is called, not when the result is
 * subscribed. The static staticPart must be built by initPointcut at class load, before any
 * getService call.
 */
package com.bm.data.datasource.db.babyplan;

import com.app.shell.BmApplication;
import com.bm.common.AspectInject;
import com.bm.data.datasource.db.notification.IBabyPlanDbService;
import com.bm.data.datasource.stub.EmptyBabyPlanDataSource;
import com.bm.data.entity.BabyPlanRecord;
import com.bm.data.entity.UniResult;
import com.bm.presentation.aspect.babyplan.BabyPlanDbAspect;
import com.bm.presentation.datasource.BabyPlanDbServiceImpl;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * Wraps IBabyPlanDbService calls in a UniResult: 601 on success, or 201 with the exception message on any
 * Throwable. Every returned Observable emits exactly one result and never signals an error.
 */
public class BabyPlanDbDataSource extends EmptyBabyPlanDataSource {

    //<editor-fold desc="Aspectj">
    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Must run at class load, before getService reads staticPart.
        initPointcut();
    }

    /**
     * Always yields the BabyPlanDbServiceImpl singleton for the application context. createService
     * ignores the join point and aspect passed to it.
     */
    @AspectInject
    private IBabyPlanDbService getService() {
        // The join point is built from staticPart, which the static block must already have set,
        // with this object passed as both this and target.
        JoinPoint point = Factory.makeJP(staticPart, this, this);
        return (IBabyPlanDbService) createService(this, point, BabyPlanDbAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final IBabyPlanDbService nullService(BabyPlanDbDataSource dataSource, JoinPoint joinPoint) {
        return null;
    }

    private static final Object createService(BabyPlanDbDataSource ds, JoinPoint joinPoint, BabyPlanDbAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Fetches the instance again on every call. If BmApplication.getInstance returns null, the
        // NullPointerException lands in the calling method's catch and becomes code 201, because
        // getService runs inside each try.
        return BabyPlanDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }

    private static void initPointcut() {
        // Writes the execution signature and source position into staticPart, and runs once from
        // the static block.
        Factory factory = new Factory("BabyPlanDbDataSource.java", BabyPlanDbDataSource.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "service", "com.bm.data.datasource.db.notification.BabyPlanDbDataSource", "", "", "", "com.bm.data.datasource.db.notification.IBabyPlanDbService"), 18);
    }
    //</editor-fold>

    @Override
    public Observable<UniResult<BabyPlanRecord>> page(final String bid, final int id, final int size, boolean result) {
        // A fresh result per call, whose code and message are set in exactly one of the two
        // branches below.
        UniResult<BabyPlanRecord> ret = new UniResult<>();
        try {
            // getService is inside the try, so failing to obtain the service is also reported as
            // 201. id is passed on as the start page and result as the query's boolean flag.
            List<BabyPlanRecord> rs = getService().queryRecordsPage(bid, id, size, result);
            ret.data = rs;
            ret.code = 601;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            // getMessage may return null, so the message can be null here. data stays unset on
            // failure.
            ret.message = e.getMessage();
        }
        // Observable.just wraps the finished result, so repeated subscriptions see the same object
        // and never run the query again.
        return Observable.just(ret);
    }

    @Override
    public Observable<UniResult<BabyPlanRecord>> find(String bid, int size) {
        UniResult<BabyPlanRecord> ret = new UniResult<>();
        try {
            // bid and size go to queryRecent unchanged, with size as its count.
            List<BabyPlanRecord> rae = getService().queryRecent(bid, size);
            ret.code = 601;
            ret.data = rae;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            ret.message = e.getMessage();
        }
        return Observable.just(ret);
    }

    @Override
    public Observable<UniResult<Object>> save(BabyPlanRecord record) {
        // record is handed to insert as is, with no null check here.
        UniResult<Object> ret = new UniResult<>();
        try {
            // Success carries no data; only the code and message are set.
            getService().insert(record);
            ret.code = 601;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            ret.message = e.getMessage();
        }
        return Observable.just(ret);
    }

    @Override
    public Observable<UniResult<Object>> delete(String cid) {
        UniResult<Object> ret = new UniResult<>();
        try {
            // cid is forwarded unchanged as the service's id parameter.
            getService().delete(cid);
            ret.code = 601;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            ret.message = e.getMessage();
        }
        return Observable.just(ret);
    }
}
