/*
 * Stores baby-plan records per phone number in an ORMLite table. getInstance lazily obtains the
 * dao from BeautifulMamiDbHelper and keeps the latest application context for asset access. delete
 * seeds a phone's records from the bundled babyplan.json when that phone has none, and the query
 * methods filter by phone and type. The dao and context are static and shared by the single
 * INSTANCE, so every method relies on an earlier getInstance call having created the dao.
 */
package com.bm.presentation.datasource;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bm.common.CommonUtils;
import com.bm.common.io.IoUtils;
import com.bm.data.datasource.db.notification.IBabyPlanDbService;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.BabyPlanRecord;
import com.bm.util.Util2;

import java.io.InputStream;
import java.util.List;

public class BabyPlanDbServiceImpl implements IBabyPlanDbService {

    private static Dao<BabyPlanRecord, String> dao;

    private static Context appContext;

    private final static BabyPlanDbServiceImpl INSTANCE = new BabyPlanDbServiceImpl();

    public static IBabyPlanDbService getInstance(Context appContext) {
        BabyPlanDbServiceImpl.appContext = appContext;
        try {
            // The dao is created only once; if creation throws, dao stays null and the next
            // getInstance call tries again.
            if (dao == null) {
                dao = BeautifulMamiDbHelper.initEntities(appContext).getDao(BabyPlanRecord.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INSTANCE;
    }

    @Override
    public void insert(BabyPlanRecord rec) throws Exception {
        dao.update(rec);
    }

    @Override
    public void delete(String phone) throws Exception {
        QueryBuilder<BabyPlanRecord, String> qBuilder = dao.queryBuilder();
        List<BabyPlanRecord> existList = dao.query(qBuilder.where().eq("_phone", phone).prepare());
        // Seeding happens only when the phone has no rows yet, so calling this again leaves
        // existing records untouched. Each copy from the asset gets a fresh UUID as its id and the
        // caller's phone.
        if (existList == null || existList.size() <= 0) {
            InputStream is = appContext.getAssets().open("babyplan.json");
            String str = IoUtils.readString(is);
            List<BabyPlanRecord> records = Util2.getGson().fromJson(str, new BabyPlanRecordListType().getType());
            if (records != null && records.size() > 0) {
                for (BabyPlanRecord brc : records) {
                    brc.setId(CommonUtils.generateUuid());
                    brc.setPhone(phone);
                    dao.create(brc);
                }
            }
        }
    }

    @Override
    public List<BabyPlanRecord> queryRecent(String phone, int type) throws Exception {
        QueryBuilder<BabyPlanRecord, String> qBuilder = dao.queryBuilder();
        List<BabyPlanRecord> result = dao.query(qBuilder.where().eq("_phone", phone).and().eq("_type", type).prepare());
        return result;
    }

    @Override
    public List<BabyPlanRecord> queryRecordsPage(String phone, int type, int size, boolean checked) throws Exception {
        QueryBuilder<BabyPlanRecord, String> qBuilder = dao.queryBuilder();
        qBuilder.where().eq("_phone", phone).and().eq("_type", type).and().eq("_checked", checked);

        // No offset is set, so this always returns the first size matches.
        qBuilder.limit((long) size);
        return dao.query(qBuilder.prepare());
    }
}
