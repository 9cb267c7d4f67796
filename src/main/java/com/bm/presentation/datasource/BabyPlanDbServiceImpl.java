package com.bm.presentation.datasource;

import android.content.Context;

import com.a.a.b.l;
import com.a.a.g.k;
import com.bm.common.CommonUtils;
import com.bm.common.io.IoUtils;
import com.bm.data.datasource.db.notification.IBabyPlanDbService;
import com.bm.data.db.DatabaseHelper;
import com.bm.data.entity.BabyPlanRecord;
import com.bm.util.JsonUtils;

import java.io.InputStream;
import java.util.List;

/**
 * One process-wide instance; the DAO and context are static and shared by every caller of
 * getInstance.
 */
public class BabyPlanDbServiceImpl implements IBabyPlanDbService {

    private static l<BabyPlanRecord, String> dao;

    private static Context appContext;

    private final static BabyPlanDbServiceImpl INSTANCE = new BabyPlanDbServiceImpl();

    public static IBabyPlanDbService getInstance(Context appContext) {
        // Each call replaces the stored context, so delete reads assets through the most recent
        // one.
        BabyPlanDbServiceImpl.appContext = appContext;
        try {
            // Set up once. If setup throws, the error is printed, dao stays null and the next call
            // retries; INSTANCE is returned either way.
            if (dao == null) {
                dao = DatabaseHelper.initEntities(appContext).getDao(BabyPlanRecord.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INSTANCE;
    }

    @Override
    public void insert(BabyPlanRecord rec) throws Exception {
        // None of these methods check dao, so they throw NullPointerException when setup failed.
        dao.h(rec);
    }

    @Override
    public void delete(String phone) throws Exception {
        k<BabyPlanRecord, String> qBuilder = dao.c();
        List<BabyPlanRecord> existList = dao.b(qBuilder.p().a("_phone", phone).d());
        // Seeding runs only when phone has no rows: each record from babyplan.json gets a new UUID
        // id and this phone before dao.e. Existing rows are left untouched; an empty or null list
        // writes nothing.
        if (existList == null || existList.size() <= 0) {
            InputStream is = appContext.getAssets().open("babyplan.json");
            String str = IoUtils.readString(is);
            List<BabyPlanRecord> records = JsonUtils.getGson().fromJson(str, new BabyPlanRecordListType().getType());
            if (records != null && records.size() > 0) {
                for (BabyPlanRecord brc : records) {
                    brc.setId(CommonUtils.generateUuid());
                    brc.setPhone(phone);
                    dao.e(brc);
                }
            }
        }
    }

    @Override
    public List<BabyPlanRecord> queryRecent(String phone, int type) throws Exception {
        k<BabyPlanRecord, String> qBuilder = dao.c();
        List<BabyPlanRecord> result = dao.b(qBuilder.p().a("_phone", phone).a().a("_type", type).d());
        return result;
    }

    @Override
    public List<BabyPlanRecord> queryRecordsPage(String phone, int type, int size, boolean checked) throws Exception {
        k<BabyPlanRecord, String> qBuilder = dao.c();
        qBuilder.p().a("_phone", phone).a().a("_type", type).a().a("_checked", checked);

        // size is widened to long and applied after the phone, type and checked conditions.
        qBuilder.a((long) size);
        return dao.b(qBuilder.f());
    }
}
