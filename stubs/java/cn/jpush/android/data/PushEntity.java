// Stand-in for the JPush SDK's pushed-message entity (not served): the fields the SDK's notification code reads and writes.
package cn.jpush.android.data;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

public class PushEntity implements Serializable {
    public String messageId;
    public int messageType;
    public String title;
    public String content;
    public String overrideId;
    public int builderId;
    public boolean builderEnabled;
    public boolean developerMode;
    public int displayMode;
    public String displayForeground;
    public String targetPackage;
    public List<String> actionTargets;
    public int flagType;
    public int iconType;
    public int defaultsType;
    public String attachedData;
    public boolean attachedDataHandled;
    public String downloadUrl;
    public String fileUrl;
    public String filePath;
    public String pictureUrl;
    public String imagePath;
    public boolean pictureSaved;
    /** Set when the message opens a screen of the target package. */
    public boolean activityTarget;

    public boolean isActivityTarget() {
        return activityTarget;
    }

    /** The message with its attached data taken in; there is none to fetch without a push server. */
    public static PushEntity prepare(Context context, PushEntity message) {
        return message;
    }
}
