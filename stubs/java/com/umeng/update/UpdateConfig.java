// Stand-in for the Umeng update service (not served): no server marks an update as forced.
package com.umeng.update;

public class UpdateConfig {
    public static boolean isUpdateForce() {
        return false;
    }
}
