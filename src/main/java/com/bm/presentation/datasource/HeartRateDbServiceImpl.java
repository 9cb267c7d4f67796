/*
 * Stores heart-rate readings in an ORMLite table keyed by a String id, reached through a static
 * dao that getInstance creates on the first successful call. Readings are grouped by the _owner
 * column: queryPage pages through one owner's rows, and queryLatest picks the row with the newest
 * _hrDate. With no dao, or when a call throws, the methods print the error and return false or
 * null.
 */
package com.bm.presentation.datasource;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bm.common.Debugger;
import com.bm.data.datasource.heartrate.HeartRateDao;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.HeartRate;
import com.bm.data.entity.ui.Page;

import java.util.List;

/**
 * 心率本地数据源
 */
public class HeartRateDbServiceImpl implements HeartRateDao {
    private static Dao<HeartRate, String> dao;

    private final static HeartRateDbServiceImpl INSTANCE = new HeartRateDbServiceImpl();

    public static HeartRateDbServiceImpl getInstance(Context ctx) {
        try {
            if (dao == null) {
                dao = BeautifulMamiDbHelper.initEntities(ctx).getDao(HeartRate.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return INSTANCE;
    }

    @Override
    public boolean deleteById(String id) {
        boolean flag = false;
        if (dao != null) {
            // ORMLite deletes by the id field, so a HeartRate carrying only the id is enough. Any
            // non-zero count of deleted rows counts as success.
            HeartRate hrate = new HeartRate();
            hrate.setId(id);
            try {
                int rs = dao.delete(hrate);
                flag = (rs != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    public List<HeartRate> queryPage(String name, Page page) {
        List<HeartRate> result = null;
        if (dao != null) {
            try {
                Debugger.print("HeartDbServiceImpl,注入开始查询");
                QueryBuilder<HeartRate, String> qBuilder = dao.queryBuilder();
                qBuilder.where().eq("_owner", name);
                // page is 1-based: page 2 with pageSize 10 skips 10 rows and returns up to the
                // next 10, and values below 1 give offset 0. A null page throws inside the try and
                // yields null.
                qBuilder.offset((long) Math.max((page.page - 1), 0) * page.pageSize);
                qBuilder.limit((long) page.pageSize);
                qBuilder.prepare();

                result = dao.query(qBuilder.prepare());
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }

        return result;
    }

    @Override
    public boolean insert(HeartRate rec) {
        boolean flag = false;
        if (dao != null) {
            try {
                int rs = dao.create(rec);
                flag = (rs != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    public HeartRate queryLatest(String name) {
        HeartRate lastRthm = null;
        if (dao != null) {
            try {
                QueryBuilder<HeartRate, String> qBuilder = dao.queryBuilder();
                qBuilder.where().eq("_owner", name);

                // Sorting by _hrDate descending makes the first row the newest, and queryForFirst
                // returns null when the owner has no readings.
                lastRthm = qBuilder.orderBy("_hrDate", false).queryForFirst();
            } catch (Exception e) {
                e.printStackTrace();
                lastRthm = null;
            }
        }
        return lastRthm;
    }
}
