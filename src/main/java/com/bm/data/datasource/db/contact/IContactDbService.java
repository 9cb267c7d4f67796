/*
 * Declares a contact store kept per user: every query and removal takes the user's id, saveAll
 * takes a whole list of ContactInfo and reports success as a boolean, and clearCache takes no user
 * at all.
 */
package com.bm.data.datasource.db.contact;

import com.bm.data.entity.ContactInfo;

import java.util.List;

public interface IContactDbService {
    boolean saveAll(List<ContactInfo> contactList);
    List<ContactInfo> queryAll(String userId);
    List<ContactInfo> queryByGroup(String userId, String group);
    List<ContactInfo> queryByNames(String userId, String names);
    List<ContactInfo> queryPage(String userId, int offset, int num);
    boolean removeContact(String userId, String name);
    void clearCache();
}
