// Stand-in for the JPush SDK's notification builder (not served): a plain text notification with the app's icon.
package cn.jpush.android.notification;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.PushConfig;

import java.util.Map;

class NotificationBuilder {
    String getStyle() {
        return "";
    }

    Notification build(String content, Map<String, String> extras) {
        if (PushConfig.appContext == null) {
            return null;
        }
        int icon = PushConfig.appContext.getApplicationInfo().icon;
        return new NotificationCompat.Builder(PushConfig.appContext)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_email)
                .setContentText(content)
                .build();
    }
}
