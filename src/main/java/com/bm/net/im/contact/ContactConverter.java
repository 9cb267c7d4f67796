/*
 * Maps each Contact2 to an AppContact for the IM kit.
 */
package com.bm.net.im.contact;

import com.alibaba.mobileim.contact.IYWContact;
import com.bm.app.model.Contact2;
import com.bm.common.mapper.BaseListMapper;

import org.androidannotations.annotations.EBean;

/**
 * Turns a contact doctor into the IM profile shown in chats: account name, real name and head.
 */
@EBean
public class ContactConverter extends BaseListMapper<Contact2, IYWContact> {

    @Override
    public IYWContact map(Contact2 src) {
        // A null contact yields null rather than an empty profile.
        if (src == null) {
            return null;
        }
        // username becomes the user id and realname the shown name; every contact gets the same
        // fixed app key.
        return new AppContact(src.username, "YOUR_OPENIM_DOCTOR_APP_KEY", src.headUrl, src.realname);
    }
}
