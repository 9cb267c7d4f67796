/*
 * Replaces the result of annotated localData() methods on CheckRecordDiskDataSource with check
 * items read from a bundled JSON asset. The advice reads the asset, parses it with Gson through
 * CheckItemListType, and sorts it with CheckItemComparator. It then stamps each item with a date
 * computed from the current user's child birthday. The single aspect instance is built in a static
 * initializer and reached through getInstance.
 */
package com.bm.presentation.aspect;

import com.app.shell.BmApplication;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.CheckItem;
import com.bm.util.DateUtils;
import com.bm.util.Util2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.NoAspectBoundException;

@Aspect
public class CheckRecordDiskDataSourceAspect {
    /**
     * Set once by the static initializer; it stays null if construction failed.
     */
    public static CheckRecordDiskDataSourceAspect INSTANCE = null;
    private static final String CHECK_FILE_NAME = "check.json";
    public static final String pointcutLocalData = "execution(@com.bm.common.AspectInject * com.bm..*.CheckRecordDiskDataSource.localData())";

    // Static access to readAsset used by the advice
    public static String accessReadAsset(CheckRecordDiskDataSourceAspect aspect, String fileName) {
        return aspect.readAsset(fileName);
    }

    public static CheckRecordDiskDataSourceAspect getInstance() {
        if (INSTANCE == null) {
            // The stored initializer error travels with the exception, so a failed construction
            // can be traced from any later lookup.
            throw new NoAspectBoundException("com.bm.presentation.aspect.CheckRecordDiskDataSourceAspect", initError);
        }
        return INSTANCE;
    }

    public static boolean hasInstance() {
        return INSTANCE != null;
    }

    private static void createInstance() {
        INSTANCE = new CheckRecordDiskDataSourceAspect();
    }

    /**
     * Records why construction failed; getInstance reports it.
     */
    private static Throwable initError;

    static {
        try {
            createInstance();
        } catch (Throwable t) {
            initError = t;
        }
    }

    @org.aspectj.lang.annotation.Pointcut(value = pointcutLocalData)
    void method() {
    }

    @Around(value = "method()")
    public Object aroundLocalData(org.aspectj.lang.ProceedingJoinPoint pjp) throws Throwable {
        // The advice never calls proceed, so the advised method's own body does not run and this
        // list is returned instead. A missing or unreadable asset gives null here and the method
        // returns null.
        String json = accessReadAsset(this, CHECK_FILE_NAME);

        List<CheckItem> list = null;
        if (json != null) {
            list = Util2.getGson().fromJson(json, new CheckItemListType(this).getType());
            // The sort happens before any dates are stamped, so order depends only on each item's
            // time field.
            Collections.sort(list, CheckItemComparator.getInstance());

            String birthday = BmApplication.getInstance().getCurrentUser().getChildbirthday();

            // The birthday is parsed once before the loop. If parsing or formatting throws, the
            // error is printed and the sorted list is still returned, with dates set only on items
            // handled before the failure.
            try {
                Date birthdayDate = DateUtils.parseDate(birthday);
                for (CheckItem checkItem : list) {
                    checkItem.setCheckTime(computeCheckTime(checkItem.week, birthdayDate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    static int compareByTime(CheckItem lhs, CheckItem rhs) {
        // A negative result puts lhs first, giving ascending order by time.
        return lhs.time - rhs.time;
    }

    /**
     * Returns the asset's text, or null when opening or reading raises an IOException.
     */
    private String readAsset(String fileName) {
        String json;
        try {
            InputStream inputStream = BmApplication.getInstance().getAssets()
                    .open(fileName);
            json = IoUtils.readString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    /**
     * Moves 280 days back from the birthday, then forward 7 days per week. For week 12 the net
     * shift is -280 + 84 = -196 days before the birthday.
     */
    private String computeCheckTime(int week, Date birthday) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(birthday);
        calendar.add(Calendar.DAY_OF_YEAR, -280);
        calendar.add(Calendar.DAY_OF_YEAR, week * 7);
        return DateUtils.formatDate(calendar.getTime());
    }
}
