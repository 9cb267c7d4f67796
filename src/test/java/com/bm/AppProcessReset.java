/*
 * Runs after every Robolectric test to wipe static state in the app's process. reset first logs
 * the IM kit out and clears two fields of the analytics agent, both through reflection. It then
 * sets each static field named in PROCESS_STATE back to null or false. Every step is skipped for a
 * class that is not yet loaded, so a reset never loads or initializes a class. Any reflection
 * failure ends the run with IllegalStateException rather than leaving state behind.
 */
package com.bm;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Robolectric creates a new Application for each test but keeps the process: after each test this
 * clears what the app keeps for the life of its process (the image loader set once in
 * BmApplication.onCreate, the event bus, the signed-in user, the beans built at the start, the
 * activity the payers keep, the database, the IM kit, logged out first, and the analytics
 * library's start), so the next test starts the app as a new process would. Registered in
 * META-INF/services/org.robolectric.internal.ShadowProvider; it shadows nothing.
 */
public class AppProcessReset implements ShadowProvider {
    /**
     * Pairs of class name and static field name; each field is cleared to null, or to false for a
     * boolean.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.squareup.picasso.Picasso", "singleton"},
            {"de.greenrobot.event.EventBus", "defaultInstance"},
            {"com.app.shell.BmApplication", "currentUser"},
            {"com.bm.presentation.Util.AppUserManager", "instance"},
            {"com.bm.util.NotificationSettingsInstance", "instance"},
            {"com.bm.service.ServiceHolder", "instance"},
            {"com.bm.cloud.CloudServiceImpl", "instance"},
            {"com.app.shell.ServiceProvider", "instance"},
            {"com.app.shell.SingletonBean", "instance"},
            {"com.app.net.PaymentManager", "activity"},
            {"com.bm.weight.pay.AlipayPayment", "activity"},
            {"com.bm.e.wxpay.WxPay", "appContext"},
            {"com.bm.data.db.BeautifulMamiDbHelper", "instance"},
            {"com.bm.presentation.datasource.ContactDbServiceImpl", "dao"},
            {"com.bm.presentation.datasource.WeightDbServiceImpl", "dao"},
            {"com.bm.presentation.datasource.HeartRateDbServiceImpl", "dao"},
            {"com.alibaba.mobileim.YWAPI", "imKit"},
            {"com.alipay.sdk.app.PayTask", "nextPaymentPaid"},
            {"com.tencent.mm.sdk.openapi.WXAppStandIn", "nextPaymentPaid"},
            {"com.tencent.mm.sdk.openapi.WXAppStandIn", "nextAuthCode"},
            // the analytics library's cache service, bound to the Application it started with
            {"u.aly.ae", "c"},
    };

    @Override
    public void reset(ClassTracker classTracker) {
        // The cast assumes the tracker is the sandbox's class loader, so lookups reach the classes
        // the finished test actually used.
        ClassLoader loader = (ClassLoader) classTracker;
        if (classTracker.isClassLoaded("com.alibaba.mobileim.YWAPI")) {
            // The process's IM kit leaves the in-process message store (the IM server stand-in).
            try {
                // Passing false to Class.forName keeps static initializers from running. logout is
                // looked up with the callback interface as its parameter type and called with a
                // null callback.
                Object kit = Class.forName("com.alibaba.mobileim.YWAPI", false, loader).getMethod("getIMKitInstance").invoke(null);
                Object login = kit.getClass().getMethod("getLoginService").invoke(kit);
                login.getClass().getMethod("logout", Class.forName("com.alibaba.mobileim.channel.IWxCallback", false, loader))
                        .invoke(login, (Object) null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (classTracker.isClassLoaded("com.umeng.analytics.MobclickAgent")) {
            // The analytics library starts once, with the first Application it is given: its agent
            // forgets that start (its started flag and its id tracker) to start with the next one.
            try {
                Object agent = Class.forName("com.umeng.analytics.MobclickAgent", false, loader).getMethod("getAgent").invoke(null);
                // Fields i and h are cleared on the agent instance, not statically; clear sets a
                // boolean to false and any other type to null.
                clear(agent.getClass().getDeclaredField("i"), agent);
                clear(agent.getClass().getDeclaredField("h"), agent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Runs after the logout above, so YWAPI's imKit is cleared only once its kit has logged
        // out.
        for (String[] state : PROCESS_STATE) {
            if (!classTracker.isClassLoaded(state[0])) {
                continue;
            }
            try {
                clear(Class.forName(state[0], false, loader).getDeclaredField(state[1]), null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void clear(Field field, Object owner) throws IllegalAccessException {
        field.setAccessible(true);
        // Only boolean and reference fields can be cleared. For any other primitive type, setting
        // null throws IllegalArgumentException, which is not caught here.
        field.set(owner, field.getType() == boolean.class ? false : null);
    }

    @Override
    public String[] getProvidedPackageNames() {
        // No packages and no shadows: the provider exists only for its reset hook.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
