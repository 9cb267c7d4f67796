// Stand-in for the JPush SDK's message file locations (not served): one folder per message under the app's files.
package cn.jpush.android.util;

import android.content.Context;

import java.io.File;

public final class FilePaths {
    private FilePaths() {
    }

    public static String getMessageDir(Context context, String messageId) {
        File dir = new File(context.getFilesDir(), "jpush/" + messageId);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getResourcePrefix(Context context, String messageId) {
        return "file://" + getMessageDir(context, messageId);
    }
}
