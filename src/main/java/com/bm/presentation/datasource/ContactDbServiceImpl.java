/*
 * Keeps contacts in an ORMLite table through a static dao that getInstance creates on the first
 * successful call and then shares through one INSTANCE. Every data method except clearCache first
 * checks that dao is set. All of them catch and print exceptions rather than throwing them. The
 * list queries share a filter: the row's _phone must match and its _status must equal the string
 * "3". Except in queryByGroup, its _group must also be firstdoctor or doctor.
 */
package com.bm.presentation.datasource;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.bm.data.datasource.db.contact.IContactDbService;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.ContactInfo;

import java.util.List;

public class ContactDbServiceImpl implements IContactDbService {

    private static Dao<ContactInfo, String> dao;

    private final static ContactDbServiceImpl INSTANCE = new ContactDbServiceImpl();


    public static ContactDbServiceImpl getInstance(Context ctx) {
        try {
            if (dao == null) {
                dao = BeautifulMamiDbHelper.initEntities(ctx).getDao(ContactInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INSTANCE;
    }

    @Override
    public boolean removeContact(String phone, String doctor) {
        boolean bResult = false;
        if (dao != null) {
            try {
                DeleteBuilder<ContactInfo, String> statementBuilder = dao.deleteBuilder();
                // Deletes only rows matching both the owner phone and the _username, so only that
                // account's contacts with this username are removed. A name matching no row yields
                // false.
                statementBuilder.where().eq("_phone", phone).and().eq("_username", doctor);
                // Any row deleted counts as success; a null dao or an exception gives false.
                if (dao.delete(statementBuilder.prepare()) != 0) {
                    bResult = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                bResult = false;
            }
        }

        return bResult;
    }

    @Override
    public synchronized boolean saveAll(List<ContactInfo> contactInfoList) {
        // false for a null dao or list, true for an empty list. Otherwise a record whose two save
        // flags are both false clears the result. A record that throws is skipped and leaves the
        // result unchanged. Synchronized: createOrUpdate looks the id up, then inserts, so two
        // syncs saving the same new contacts at once would both insert.
        boolean bResult = false;
        if (dao != null && contactInfoList != null) {
            bResult = true;
            for (ContactInfo rec : contactInfoList) {
                try {
                    boolean flag = false;
                    Dao.CreateOrUpdateStatus saveResult = dao.createOrUpdate(rec);
                    if (saveResult.isCreated()) {
                        flag = true;
                    }
                    if (saveResult.isUpdated()) {
                        flag = true;
                    }
                    bResult &= flag;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bResult;
    }

    @Override
    public List<ContactInfo> queryAll(String phone) {
        List<ContactInfo> result = null;
        if (dao != null) {
            try {
                QueryBuilder<ContactInfo, String> qBuilder = dao.queryBuilder();
                // ORMLite combines clauses in stack order. or(2) merges the two _group tests into
                // one clause, and and(3) then joins it with the _phone and _status tests. The
                // result is (group is firstdoctor OR doctor) AND phone matches AND status is "3".
                qBuilder.where().eq("_group", "firstdoctor").eq("_group", "doctor").or(2)
                        .eq("_phone", phone).eq("_status", "3").and(3);
                result = dao.query(qBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public List<ContactInfo> queryByGroup(String phone, String group) {
        List<ContactInfo> result = null;
        if (dao != null) {
            try {
                QueryBuilder<ContactInfo, String> qBuilder = dao.queryBuilder();
                // and(3) joins the three equality tests, so group is matched exactly here and may
                // be any value, including ones other than firstdoctor and doctor.
                qBuilder.where().eq("_group", group)
                        .eq("_phone", phone).eq("_status", "3").and(3);

                result = dao.query(qBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public List<ContactInfo> queryByNames(String phone, String name) {
        List<ContactInfo> result = null;
        if (dao != null) {
            try {
                QueryBuilder<ContactInfo, String> qBuilder = dao.queryBuilder();
                // Uses the same grouping as queryAll with the LIKE test added, hence and(4). No
                // wildcards are added, so name is used as the pattern exactly as given, and a
                // caller wanting partial matches must include % itself.
                qBuilder.where().eq("_group", "firstdoctor").eq("_group", "doctor").or(2)
                        .eq("_phone", phone).like("_username", name).eq("_status", "3").and(4);
                result = dao.query(qBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    @Override
    public void clearCache() {
        try {
            // Empties the whole ContactInfo table for every phone, not just one account. A null
            // dao makes getConnectionSource throw NullPointerException, which the catch prints.
            TableUtils.clearTable(dao.getConnectionSource(), ContactInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<ContactInfo> queryPage(String phone, int page, int size) {
        List<ContactInfo> result = null;
        if (dao != null) {
            try {
                QueryBuilder<ContactInfo, String> qBuilder = dao.queryBuilder();
                qBuilder.where().eq("_group", "firstdoctor").eq("_group", "doctor").or(2)
                        .eq("_phone", phone).eq("_status", "3").and(3);
                // Pages are 1-based: page 1 starts at offset 0, and page 3 with size 20 skips 40
                // rows and returns rows 41 to 60. Page 0 or a negative page is treated as page 1.
                // No orderBy is set, so which rows fall on a page follows the database's natural
                // order.
                qBuilder.offset(Long.valueOf(Math.max((page - 1), 0) * size));
                qBuilder.limit((long) size);
                result = dao.query(qBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }
}
