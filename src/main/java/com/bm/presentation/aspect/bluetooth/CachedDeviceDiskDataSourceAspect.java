/*
 * Redirects two @AspectInject-annotated CachedDeviceDiskDataSource methods in com.bm packages to
 * the device cache held by MyServicesLoadMoreRunnable. cacheDevices() returns that cache's cached
 * devices, and deleteDevice(DeviceProxy) deletes from that cache. Neither advice calls proceed, so
 * the intercepted methods' own bodies never run. The instance is built in the static block, and
 * getInstance throws NoAspectBoundException, carrying the stored failure, if that did not succeed.
 */
package com.bm.presentation.aspect.bluetooth;

import com.app.shell.MyServicesLoadMoreRunnable;
import com.bm.ui.bluetooth.bean.DeviceProxy;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class CachedDeviceDiskDataSourceAspect {
    public static final String cacheDevicesExpression = "execution(@com.bm.common.AspectInject * com.bm..*.CachedDeviceDiskDataSource.cacheDevices())";
    public static final String deleteDeviceExpression = "execution(@com.bm.common.AspectInject * com.bm..*.CachedDeviceDiskDataSource.deleteDevice(com.bm.ui.bluetooth.bean.DeviceProxy))";

    public static CachedDeviceDiskDataSourceAspect instance = null;
    private static Throwable initException;

    static {
        try {
            initialize();
        } catch (Throwable e) {
            initException = e;
        }
    }

    public static CachedDeviceDiskDataSourceAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.bm.presentation.aspect.bluetooth.CachedDeviceDiskDataSourceAspect", initException);
        } else {
            return instance;
        }
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    private static void initialize() {
        instance = new CachedDeviceDiskDataSourceAspect();
    }

    @Pointcut(cacheDevicesExpression)
    void readMethod() {
    }

    @Pointcut(deleteDeviceExpression)
    void deleteMethod() {
    }

    @Around("readMethod()")
    public Object aroundCacheDevices(ProceedingJoinPoint pjp) throws Throwable {
        return MyServicesLoadMoreRunnable.getInstance().getDeviceCache().getCachedDevices();
    }

    @Around("deleteMethod()")
    public Object aroundDeleteDevice(ProceedingJoinPoint pjp) throws Throwable {
        // The pointcut signature takes exactly one DeviceProxy, so getArgs()[0] is always present
        // and castable, though the argument itself may be null. The advice returns null as the
        // intercepted method's result.
        MyServicesLoadMoreRunnable.getInstance().getDeviceCache().deleteDevice((DeviceProxy) pjp.getArgs()[0]);
        return null;
    }
}
