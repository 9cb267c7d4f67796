package com.bm.presentation.aspect;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lazily builds and caches a single manager bound to the application context, wiring its fields by
 * hand and then starting the injection check. The UI injection is sent to BackgroundExecutor as an
 * InjectUiTask, which calls back into the base implementation.
 */
public final class DynamicInjectManagerInstance extends DynamicInjectManager {
    private Context context3;
    private static DynamicInjectManagerInstance instance;

    private DynamicInjectManagerInstance(Context context) {
        context3 = context;
    }

    public static DynamicInjectManagerInstance getInstance(Context context) {
        // Only the first call builds the instance; contexts passed later are ignored.
        if (instance == null) {
            // Clears the current view-change notifier during construction and restores the
            // previous one afterward.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                    .replaceNotifier(null);
            instance = new DynamicInjectManagerInstance(
                    context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init() {
        uiInjector = ContextInjectorBean.create(context3);
        context = context3;
        // Must come after uiInjector and context are set, because it may lead straight to the
        // injector being used.
        checkAndInject();
    }

    @Override
    public void injectUi() {
        // An empty id and serial with zero delay queue the task to run at once.
        BackgroundExecutor.execute(new InjectUiTask(this, "", 0, ""));
    }

    /**
     * Gives the task a path to the base injectUi, which this class overrides.
     */
    void superInjectUi() {
        super.injectUi();
    }
}
