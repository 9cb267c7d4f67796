// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.contact.YWAppContact;

/**
 * A customer-service account under the kit's app key. The group id would pick a service group;
 * there is no service routing here, so the chat goes to the account itself.
 */
public class EServiceContact extends YWAppContact {
    public EServiceContact(String userId, int groupId) {
        super(userId, YWAPI.getAppKey());
    }
}
