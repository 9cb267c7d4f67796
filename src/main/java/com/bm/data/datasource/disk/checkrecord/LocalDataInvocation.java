/*
 * AspectJ closure for aroundLocalData. run unpacks the instance and join point stored by
 * localData, in that order, and returns localDataFallback's result, null.
 */
package com.bm.data.datasource.disk.checkrecord;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalDataInvocation extends AroundClosure {
    public LocalDataInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CheckRecordDiskDataSource.localDataFallback((CheckRecordDiskDataSource) state[0], (JoinPoint) state[1]);
    }
}
