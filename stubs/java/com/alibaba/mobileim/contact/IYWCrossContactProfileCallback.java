// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.contact;

/**
 * The app's profile provider: name and avatar of a contact, or null when not known yet (the app
 * then calls notifyContactProfileUpdate once it is).
 */
public interface IYWCrossContactProfileCallback {
    IYWContact getContactProfile(String userId, String appKey);
}
