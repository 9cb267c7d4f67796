// Stand-in for the JPush SDK's activity lifecycle hook (not served): hands resumes and pauses to PageStatistics.
package cn.jpush.android.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        PageStatistics.getInstance().onActivityResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageStatistics.getInstance().onActivityPause(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** One hook stands for all, so registering again replaces rather than adds. */
    @Override
    public boolean equals(Object other) {
        return other instanceof LifecycleCallbacks;
    }

    @Override
    public int hashCode() {
        return LifecycleCallbacks.class.hashCode();
    }
}
