/*
 * Estimates a weight goal from the app's pregnancy week, starting weight and BMI, plus weight
 * records fetched from WeightDataSource. estimateWeightGoal picks a formula by pregnancy week.
 * Weeks 1 to 13 use the difference from the app's starting weight. Other weeks derive a per-week
 * rate from the first record, sorted by date, that is not dated today. If there is none, they fall
 * back to estimateWeightDelta, which takes a baseline from the first-13-weeks records or a
 * BMI-based factor. Fetches block on the first emitted result and run through the loader
 * suppliers. init must run after injection and before any fetch, since it creates the data source.
 */
package com.bm.util;

import com.app.shell.BmApplication;
import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.data.datasource.IWeightDataSource;
import com.bm.data.datasource.weight.WeightDataSource;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.Weight;
import com.bm.e.sort.FieldComparator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.StringRes;

/**
 * 体重目标计算器
 */
@EBean
public class WeightCalculator {

    @App
    protected BmApplication app;

    @StringRes
    protected String thinLabel;

    @StringRes
    protected String normalLabel;

    @StringRes
    protected String fatLabel;

    @StringRes
    protected String veryFatLabel;

    private IWeightDataSource weightDataSource;

    public WeightCalculator() {
    }

    @AfterInject
    protected void init() {
        weightDataSource = new WeightDataSource();
    }

    public Double estimateWeightGoal(double weight) {
        double weightGoal;
        // A week count of 0 or below skips this branch and goes to the records-based estimate.
        if (app.getPregnancyWeeks() > 0 && app.getPregnancyWeeks() <= 13) {
            // 前三个月：target - 开始称重
            weightGoal = weight - app.getWeight();
        } else {
            // 取除今天外、按日期排序后的第一条称重记录 a1，与今天相隔的周数为 a2
            // 则 (target - a1) / a2，按g的精度计算
            List<Weight> weekWeights = CommonUtils.callOrDefault(WeekWeightsLoader.of(this), new ArrayList());

            // Today's record is dropped so the rate is measured against an earlier weighing. Dates
            // are compared as strings, so w.date only matches when it uses the same format as
            // DateUtils.formatDate.
            List<Weight> validWeights = new ArrayList<>();

            Date now = new Date(System.currentTimeMillis());
            String today = DateUtils.formatDate(now);
            for (Weight w : weekWeights) {
                if (!today.equals(w.date)) {
                    validWeights.add(w);
                }
            }

            weightGoal = 0d;
            // With no earlier records, or only one that belongs to the current pregnancy week, the
            // baseline-based estimate is used instead.
            if (CommonUtils.isCollectionEmpty(validWeights) || (validWeights.size() == 1 &&
                    isCurrentWeek(validWeights.get(0)))) {
                weightGoal = estimateWeightDelta(weight);
            } else {
                try {
                    Class week = Weight.class;
                    // Sorting goes through FieldComparator with the getDate method found by
                    // reflection. If that method is missing, NoSuchMethodException is caught below
                    // and the goal stays 0.
                    Method date = week.getMethod("getDate");

                    Collections.sort(validWeights, new FieldComparator(date));
                    Weight minDate = validWeights.get(0);
                    double a1 = Double.parseDouble(minDate.getWeight());

                    // The stored date string is passed through Util2.mapDashSegments before
                    // DateUtils parses it.
                    Date ad = DateUtils.parseDate(Util2.mapDashSegments(minDate.getDate()));

                    // a2 is the whole number of weeks between that record and now, truncated: 13
                    // days gives 1 and 6 days gives 0. A 0 leaves weightGoal at 0 rather than
                    // dividing.
                    int a2 = (int) (Math.abs(Util2.daysBetween(ad, now)) / 7);
                    if (a2 != 0) {
                        // Example: weight 60, a1 55, record 35 days old gives a2 = 5, so (60000 -
                        // 55000) / 5 / 1000 = 1.0.
                        weightGoal = ((1000 * weight - 1000 * a1) / a2) / 1000;
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
            }
        }
        return weightGoal;
    }

    /**
     * Blocks the calling thread until uniqueWeek emits its first result. A null data list becomes
     * an empty list so callers can iterate it.
     */
    final List fetchWeekWeights() throws Throwable {
        UniResult<Weight> result = weightDataSource.uniqueWeek(app.getUid())
                .toBlocking().first();
        return result.data == null ? new ArrayList() : result.data;
    }

    /**
     * 是否为本周体重
     */
    private boolean isCurrentWeek(Weight weight) {
        // Exact string match between the app's pregnancy week and the record's week field.
        return (app.getPregnancyWeeks() + "").equals(weight.getWeek());
    }

    /**
     * 预测体重增长
     */
    private double estimateWeightDelta(double target) {
        // (target - 基测体重 - 开始称重) / (孕周 - 13)
        int weeks = (int) app.getPregnancyWeeks() - 13;

        double weightDelta;
        // weeks is the pregnancy week minus 13. At week 13 it is 0 and the delta is 0, and below
        // 13 the divisor is negative. Example: week 23, target 62, baseline 1.25, starting weight
        // 55 gives (62000 - 1250 - 55000) / 10 / 1000 = 0.575.
        if (weeks != 0) {
            weightDelta = ((target - getBaselineWeight()) * 1000
                    - app.getWeight() * 1000) / weeks / 1000;
        } else {
            weightDelta = 0d;
        }

        return weightDelta;
    }

    /**
     * 获取基测体重
     */
    private double getBaselineWeight() {
        // The baseline comes from the getGrowweigth value of the first record in the
        // first-13-weeks result.
        List<Weight> data = CommonUtils.callOrDefault(Past13WeeksLoader.of(this), new ArrayList());

        if (!CommonUtils.isCollectionEmpty(data)) {
            Weight baselineWeight = data.get(0);
            if (baselineWeight != null) {
                try {
                    double baseline = Double.parseDouble(baselineWeight.getGrowweigth());
                    // The parsed baseline is used only when it exceeds the BMI factor. If it does
                    // not, and also for an empty list, a null record or an unparsable string, the
                    // factor is returned.
                    if (baseline > getFactor()) {
                        return baseline;
                    }
                } catch (Exception e) {
                    // 解析失败时使用系数
                }
            }
        }

        return getFactor();
    }

    /**
     * Same blocking pattern as fetchWeekWeights, but for first13Week; a null data list becomes an
     * empty list.
     */
    final List fetchPast13Weeks() throws Throwable {
        UniResult<Weight> result = weightDataSource.first13Week(app.getUid())
                .toBlocking().first();
        return result.data == null ? new ArrayList() : result.data;
    }

    public enum BodyType {
        THIN, NORMAL, FAT, VERYFAT
    }

    /**
     * 根据bmi计算因子
     */
    private double getFactor() {
        double f;
        BodyType bodyType = getBodyType(app.getBmi());
        // Maps BMI bands to factors: THIN 1.25, NORMAL 0.75, FAT 0.5, VERYFAT 0.25. The float
        // literals widen to exactly these double values.
        switch (bodyType) {
            case THIN:
                f = DEFAULT_FACTOR;
                break;
            case NORMAL:
                f = NORMAL_FACTOR;
                break;
            case FAT:
                f = FAT_FACTOR;
                break;
            case VERYFAT:
                f = VERY_FAT_FACTOR;
                break;
            default:
                f = DEFAULT_FACTOR;
        }
        return f;
    }

    /**
     * 默认系数
     */
    private static final double DEFAULT_FACTOR = 1.25f;

    /**
     * 正常系数
     */
    private static final double NORMAL_FACTOR = 0.75f;

    /**
     * 肥胖系数
     */
    private static final double FAT_FACTOR = 0.5f;

    /**
     * 非常肥胖系数
     */
    private static final double VERY_FAT_FACTOR = 0.25f;

    public String getLabel(BodyType bodyType) {
        // THIN and any value not matched by a case return thinLabel.
        String label = thinLabel;
        switch (bodyType) {
            case NORMAL:
                label = normalLabel;
                break;
            case FAT:
                label = fatLabel;
                break;
            case VERYFAT:
                label = veryFatLabel;
                break;
            case THIN:
                label = thinLabel;
                break;
            default:
                break;
        }

        return label;
    }

    /**
     * 获取体型
     */
    public BodyType getBodyType(double bmi) {
        Debugger.print(bmi + "");
        BodyType bodyType;
        // Bands: below 18.5 is THIN; 18.5 up to but not including 24 is NORMAL; 24 through 28
        // inclusive is FAT; above 28 is VERYFAT. For example, 28 gives FAT and 28.1 gives VERYFAT.
        // NaN fails every comparison and lands in the final THIN case.
        if (bmi < 18.5) {
            bodyType = BodyType.THIN;
        } else if (bmi >= 18.5 && bmi < 24) {
            bodyType = BodyType.NORMAL;
        } else if (bmi >= 24 && bmi <= 28) {
            bodyType = BodyType.FAT;
        } else if (bmi > 28) {
            bodyType = BodyType.VERYFAT;
        } else {
            bodyType = BodyType.THIN;
        }
        return bodyType;
    }
}
