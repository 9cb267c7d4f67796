/*
 * Keeps baby-plan notifications per phone number in an ORMLite table, reached through a lazily
 * obtained static dao. delete fills an empty phone's notifications from the bundled
 * notification.json, giving each one a new UUID and that phone. queryNotifications selects a
 * phone's rows for one stage. getInstance must run first, since it creates the dao and stores the
 * context used to open assets.
 */
package com.bm.presentation.datasource;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bm.common.CommonUtils;
import com.bm.common.io.IoUtils;
import com.bm.data.datasource.db.notification.IBabyPlanNotificationDbService;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.BabyPlanNotification;
import com.bm.util.Util2;

import java.io.InputStream;
import java.util.List;

public class BabyPlanNotificationDbServiceImpl implements IBabyPlanNotificationDbService {

    private static Dao<BabyPlanNotification, String> dao;

    private static Context appContext;

    private final static BabyPlanNotificationDbServiceImpl INSTANCE = new BabyPlanNotificationDbServiceImpl();

    public static IBabyPlanNotificationDbService getInstance(Context appContext) {
        BabyPlanNotificationDbServiceImpl.appContext = appContext;
        try {
            if (dao == null) {
                dao = BeautifulMamiDbHelper.initEntities(appContext).getDao(BabyPlanNotification.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INSTANCE;
    }

    @Override
    public void delete(String phone) throws Exception {
        InputStream is = appContext.getAssets().open("notification.json");
        String str = IoUtils.readString(is);
        QueryBuilder<BabyPlanNotification, String> qBuilder = dao.queryBuilder();
        List<BabyPlanNotification> existList = dao.query(qBuilder.where().eq("_phone", phone).prepare());
        // Rows are created only when the phone has none, so a second call finds the seeded rows
        // and returns without writing. A null or empty parse result creates nothing.
        if (existList == null || existList.size() <= 0) {
            InputStream is2 = appContext.getAssets().open("notification.json");
            String str2 = IoUtils.readString(is2);
            // The TypeToken subclass carries List<BabyPlanNotification>, so Gson builds typed
            // elements rather than generic maps.
            List<BabyPlanNotification> values = Util2.getGson().fromJson(str2, new BabyPlanNotificationListType().getType());
            if (values != null && values.size() > 0) {
                for (BabyPlanNotification notification : values) {
                    notification.setId(CommonUtils.generateUuid());
                    notification.setPhone(phone);
                    dao.create(notification);
                }
            }
        }
    }

    @Override
    public List<BabyPlanNotification> queryNotifications(String phone, int stage) throws Exception {
        QueryBuilder<BabyPlanNotification, String> qBuilder = dao.queryBuilder();
        // Matches both phone and stage exactly, with no ordering, so rows come back in the
        // database's own order.
        List<BabyPlanNotification> result = dao.query(qBuilder.where().eq("_phone", phone).and().eq("_stage", stage).prepare());
        return result;
    }

    @Override
    public void insert(BabyPlanNotification babyPlanNotification) throws Exception {
        dao.update(babyPlanNotification);
    }
}
