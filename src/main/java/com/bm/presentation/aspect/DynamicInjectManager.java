/*
 * A singleton bean that loads a native hooking library chosen by platform version when the class
 * loads. After injection it runs the UI injector on a background thread, but only if the platform
 * version is supported and the library loaded. The static flag set at class load is the only link
 * between loading and the later injection check.
 */
package com.bm.presentation.aspect;

import android.content.Context;
import android.os.Build;

import com.bm.common.Debugger;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 动态注入管理器
 */
@EBean(scope = EBean.Scope.Singleton)
public class DynamicInjectManager {
    private static final String TAG = "DynamicInjectManager";

    @RootContext
    protected Context context;

    @Bean(UiInjectorBean.class)
    protected UiInjector uiInjector;

    /**
     * Stays false when no branch below matches or the load throws.
     */
    private static boolean hooksLoaded = false;

    static {
        // SDK 22 picks one library, SDK 20 to 21 a second, and SDK 10 to 19 a third. Below 10 or
        // above 22, nothing is loaded.
        if (Build.VERSION.SDK_INT == 22) {
            hooksLoaded = loadNativeLibrary("dexposed_l51");
        } else if (Build.VERSION.SDK_INT > 19 && Build.VERSION.SDK_INT <= 21) {
            hooksLoaded = loadNativeLibrary("dexposed_l");
        } else if (Build.VERSION.SDK_INT <= 19 && Build.VERSION.SDK_INT >= 10) {
            hooksLoaded = loadNativeLibrary("dexposed");
        }
    }

    /**
     * Catches Throwable, so an UnsatisfiedLinkError becomes a false result rather than a
     * class-load failure.
     */
    private static boolean loadNativeLibrary(String libName) {
        boolean result = false;
        try {
            System.loadLibrary(libName);
            result = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    @AfterInject
    protected void checkAndInject() {
        // Checked before the library flag, so versions above 22 always log this message even
        // though no library was attempted.
        if (Build.VERSION.SDK_INT > 22) {
            Debugger.printLevel(TAG, "不支持Android 5.1以上版本", 6);
            return;
        }

        if (!hooksLoaded) {
            Debugger.printLevel(TAG, "加载库文件错误,无法进行注入", 6);
            return;
        }

        injectUi();
    }

    /**
     * Runs off the calling thread; the subclass replaces this with an explicit executor task.
     */
    @Background
    protected void injectUi() {
        Debugger.printLevel(TAG, "开始UI功能注入------------", 6);
        uiInjector.inject();
        Debugger.printLevel(TAG, "结束UI功能注入------------", 6);
    }
}
