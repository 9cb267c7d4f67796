/*
 * Loads its five labels once from resources, then format picks a label from thresholds fixed per
 * gauge type, some of them moved by the user's age, which is read from the application on each
 * call.
 */
package com.bm.ui.bluetooth.weight;

import android.content.Context;

import com.app.shell.BmApplication;
import com.example.beautifulmumu.R;

import org.androidannotations.annotations.EBean;

/**
 * Says where a body-composition reading stands against the normal range of the user's age:
 * weight (as a ratio to the standard weight) and BMI as thin / normal / fat, the other gauges as
 * low / normal / high. The ranges are those the gauges are coloured by.
 */
@EBean
public class WeightAnalyzer implements ValueFormatter {
    private final String thin, normal, fat, low, high;

    /**
     * Package-private; other code goes through getInstance, which builds a fresh instance each
     * time.
     */
    WeightAnalyzer(Context context) {
        thin = context.getString(R.string.bmi_thin);
        normal = context.getString(R.string.bmi_normal);
        fat = context.getString(R.string.bmi_fat);
        low = context.getString(R.string.weight_level_low);
        high = context.getString(R.string.weight_level_high);
    }

    public static WeightAnalyzer getInstance(Context context) {
        return new WeightAnalyzer(context);
    }

    @Override
    public String format(int type, double value) {
        int age = BmApplication.getInstance().getUserAge();
        switch (type) {
            case 0:
                // Example: ratio 0.9 is normal, 1.1 already fat.
                return level(value < 0.9, value >= 1.1, thin, fat);
            case 1:
                // The bounds differ in kind: 18.5 counts as thin, 25 as normal, 25.1 as fat.
                return level(value <= 18.5, value > 25, thin, fat);
            case 2:
                // The age break is 30 here but 31 for type 3.
                return level(value <= (age < 30 ? 1095 : 1137), value > (age < 30 ? 1451 : 1467), low, high);
            case 3:
                return level(value < (age < 31 ? 15.5 : 16.1), value > (age < 31 ? 23.0 : 23.4), low, high);
            case 4:
                return level(value < 1, value > 9, low, high);
            case 5:
                return level(value < 35, value > 45, low, high);
            case 6:
                // 54.0-60.0 under 18, down by 0.5 for each age bracket from 18, 31, 41 and 61
                double shift = age < 18 ? 0 : age < 31 ? 0.5 : age < 41 ? 1.0 : age < 61 ? 1.5 : 2.0;
                // Example: age 35 gives shift 1.0, so 53.0 or less is low and above 59.0 high.
                return level(value <= 54.0 - shift, value > 60.0 - shift, low, high);
            case 7:
                return level(value < 1.9, value > 2.5, low, high);
            default:
                // An unknown type gives null, so callers must handle it.
                return null;
        }
    }

    private String level(boolean below, boolean above, String lowText, String highText) {
        // below is tested first, so it wins when both hold.
        return below ? lowText : above ? highText : normal;
    }
}
