// Stand-in for the JPush SDK (not served): the push SDK's start state.
package cn.jpush.android;

import android.content.Context;

public class PushConfig {
    public static Context appContext;
    public static boolean sdkEnabled;
}
