// Stand-in for the JPush SDK's registration token (not served): no push server issues one, so the token is empty.
package cn.jpush.android.util;

public final class TokenUtil {
    private TokenUtil() {
    }

    public static String getToken() {
        return "";
    }
}
