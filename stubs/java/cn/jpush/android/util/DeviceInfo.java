// Stand-in for the JPush SDK's device helper (not served): device identifiers, the open intent and quiet hours.
package cn.jpush.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import cn.jpush.android.data.PushEntity;

import java.security.MessageDigest;
import java.util.List;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The target package's launch intent, carrying the message. */
    public static Intent buildOpenIntent(Context context, PushEntity message, boolean broadcast) {
        String target = StringUtils.isEmpty(message.targetPackage) ? context.getPackageName() : message.targetPackage;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(target);
        if (intent == null) {
            intent = new Intent().setPackage(target);
        }
        intent.putExtra("message", message);
        return intent;
    }

    /** No phone identity is read without a push registration. */
    public static String getImei(Context context) {
        return null;
    }

    public static String getMacAddress(Context context) {
        return null;
    }

    public static boolean isReceiverDeclared(Context context, String className) {
        Intent intent = new Intent().setClassName(context, className);
        List<ResolveInfo> found = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return found != null && !found.isEmpty();
    }

    /** No quiet hours are set. */
    public static boolean isSilentPeriod(Context context) {
        return false;
    }

    /** MD5 of the text, in lower-case hex. */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
