/*
 * Supplies check records from local data as a single UniResult Observable, overriding all from
 * EmptyCheckRecordDataSource. localData hands CheckRecordDiskDataSourceAspect a
 * LocalDataInvocation closure whose run yields localDataFallback's null. The list therefore comes
 * from whatever aroundLocalData returns. all drops a null list and wraps any other in a result
 * with code 601.
 */
package com.bm.data.datasource.disk.checkrecord;

import com.bm.data.datasource.stub.EmptyCheckRecordDataSource;
import com.bm.data.entity.CheckItem;
import com.bm.data.entity.UniResult;
import com.bm.common.AspectInject;
import com.bm.presentation.aspect.CheckRecordDiskDataSourceAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class CheckRecordDiskDataSource extends EmptyCheckRecordDataSource {
    private static JoinPoint.StaticPart localDataPointcut;

    static {
        initPointcuts();
    }

    private static void initPointcuts() {
        Factory makeJP = new Factory("CheckRecordDiskDataSource.java", CheckRecordDiskDataSource.class);
        localDataPointcut = makeJP.makeSJP(JoinPoint.METHOD_EXECUTION, makeJP.makeMethodSig("2", "localData", "com.bm.data.datasource.disk.checkrecord.CheckRecordDiskDataSource", "", "", "", "java.util.List"), 34);
    }

    @Override
    public Observable<UniResult<CheckItem>> all(String start) {
        // When localData yields null, the filter drops it and the Observable completes with no
        // items.
        return Observable.just(localData()).filter(NonNullListFilter.getInstance()).map(ToResultMapper.getInstance());
    }

    static Boolean isNonNullList(List source) {
        return Boolean.valueOf(source != null);
    }

    static UniResult<CheckItem> toResult(List<CheckItem> source) {
        UniResult<CheckItem> result = new UniResult();
        result.code = 601;
        result.message = "success";
        result.data = source;
        return result;
    }

    @AspectInject
    private List<CheckItem> localData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(localDataPointcut, this, this);
            CheckRecordDiskDataSourceAspect aspect = CheckRecordDiskDataSourceAspect.getInstance();
            // The closure state array holds this and then the join point, in the order
            // LocalDataInvocation.run reads them back.
            Object[] state = {this, joinPoint};
            // 69648 are the AspectJ flags linking the closure to its join point
            return (List) aspect.aroundLocalData(new LocalDataInvocation(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, propagates unchanged to the caller of
            // all.
            throw sneakyThrow(thrown);
        }
    }

    static final List localDataFallback(CheckRecordDiskDataSource _this, JoinPoint joinPoint) {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
