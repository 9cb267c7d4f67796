/*
 * Reads and writes baby-plan reminders in the local database for callers that expect rx
 * Observables. Each public method resolves IBabyPlanNotificationDbService through getService, runs
 * one service call immediately on the calling thread and wraps the result in a UniResult. The
 * database work is done before Observable.just, so a later subscription repeats nothing.
 * initPointcut, called from the static block, must set staticPart before getService runs.
 */
package com.bm.data.datasource.db.babyplan;

import com.app.shell.BmApplication;
import com.bm.common.AspectInject;
import com.bm.data.datasource.db.notification.IBabyPlanNotificationDbService;
import com.bm.data.datasource.stub.EmptyBabyPlanNotificationDataSource;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.data.entity.UniResult;
import com.bm.presentation.aspect.babyplan.BabyPlanNotificationDbAspect;
import com.bm.presentation.datasource.BabyPlanNotificationDbServiceImpl;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

/**
 * Wraps IBabyPlanNotificationDbService calls: 601 on success, or 201 plus the exception message when
 * anything throws, including obtaining the service. The Observable always emits one result and
 * never errors.
 */
public class BabyPlanNotificationDbDataSource extends EmptyBabyPlanNotificationDataSource {

    //<editor-fold desc="Aspectj">
    private static JoinPoint.StaticPart staticPart = null;

    static {
        // Runs at class load so staticPart is set before getService uses it.
        initPointcut();
    }

    /**
     * Always yields the BabyPlanNotificationDbServiceImpl singleton for the application context.
     * createService ignores the join point and aspect arguments.
     */
    @AspectInject
    private IBabyPlanNotificationDbService getService() {
        // Needs staticPart already set by the static block, and passes this object as both this
        // and target.
        JoinPoint point = Factory.makeJP(staticPart, this, this);
        return (IBabyPlanNotificationDbService) createService(this, point, BabyPlanNotificationDbAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    private static final IBabyPlanNotificationDbService nullService(BabyPlanNotificationDbDataSource dataSource, JoinPoint joinPoint) {
        return null;
    }

    private static final Object createService(BabyPlanNotificationDbDataSource ds, JoinPoint joinPoint, BabyPlanNotificationDbAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // If BmApplication.getInstance returns null, this throws a NullPointerException, which
        // each caller reports as 201 because getService sits inside its try.
        return BabyPlanNotificationDbServiceImpl.getInstance(BmApplication.getInstance().getApplicationContext());
    }


    private static void initPointcut() {
        // Called once, from the static block, to fill staticPart.
        Factory factory = new Factory("BabyPlanNotificationDbDataSource.java", BabyPlanNotificationDbDataSource.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "service", "com.bm.data.datasource.db.notification.BabyPlanNotificationDbDataSource", "", "", "", "com.bm.data.datasource.db.notification.IBabyPlanNotificationDbService"), 18);
    }
    //</editor-fold>

    @Override
    public Observable<UniResult<BabyPlanNotification>> find(String bid, int size) {
        // A fresh result per call: success sets code, data and message, and failure sets only code
        // and message.
        UniResult<BabyPlanNotification> ret = new UniResult<>();
        try {
            // bid and size are passed to queryNotifications unchanged.
            List<BabyPlanNotification> rae = getService().queryNotifications(bid, size);
            ret.code = 601;
            ret.data = rae;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            // The message is null when the exception has none, and data is left unset.
            ret.message = e.getMessage();
        }
        // Emits the finished result to each subscriber without running the query again.
        return Observable.just(ret);
    }

    @Override
    public Observable<UniResult<Object>> save(BabyPlanNotification notification) {
        UniResult<Object> ret = new UniResult<>();
        try {
            // Neither save nor delete sets data on success.
            getService().insert(notification);
            ret.code = 601;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            ret.message = e.getMessage();
        }
        return Observable.just(ret);
    }

    @Override
    public Observable<UniResult<Object>> delete(String bid) {
        UniResult<Object> ret = new UniResult<>();
        try {
            // The bid argument is passed to the service's cid parameter.
            getService().delete(bid);
            ret.code = 601;
            ret.message = "操作成功";
        } catch (Throwable e) {
            ret.code = 201;
            ret.message = e.getMessage();
        }
        return Observable.just(ret);
    }
}
