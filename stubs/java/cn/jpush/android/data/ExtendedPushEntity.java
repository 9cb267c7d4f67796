// Stand-in for the JPush SDK's rich pushed message (not served).
package cn.jpush.android.data;

import java.util.List;

public class ExtendedPushEntity extends PushEntity {
    public String rawText = "";
    public String extraData = "";
    public List<String> resourceList;
}
