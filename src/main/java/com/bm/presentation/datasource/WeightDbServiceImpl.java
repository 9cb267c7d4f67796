/*
 * Reads and writes weight records in an ORMLite table through a static dao that getInstance
 * creates on the first successful call. Records belong to a person through the _name column.
 * queryPage and queryLatest check for a null dao and catch and print errors. The week queries are
 * static methods, run through UniqueWeeksTask and WeekRecordsTask with CommonUtils.callOrDefault.
 * Those static queries use dao without checking it, so getInstance must already have created it.
 */
package com.bm.presentation.datasource;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.datasource.weight.WeightDao;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.entity.Weight;
import com.bm.data.entity.ui.Page;
import com.bm.util.Util2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WeightDbServiceImpl implements WeightDao {
    private static final String TAG = "WeightDbServiceImpl";
    private static Dao<Weight, String> dao;

    private final static WeightDbServiceImpl INSTANCE = new WeightDbServiceImpl();

    public static WeightDbServiceImpl getInstance(Context ctx) {
        try {
            if (dao == null) {
                dao = BeautifulMamiDbHelper.initEntities(ctx).getDao(Weight.class);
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
            // Only the id is set because ORMLite deletes by id; the result is true when the delete
            // count is non-zero.
            weight.setId(id);
            try {
                int rs = dao.delete(weight);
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
                QueryBuilder<Weight, String> qBuilder = dao.queryBuilder();
                qBuilder.where().eq("_name", name);

                // Casting the max to long makes the product a long. Page 3 with pageSize 15 skips
                // 30 rows, and pages below 1 start at offset 0.
                qBuilder.offset((long) Math.max((page.page - 1), 0) * page.pageSize);
                qBuilder.limit((long) page.pageSize);
                result = dao.query(qBuilder.prepare());
                Util2.logObject(result);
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
                int rs = dao.create(rec);
                flag = (rs != 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    public List<Weight> queryUniqueWeek(final String key) {
        // queryUniqueWeeks declares throws Throwable, so it is wrapped as a ThrowingSupplier and
        // passed to callOrDefault together with a new empty list.
        return CommonUtils.callOrDefault(UniqueWeeksTask.of(key), new ArrayList<>());
    }

    static List queryUniqueWeeks(String key) throws Throwable {
        QueryBuilder<Weight, String> qBuilder = dao.queryBuilder();
        qBuilder.where().eq("_name", key);
        qBuilder.orderBy("_date", false);
        List<Weight> result = dao.query(qBuilder.prepare());
        Debugger.printLevel(TAG, "数据库查询-uniqueWeek:" + result.size(), 6);

        // Rows arrive newest _date first, and distinct keys on weekOf, keeping the first row seen
        // per week, so each week is represented by its newest record. For example, weeks [12, 12,
        // 11] in that order yield the first 12 and the 11. buffer collects up to Short.MAX_VALUE
        // (32767) items per list, and only the first list is taken. firstOrDefault supplies an
        // empty list if buffer emits none.
        return (List) Observable.from(result).distinct(WeightWeekKeyFunc.getInstance()).buffer(Short.MAX_VALUE).firstOrDefault(new ArrayList<>()).toBlocking().first();
    }

    static String weekOf(Weight weight) {
        return weight.week;
    }

    @Override
    public Weight queryLatest(String name) {
        Weight lastRecord = null;
        if (dao != null) {
            try {
                QueryBuilder<Weight, String> qBuilder = dao.queryBuilder();
                qBuilder.where().eq("_name", name);

                // Only SQLException is caught here; other exceptions reach the caller.
                lastRecord = qBuilder.orderBy("_date", false).queryForFirst();
            } catch (SQLException e) {
                lastRecord = null;
                e.printStackTrace();
            }
        }
        return lastRecord;
    }

    @Override
    public List<Weight> queryFirst13Weeks(final String key) {
        return CommonUtils.callOrDefault(WeekRecordsTask.of(key), new ArrayList<>());
    }

    static List queryWeekRecords(String key) throws Throwable {
        List<Weight> result;
        QueryBuilder<Weight, String> qBuilder = dao.queryBuilder();
        // Returns every row for this name with _week at most 13, newest _date first; no limit
        // applies.
        qBuilder.where().eq("_name", key).and().le("_week", 13);

        qBuilder.orderBy("_date", false);

        result = dao.query(qBuilder.prepare());
        return result;
    }
}
