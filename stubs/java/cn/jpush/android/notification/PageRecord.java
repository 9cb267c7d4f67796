// Stand-in for the JPush SDK's page-visit record (not served): a page name and seconds spent on it.
package cn.jpush.android.notification;

final class PageRecord {
    final String name;
    final long duration;

    PageRecord(String name, long duration) {
        this.name = name;
        this.duration = duration;
    }
}
