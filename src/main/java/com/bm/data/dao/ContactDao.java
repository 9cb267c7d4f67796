/*
 * Stores ContactInfo objects in their own table through BaseDao, with readContact mapping each
 * underscore-prefixed column back by name. insert acts as an upsert keyed on phone, username and
 * VoIP account: a match has its id copied onto the incoming contact and is updated, otherwise a
 * new row is added. The other methods find or delete contacts with LIKE patterns on the name
 * columns. Two of them cut a username at its first "@" before matching.
 */
package com.bm.data.dao;

import android.content.Context;
import android.database.Cursor;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.entity.ContactInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactDao extends BaseDao<ContactInfo> {

    public ContactDao(Context context) {
        super(context);
    }

    @Override
    protected String tableName() {
        // Derived from the class name, giving "Table_ContactInfo".
        return "Table_"
                + ContactInfo.class.getSimpleName();
    }

    @Override
    protected ContactInfo readRow(Cursor cursor) {
        return readContact(cursor);
    }

    @Override
    protected String idOf(ContactInfo content) {
        return idOfContact(content);
    }

    @Override
    protected String idColumn() {
        return "_id";
    }

    protected String idOfContact(ContactInfo message) {
        return message.getId();
    }

    /**
     * Builds a contact from a row by column name, reading every value as a string, so each listed
     * column must be present in the cursor.
     */
    protected ContactInfo readContact(Cursor cursor) {
        ContactInfo srm = new ContactInfo();
        srm.setId(cursor.getString(cursor.getColumnIndex("_id")));
        srm.setHeadPath(cursor.getString(cursor.getColumnIndex("_headPath")));
        srm.setUsername(cursor.getString(cursor.getColumnIndex("_username")));
        srm.setRealname(cursor.getString(cursor.getColumnIndex("_realname")));
        srm.setStatus(cursor.getString(cursor.getColumnIndex("_status")));
        srm.setType(cursor.getString(cursor.getColumnIndex("_type")));
        srm.setPhone(cursor.getString(cursor.getColumnIndex("_phone")));
        srm.setGender(cursor.getString(cursor.getColumnIndex("_gender")));
        srm.setGroup(cursor.getString(cursor.getColumnIndex("_group")));
        srm.setMail(cursor.getString(cursor.getColumnIndex("_mail")));
        srm.setVoipAccount(cursor.getString(cursor.getColumnIndex("_voipAccount")));
        srm.setExtra(cursor.getString(cursor.getColumnIndex("_extra")));
        return srm;
    }

    // inserts a new contact, or updates the one matching phone, username and voip account
    @Override
    public void insert(Object object) {
        ContactInfo contact = (ContactInfo) object;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("_phone", contact.getPhone());
        map.put("_username", contact.username);
        map.put("_voipAccount", contact.voipAccount);
        // All three values must match exactly; a contact differing in any one of them is added as
        // a new row.
        List<ContactInfo> findList = queryByMap(map);
        if (CommonUtils.isCollectionEmpty(findList)) {
            Debugger.print("新增联系人:" + contact.getId());
            super.insert(object);
        } else {
            Debugger.print("更新联系人:" + contact.getId());
            ContactInfo contactInfo = findList.get(0);
            // Copying the found id lets BaseDao.update target the existing row, since it matches
            // on _id.
            contact.setId(contactInfo.getId());
            super.update(contact);
        }
    }

    /**
     * Matches contacts whose real name or username contains name anywhere, so "li" finds both
     * "alice" and "oliver"; % or _ inside name act as wildcards.
     */
    public List<ContactInfo> searchByName(String name) {
        database = helper.getReadableDatabase();
        StringBuffer selection = new StringBuffer();
        selection.append("_realname" + " like ?")
                .append(" OR ").append("_username" + " like ?");
        Cursor cursor = database.query(tableName(), null,
                selection.toString(), new String[]{
                        "%" + name + "%", "%" + name + "%"
                }, null,
                null, null);
        List<ContactInfo> items = new ArrayList<ContactInfo>();
        while (cursor.moveToNext()) {
            items.add(readContact(cursor));
        }
        cursor.close();

        return items;
    }

    /**
     * Needs an exact phone and a username containing the given one; returns the first match or
     * null. Unlike the two methods below, an "@" in username stays in the pattern.
     */
    public ContactInfo findByPhoneAndUsername(String username, String phone) {
        database = helper.getReadableDatabase();
        StringBuffer selection = new StringBuffer();
        selection.append("_phone" + "=?")
                .append(" AND ")
                .append("_username" + " like ?");
        Cursor cursor = database.query(tableName(), null,
                selection.toString(), new String[]{
                        phone, "%" + username + "%"
                }, null,
                null, null);
        ContactInfo result = null;
        if (cursor.moveToFirst()) {
            result = readContact(cursor);
        }
        cursor.close();

        return result;
    }

    /**
     * Deletes every contact with that phone whose username contains the part before "@":
     * "bob@host" becomes the pattern "%bob%". Returns the number of rows removed.
     */
    public int deleteByPhoneAndUsername(String username, String phone) {
        database = helper.getReadableDatabase();

        // match only the part before "@"
        String name = username;
        if (name != null && name.contains("@")) {
            name = username.substring(0,
                    username.indexOf("@"));
        }
        StringBuffer selection = new StringBuffer();
        selection.append("_phone" + "=?")
                .append(" AND ").append("_username" + " like ?");
        int affectedCount;
        affectedCount = database.delete(tableName(), selection.toString(), new String[]{
                phone, "%" + name + "%"
        });

        return affectedCount;
    }

    /**
     * Uses the same match as deleteByPhoneAndUsername but returns only the first row, or null when
     * none match.
     */
    public ContactInfo findFirstByPhoneAndUsername(String username, String phone) {
        database = helper.getReadableDatabase();
        String name = username;
        if (name != null && name.contains("@")) {
            name = username.substring(0,
                    username.indexOf("@"));
        }
        StringBuffer selection = new StringBuffer();
        selection.append("_phone" + "=?")
                .append(" AND ").append("_username" + " like ?");
        Cursor cursor = database.query(tableName(), null,
                selection.toString(), new String[]{
                        phone, "%" + name + "%"
                }, null,
                null, null);
        ContactInfo result = null;
        if (cursor.moveToFirst()) {
            result = readContact(cursor);
        }
        cursor.close();

        return result;
    }
}
