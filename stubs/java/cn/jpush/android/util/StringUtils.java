// Stand-in for the JPush SDK's string helper (not served).
package cn.jpush.android.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
