/*
 * Picks pregnancy weight guidance in two ways: from WeightResult entries parsed from the
 * weightresult.json asset, and from resource text chosen by fixed thresholds. getInstance stores
 * the context and loads the list on its first successful call; both are static and shared by the
 * single instance. findResult returns the first list entry whose BMI and gain checks both pass for
 * the given week. getAdvice splits on week below 14 and on four BMI bands, then compares the
 * current gain with the standard early on, or the gain rate later.
 */
package com.bm.util;

import android.content.Context;

import com.bm.common.CommonUtils;
import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.WeightResult;
import com.example.beautifulmumu.R;

import java.util.List;

/**
 * 体重指南
 */
public class WeightGuide {

	private static List<WeightResult> results;
	/**
	 * The advice builders resolve their strings through this context, which each getInstance call
	 * replaces.
	 */
	private static Context appContext;

	private static final WeightGuide INSTANCE = new WeightGuide();

	public static WeightGuide getInstance(Context context) {
		appContext = context;
		loadResults(context);
		return INSTANCE;
	}

	/**
	 * 加载\读取指南文件
	 */
	private static void loadResults(Context context) {
		// If the asset is blank or parsing throws, results stays null; the next getInstance tries
		// again, and until then findResult returns null.
		if (results == null) {
			try {
				String result = IoUtils.readString(context.getAssets().open("weightresult.json"));
				if (!CommonUtils.isBlank(result)) {
					// The TypeToken subclass supplies the element type, so Gson builds
					// WeightResult objects instead of generic maps.
					results = Util2.getGson().fromJson(result, new WeightResultListType().getType());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据BMI、增重、怀孕周查询合适的建议数据
	 */
	public WeightResult findResult(double bmi, double grown, int week) {
		
		try {
			
			if(results != null){
				for (WeightResult item : results) {
					// Entries are tried in file order and the first match wins, so the order of
					// the JSON array decides overlaps.
					if (item.bmiMatchs(bmi, week)) {
						if (item.grownMatchs(grown, week)) {
							return item;
						}
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Expects results to have loaded.
	 */
	public void logResults() {
		for (WeightResult item : results) {
			Debugger.print("result:" + item.name);
		}
	}

	/**
	 * 根据当前BMI、当前增重、标准增重、增重速率、怀孕周获取建议文本
	 */
	public Advice getAdvice(double bmi, double grownNow, double grownStandard, double grownRate,
			int week) {
		// Week 14 already counts as the middle stage. Bands are bmi < 18.5, 18.5–24, 24–28 and ≥
		// 28, with each lower bound inclusive, so bmi 24 is fat; a NaN bmi fails every test and
		// lands in very fat. For example, bmi 22 at week 20 goes to middleNormalAdvice.
		if (week < 14) {// 早孕
			if (bmi < 18.5) {// 消瘦
				return earlyThinAdvice(grownNow, grownStandard);
			} else if (bmi >= 18.5 && bmi < 24) {// 正常
				return earlyNormalAdvice(grownNow, grownStandard);
			} else if (bmi >= 24 && bmi < 28) {// 肥胖
				return earlyFatAdvice(grownNow, grownStandard);
			} else {// 非常肥胖
				return earlyVeryFatAdvice(grownNow, grownStandard);
			}
		} else {// 中期及以后
			if (bmi < 18.5) {// 消瘦
				return middleThinAdvice(grownRate);
			} else if (bmi >= 18.5 && bmi < 24) {// 正常
				return middleNormalAdvice(grownRate);
			} else if (bmi >= 24 && bmi < 28) {// 肥胖
				return middleFatAdvice(grownRate);
			} else {// 非常肥胖
				return middleVeryFatAdvice(grownRate);
			}
		}
	}

	private Advice earlyVeryFatAdvice(double grownNow, double grownStandard) {
		Advice advice = new Advice();
		// Equal gain needs exact double equality; any difference picks less or more.
		if (grownNow < grownStandard) {
			advice.text = appContext.getString(R.string.jh_tz_early_veryfat_growless);
		} else if (grownNow == grownStandard) {
			advice.text = appContext.getString(R.string.jh_tz_early_veryfat_growequals);
		} else {
			advice.text = appContext.getString(R.string.jh_tz_early_veryfat_growmore);
		}
		advice.iconRes = R.drawable.jh_tz_early_veryfat;
		return advice;
	}

	/**
	 * Both arguments are ignored, so this band always returns one text.
	 */
	private Advice earlyFatAdvice(double grownNow, double grownStandard) {
		Advice advice = new Advice();
		advice.text = appContext.getString(R.string.jh_tz_early_fat);
		advice.iconRes = R.drawable.jh_tz_early_fat;
		return advice;
	}

	/**
	 * Both arguments are ignored, so this band always returns one text.
	 */
	private Advice earlyNormalAdvice(double grownNow, double grownStandard) {
		Advice advice = new Advice();
		advice.text = appContext.getString(R.string.jh_tz_early_normal);
		advice.iconRes = R.drawable.jh_tz_early_normal;
		return advice;
	}

	/**
	 * 早孕消瘦建议
	 */
	private Advice earlyThinAdvice(double grownNow, double grownStandard) {
		Advice advice = new Advice();
		// Unlike the very-fat band, an equal gain falls into the growmore text.
		if (grownNow < grownStandard) {
			advice.text = appContext.getString(R.string.jh_tz_early_thin_growless);
		} else {
			advice.text = appContext.getString(R.string.jh_tz_early_thin_growmore);
		}
		advice.iconRes = R.drawable.jh_tz_early_thin;
		return advice;
	}

	private Advice middleVeryFatAdvice(double grownRate) {
		Advice advice = new Advice();
		// Each upper bound is exclusive: a rate of 0.25 gets the normal text, and 0.32 gets the
		// fast text.
		if (grownRate < 0.23) {
			advice.text = appContext.getString(R.string.jh_tz_middle_veryfat_growslow);
		} else if (grownRate >= 0.23 && grownRate < 0.32) {
			advice.text = appContext.getString(R.string.jh_tz_middle_veryfat_grownormal);
		} else {
			advice.text = appContext.getString(R.string.jh_tz_middle_veryfat_growfast);
		}
		advice.iconRes = R.drawable.jh_tz_middle_veryfat;
		return advice;
	}

	private Advice middleFatAdvice(double grownRate) {
		Advice advice = new Advice();
		// Normal range here is 0.18 inclusive up to 0.27 exclusive.
		if (grownRate < 0.18) {
			advice.text = appContext.getString(R.string.jh_tz_middle_fat_growslow);
		} else if (grownRate >= 0.18 && grownRate < 0.27) {
			advice.text = appContext.getString(R.string.jh_tz_middle_fat_grownormal);
		} else {
			advice.text = appContext.getString(R.string.jh_tz_middle_fat_growfast);
		}
		advice.iconRes = R.drawable.jh_tz_middle_fat;
		return advice;
	}

	private Advice middleNormalAdvice(double grownRate) {
		Advice advice = new Advice();
		// Normal range here is 0.4 inclusive up to 0.45 exclusive.
		if (grownRate < 0.4) {
			advice.text = appContext.getString(R.string.jh_tz_middle_normal_growslow);
		} else if (grownRate >= 0.4 && grownRate < 0.45) {
			advice.text = appContext.getString(R.string.jh_tz_middle_normal_grownormal);
		} else {
			advice.text = appContext.getString(R.string.jh_tz_middle_normal_growfast);
		}
		advice.iconRes = R.drawable.jh_tz_middle_normal;
		return advice;
	}

	private Advice middleThinAdvice(double grownRate) {
		Advice advice = new Advice();
		// Normal range here is 0.45 inclusive up to 0.6 exclusive.
		if (grownRate < 0.45) {
			advice.text = appContext.getString(R.string.jh_tz_middle_thin_growslow);
		} else if (grownRate >= 0.45 && grownRate < 0.6) {
			advice.text = appContext.getString(R.string.jh_tz_middle_thin_grownormal);
		} else {
			advice.text = appContext.getString(R.string.jh_tz_middle_thin_growfast);
		}
		advice.iconRes = R.drawable.jh_tz_middle_thin;
		return advice;
	}

	/**
	 * Holds the advice string and the drawable resource id shown with it.
	 */
	public static class Advice {

		public String text;
		public int iconRes;
	}
}
