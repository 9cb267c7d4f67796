/*
 * Serves device data from the app-wide device cache held by MyServicesLoadMoreRunnable, overriding
 * two operations of EmptyDeviceDataSource. cacheDevices and deleteDevice each build a join point
 * from a static part made once in the static initializer. Each then hands that join point to a
 * static advice method that calls the device cache directly. listDevices wraps the cached list in
 * a UniResult, and bindDevice runs deleteDevice and turns a thrown exception into a failure
 * result.
 */
package com.bm.data.datasource.disk.bluetooth;

import com.app.shell.MyServicesLoadMoreRunnable;
import com.bm.common.AspectInject;
import com.bm.data.datasource.stub.EmptyDeviceDataSource;
import com.bm.data.entity.UniResult;
import com.bm.presentation.aspect.bluetooth.CachedDeviceDiskDataSourceAspect;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class CachedDeviceDiskDataSource extends EmptyDeviceDataSource {
    private static JoinPoint.StaticPart cacheDevicesPointcut;
    private static JoinPoint.StaticPart deleteDevicePointcut;

    static {
        initPointcuts();
    }

    @AspectInject
    private List<DeviceProxy> cacheDevices() {
        // The join point carries this as both this and target, with no arguments;
        // cacheDevicesAdvice ignores it and returns the cached device list.
        JoinPoint joinPoint = Factory.makeJP(cacheDevicesPointcut, this, this);
        return (List) cacheDevicesAdvice(this, joinPoint, CachedDeviceDiskDataSourceAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @AspectInject
    private void deleteDevice(DeviceProxy device) {
        // The device is stored as the join point's argument, which deleteDeviceAdvice reads back
        // through getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(deleteDevicePointcut, this, this, device);
        deleteDeviceAdvice(this, device, joinPoint, CachedDeviceDiskDataSourceAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    private static void initPointcuts() {
        Factory makeJP = new Factory("CachedDeviceDiskDataSource.java", CachedDeviceDiskDataSource.class);
        // The modifier string "2" corresponds to Modifier.PRIVATE, matching the private woven
        // methods.
        cacheDevicesPointcut = makeJP.makeSJP(JoinPoint.METHOD_EXECUTION, makeJP.makeMethodSig("2", "cacheDevices", "com.bm.data.datasource.disk.bluetooth.CachedDeviceDiskDataSource", "", "", "", "java.util.List"), 27);
        deleteDevicePointcut = makeJP.makeSJP(JoinPoint.METHOD_EXECUTION, makeJP.makeMethodSig("2", "deleteDevice", "com.bm.data.datasource.disk.bluetooth.CachedDeviceDiskDataSource", "com.bm.ui.bluetooth.bean.DeviceProxy", "device", "", "void"), 45);
    }

    @Override
    public Observable<UniResult<DeviceProxy>> listDevices() {
        // Code 601 is paired here with whatever list the device cache returns, including null.
        return Observable.just(new UniResult(601, "操作成功", cacheDevices()));
    }

    private static final List cacheDevicesFallback(CachedDeviceDiskDataSource _this, JoinPoint joinPoint) {
        return null;
    }

    // Around advice: the devices come from the app-wide device cache.
    private static final Object cacheDevicesAdvice(CachedDeviceDiskDataSource _this, JoinPoint joinPoint, CachedDeviceDiskDataSourceAspect aspect, ProceedingJoinPoint pjp) {
        return MyServicesLoadMoreRunnable.getInstance().getDeviceCache().getCachedDevices();
    }

    @Override
    public Observable<UniResult<Object>> bindDevice(DeviceProxy device) {
        UniResult<Object> result = new UniResult(601, "操作成功");
        try {
            deleteDevice(device);
        } catch (Exception e) {
            // An exception from the device cache becomes code 201 with its message, not an error
            // on the Observable, which always emits exactly one result.
            result.code = 201;
            result.message = e.getMessage();
        }
        return Observable.just(result);
    }

    private static final Object deleteDeviceAdvice(CachedDeviceDiskDataSource _this, DeviceProxy device, JoinPoint joinPoint, CachedDeviceDiskDataSourceAspect aspect, ProceedingJoinPoint pjp) {
        MyServicesLoadMoreRunnable.getInstance().getDeviceCache().deleteDevice((DeviceProxy) pjp.getArgs()[0]);
        return null;
    }

    private static final void beforeDeleteDevice(CachedDeviceDiskDataSource _this, DeviceProxy device, JoinPoint joinPoint) {
    }
}
