// Stand-in for the JPush SDK's builder registry (not served): no custom builders are registered, every id gets the default one.
package cn.jpush.android.notification;

final class BuilderRegistry {
    private static final NotificationBuilder DEFAULT = new NotificationBuilder();

    private BuilderRegistry() {
    }

    static NotificationBuilder getBuilder(int builderId) {
        return DEFAULT;
    }

    static boolean isCustomized(int builderId) {
        return false;
    }
}
