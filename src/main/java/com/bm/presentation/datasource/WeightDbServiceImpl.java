package com.bm.presentation.datasource;

import android.content.Context;

import com.a.a.b.l;
import com.a.a.g.k;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.datasource.weight.WeightDao;
import com.bm.data.db.DatabaseHelper;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;
import com.bm.util.JsonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * One process-wide instance sharing one static DAO, set up by getInstance.
 */
public class WeightDbServiceImpl implements WeightDao {
    private static final String TAG = "WeightDbServiceImpl";
    private static l<Weight, String> dao;

    private final static WeightDbServiceImpl INSTANCE = new WeightDbServiceImpl();

    public static WeightDbServiceImpl getInstance(Context ctx) {
        try {
            if (dao == null) {
                // On failure the error is printed, dao stays null and the next getInstance call
                // retries.
                dao = DatabaseHelper.initEntities(ctx).getDao(Weight.class);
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
            Weight weight = new Weight();
            weight.setId(id);
            try {
                int rs = dao.j(weight);
                flag = (rs != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    public List<Weight> queryPage(String name, Page page) {
        List<Weight> result = null;
        if (dao != null) {
            try {
                k<Weight, String> qBuilder = dao.c();
                qBuilder.p().a("_name", name);

                // The cast makes the product long: page 2, pageSize 15 gives 15; page 0 or 1 gives
                // 0.
                qBuilder.b((long) Math.max((page.page - 1), 0) * page.pageSize);
                qBuilder.a((long) page.pageSize);
                result = dao.b(qBuilder.f());
                JsonUtils.logObject(result);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }

        return result;
    }

    @Override
    public boolean insert(Weight rec) {
        boolean flag = false;
        if (dao != null) {
            try {
                int rs = dao.e(rec);
                flag = (rs != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    public List<Weight> queryUniqueWeek(final String key) {
        // The task rethrows checked exceptions unchecked; the empty list is passed to
        // callOrDefault as its default.
        return CommonUtils.callOrDefault(UniqueWeeksTask.of(key), new ArrayList<>());
    }

    /**
     * No dao null check; a failed setup surfaces as NullPointerException through the task.
     */
    static List queryUniqueWeeks(String key) throws Throwable {
        k<Weight, String> qBuilder = dao.c();
        qBuilder.p().a("_name", key);
        qBuilder.a("_date", false);
        List<Weight> result = dao.b(qBuilder.f());
        Debugger.printLevel(TAG, "数据库查询-uniqueWeek:" + result.size(), 6);

        // distinct keeps the first row per week in _date order, so that order decides which row
        // survives. buffer(Short.MAX_VALUE) collects at most 32767 rows into the one list taken;
        // with no rows firstOrDefault gives the empty list.
        return (List) Observable.from(result).distinct(WeightWeekKeyFunc.getInstance()).buffer(Short.MAX_VALUE).firstOrDefault(new ArrayList<>()).toBlocking().first();
    }

    /**
     * Package-private so WeightWeekKeyFunc can supply the week key to distinct.
     */
    static String weekOf(Weight weight) {
        return weight.week;
    }

    @Override
    public Weight queryLatest(String name) {
        Weight lastRecord = null;
        if (dao != null) {
            try {
                k<Weight, String> qBuilder = dao.c();
                qBuilder.p().a("_name", name);

                // Only SQLException is caught here; runtime exceptions reach the caller.
                lastRecord = qBuilder.a("_date", false).j();
            } catch (SQLException e) {
                lastRecord = null;
                e.printStackTrace();
            }
        }
        return lastRecord;
    }

    @Override
    public List<Weight> queryFirst13Weeks(final String key) {
        // The empty list is passed to callOrDefault as its default.
        return CommonUtils.callOrDefault(WeekRecordsTask.of(key), new ArrayList<>());
    }

    static List queryWeekRecords(String key) throws Throwable {
        List<Weight> result;
        k<Weight, String> qBuilder = dao.c();
        // 13 is the week bound that queryFirst13Weeks depends on.
        qBuilder.p().a("_name", key).a().d("_week", 13);

        qBuilder.a("_date", false);

        result = dao.b(qBuilder.f());
        return result;
    }
}
